/*
 * HTTP callback for one page of NewSecondStarActivity's resource list. A reply is used only if its
 * category still matches the activity's current one. It is then AES-decrypted, sent to the handler
 * as message 100 with the page position in arg1, and cached under the activity's cache key plus
 * the position.
 */
package app.home.dynaapi;

import android.os.Message;
import android.text.TextUtils;

import com.calvemex.android.newhome.NewSecondStarActivity;

import app.net.AppConfig;
import app.net.HttpRequester;
import app.auth.flow.AesCipher;
import app.util3.Md5Utils;

public class SecondStarListCallback implements HttpRequester.StatusCallback {
    /********
     * 请求资源数据列表，解密后交给界面并缓存
     *******/
    public final NewSecondStarActivity owner;
    public final String                categoryId;
    public final int                   position;

    public SecondStarListCallback(NewSecondStarActivity activity, String id, int position) {
        this.owner = activity;
        this.categoryId = id;
        this.position = position;
    }

    @Override
    public void onSuccess(String data) {
        try {
            // A reply for a category the user has already left is dropped without posting any
            // message.
            if (!TextUtils.isEmpty(data) && this.categoryId.equals(NewSecondStarActivity.getCurrentCategoryId(this.owner))) {
                // The key is the 16 hex characters at offsets 8 through 23 of the MD5 digest of
                // AppConfig.secretKeySource.
                String key = Md5Utils.md5Hex(AppConfig.secretKeySource).substring(8, 24);
                String json = AesCipher.decryptAes(data, key);
                NewSecondStarActivity.setRequestType(this.owner, 1);
                Message message = NewSecondStarActivity.getHandler(this.owner).obtainMessage();
                message.what = 100;
                message.obj = json;
                message.arg1 = this.position;
                NewSecondStarActivity.getHandler(this.owner).sendMessage(message);
                NewSecondStarActivity.setListLoading(this.owner, false);
                // The same string is passed as both cache key and name; for example, key abc with
                // position 3 gives abc_3.
                NewSecondStarActivity.getJsonCache(this.owner).SaveJsonTxt(NewSecondStarActivity.getCacheKey(this.owner) + "_" + this.position, NewSecondStarActivity.getCacheKey(this.owner) + "_" + this.position, json);
            } else if (this.categoryId.equals(NewSecondStarActivity.getCurrentCategoryId(this.owner))) {
                // An empty reply for the current category, or any exception above, posts message
                // 102.
                NewSecondStarActivity.getHandler(this.owner).sendEmptyMessage(102);
            }
        } catch (Exception e) {
            e.printStackTrace();
            NewSecondStarActivity.getHandler(this.owner).sendEmptyMessage(102);
        }

    }

    @Override
    public void onFailure(String wrong) {
        AppConfig.log("step:second right onFailure " + wrong);
        Message message = NewSecondStarActivity.getHandler(this.owner).obtainMessage();
        message.what = 101;
        // A failure always posts message 101 with this fixed text, which the handler shows as a
        // toast; the reason itself is only logged.
        message.obj = "100004";
        NewSecondStarActivity.getHandler(this.owner).sendMessage(message);
        NewSecondStarActivity.setListLoading(this.owner, false);
    }
}

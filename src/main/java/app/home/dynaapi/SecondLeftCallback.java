/*
 * Handles the reply for one second-level section. It decrypts the reply, checks that it holds a
 * non-empty speList, caches the decrypted text in Main_model.Second_Info under the section index
 * and reports this with message 15. Every other outcome also goes to the activity's handler. An
 * empty list sends 18, while an empty reply, a decrypt or parse exception and a request failure
 * each send 16 with its own code string in obj.
 */
package app.home.dynaapi;

import android.os.Message;
import android.text.TextUtils;

import com.calvemex.android.model.Main_model;
import com.calvemex.android.newhome.NewHomeStarActivity;
import com.calvemex.android.newhome.model.ItemLeftDataBean;
import com.calvemex.android.newhome.model.SecondModelBean;

import app.auth.flow.AesCipher;
import app.util3.Md5Utils;
import app.json.GsonHolder;
import app.net.AppConfig;
import app.net.HttpRequester;

import java.util.List;

public class SecondLeftCallback implements HttpRequester.StatusCallback {
    public final NewHomeStarActivity activity;
    public final int secondIndex;

    public SecondLeftCallback(NewHomeStarActivity activity, int index) {
        this.activity = activity;
        this.secondIndex = index;
    }

    @Override
    public void onSuccess(String res) {
        try {
            if (!TextUtils.isEmpty(res)) {
                // The AES key is characters 8 through 23 of the MD5 hex digest of
                // AppConfig.secretKeySource, 16 characters in all.
                String decrypted = AesCipher.decryptAes(res, Md5Utils.md5Hex(AppConfig.secretKeySource).substring(8, 24));
                AppConfig.log("step: second left ok " + decrypted);
                List<ItemLeftDataBean> speList = ((SecondModelBean.DataBean) GsonHolder.getGson().fromJson(decrypted, new SecondInfoTypeToken(this).getType())).getSpeList();
                if (speList == null || speList.size() == 0) {
                    NewHomeStarActivity.getHandler(activity).sendEmptyMessage(18);
                    return;
                }
                // The cache entry is written before message 15 goes out, so it is already in place
                // when that message is handled. arg1 carries the section index and obj the
                // activity's current name.
                Main_model.Second_Info.put(secondIndex, decrypted);
                Message message = NewHomeStarActivity.getHandler(activity).obtainMessage();
                message.what = 15;
                message.arg1 = secondIndex;
                message.obj = NewHomeStarActivity.getCurrentName(activity);
                NewHomeStarActivity.getHandler(activity).sendMessage(message);
                return;
            }
            Message msg = NewHomeStarActivity.getHandler(activity).obtainMessage();
            msg.what = 16;
            msg.obj = "100002";
            NewHomeStarActivity.getHandler(activity).sendMessage(msg);
        } catch (Exception e) {
            AppConfig.log("step: second left exception " + e.getMessage());
            Message msg = NewHomeStarActivity.getHandler(activity).obtainMessage();
            msg.what = 16;
            msg.obj = "100003";
            NewHomeStarActivity.getHandler(activity).sendMessage(msg);
        }
    }

    @Override
    public void onFailure(String error) {
        AppConfig.log("step: second left onFailure " + error);
        Message msg = NewHomeStarActivity.getHandler(activity).obtainMessage();
        msg.what = 16;
        msg.obj = "100001";
        NewHomeStarActivity.getHandler(activity).sendMessage(msg);
    }
}

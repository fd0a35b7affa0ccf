/*
 * Handles the HTTP response of a key-name request for BaseVideoViewActivity14. The JSON body
 * becomes a KeyName list, which is stored on the activity and passed to its popup. When the list
 * has entries, the upper-cased pinyin initials of the first name become the search name. That name
 * is toasted and used for a search request with the activity's current index and max items. On
 * error, the request URL is printed and the exception message is toasted.
 */
package app.player.ui;

import android.util.Log;

import com.google.gson.Gson;
import com.calvemex.android.model.KeyName;
import com.calvemex.android.player.BaseVideoViewActivity14;

import app.toast.ToastUtils;
import app.util2.pinyin.PinyinUtils;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Response;
import okhttp3.Call;

import java.util.List;

public class KeyNameLoadCallback14 extends StringCallback {

    public final BaseVideoViewActivity14 videoActivity;
    public final String url;


    public KeyNameLoadCallback14(BaseVideoViewActivity14 videoActivity, String url) {
        this.videoActivity = videoActivity;
        this.url = url;
    }

    @Override
    public void onSuccess(String result, Call call, Response response) {

        // Gson returns null for an empty or "null" body, and the size calls below would then
        // throw.
        List<KeyName> lists = new Gson().fromJson(result, (new KeyNameListTypeToken(this)).getType());


        BaseVideoViewActivity14.setKeyNames(videoActivity, lists);

        // Writes every received name to the log at error level under tag XXXX.
        for (int i = 0; i < BaseVideoViewActivity14.getKeyNames(videoActivity).size(); i++) {
            Log.e("XXXX", ((KeyName) BaseVideoViewActivity14.getKeyNames(videoActivity).get(i)).getName());
        }
        // The popup is shown even when the list is empty; only the search below depends on there
        // being entries.
        BaseVideoViewActivity14.callShowKeyPopup(videoActivity, BaseVideoViewActivity14.getKeyNames(videoActivity));
        if (BaseVideoViewActivity14.getKeyNames(videoActivity).size() > 0) {
            // Example: if the first name's initials are "ab", the search name becomes "AB".
            BaseVideoViewActivity14.setSearchName(videoActivity, PinyinUtils.getInitials(((KeyName) BaseVideoViewActivity14.getKeyNames(videoActivity).get(0)).getName()).toUpperCase());

            ToastUtils.show(BaseVideoViewActivity14.getSearchName(videoActivity));
            BaseVideoViewActivity14.callRequestSearch(videoActivity, BaseVideoViewActivity14.getSearchName(videoActivity), BaseVideoViewActivity14.getIndex(videoActivity), BaseVideoViewActivity14.getMaxItems(videoActivity));
        }


    }

    @Override
    public void onError(Call httpCall, Response response, Exception exception) {
        System.out.println(this.url + "--onError");
        ToastUtils.show("onError==" + exception.getMessage());
    }

}

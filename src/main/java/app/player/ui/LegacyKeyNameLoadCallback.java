/*
 * Handles the HTTP response of a key-name request for BaseVideoViewActivity. The JSON list is
 * stored on the activity and shown in a popup. If the list has entries, the upper-cased pinyin
 * initials of the first name become the page key. That key is toasted and used to request a search
 * page with the activity's index and max progress. On error, the URL is printed and the exception
 * message is toasted.
 */
package app.player.ui;

import com.google.gson.Gson;
import com.calvemex.android.model.KeyName;
import com.calvemex.android.player.BaseVideoViewActivity;

import app.toast.ToastUtils;
import app.util2.pinyin.PinyinUtils;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Response;
import okhttp3.Call;

import java.util.List;

public class LegacyKeyNameLoadCallback extends StringCallback {

    public final BaseVideoViewActivity videoActivity;
    public final String url;


    public LegacyKeyNameLoadCallback(BaseVideoViewActivity videoActivity, String url) {
        this.videoActivity = videoActivity;
        this.url = url;
    }

    @Override
    public void onSuccess(String result, Call call, Response response) {

        List<KeyName> lists = new Gson().fromJson(result, (new LegacyKeyNameListTypeToken(this)).getType());

        BaseVideoViewActivity.setKeyNames(videoActivity, lists);

        BaseVideoViewActivity.showPopup(videoActivity, BaseVideoViewActivity.getKeyNames(videoActivity));
        if (BaseVideoViewActivity.getKeyNames(videoActivity).size() > 0) {
            // The page key is set before the toast and the request, because both read it back from
            // the activity.
            BaseVideoViewActivity.setPageKey(videoActivity, PinyinUtils.getInitials(((KeyName) BaseVideoViewActivity.getKeyNames(videoActivity).get(0)).getName()).toUpperCase());

            ToastUtils.show(BaseVideoViewActivity.getPageKey(videoActivity));
            BaseVideoViewActivity.requestSearchPage(videoActivity, BaseVideoViewActivity.getPageKey(videoActivity), BaseVideoViewActivity.getIndex(videoActivity), BaseVideoViewActivity.getMaxProgress(videoActivity));
        }
    }

    @Override
    public void onError(Call httpCall, Response response, Exception exception) {
        // The URL is printed so the log shows which request failed.
        System.out.println(this.url + "--onError");
        ToastUtils.show("onError==" + exception.getMessage());
    }
}

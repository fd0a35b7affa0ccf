package app.home.dynaapi;

import android.os.Message;
import android.text.TextUtils;

import com.calvemex.android.newhome.NewFilterActivity;

import app.net.AppConfig;
import app.net.HttpRequester;

/**
 * Reply of a filter request of NewFilterActivity (AppConfig.filter): the VodBean JSON goes to
 * the page's handler as message 103, a failure as message 105 (as SecondStarFilterCallback).
 */
public class PageLoadCallback implements HttpRequester.StatusCallback {
    public final NewFilterActivity activity;

    public PageLoadCallback(NewFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String jsonTxt) {
        try {
            NewFilterActivity.setFilterMode(activity, 2);
            Message message = NewFilterActivity.getHandler(activity).obtainMessage();
            message.what = 103;
            message.obj = jsonTxt;
            NewFilterActivity.getHandler(activity).sendMessage(message);
            NewFilterActivity.setLoadingMore(activity, false);
        } catch (Exception e) {
            e.printStackTrace();
            NewFilterActivity.getHandler(activity).sendEmptyMessage(104);
        }
    }

    @Override
    public void onFailure(String wrong) {
        AppConfig.log("step:filter onFailure " + wrong);
        Message message = NewFilterActivity.getHandler(activity).obtainMessage();
        message.what = 105;
        message.obj = TextUtils.isEmpty(wrong) ? "" : wrong;
        NewFilterActivity.getHandler(activity).sendMessage(message);
        NewFilterActivity.setLoadingMore(activity, false);
    }
}

package app.menu;

import android.os.Message;
import android.text.TextUtils;

import com.jalderen.PlayBackActivity;

import app.net.AppConfig;
import app.net.PlaylistLoader;

/**
 * Answer of the catch-up dates (pb_date): keeps the AES text under "date_list_key", then has
 * the date list loaded from there.
 */
public class PbDateCallback implements PlaylistLoader.ResultListener {
    public final PlayBackActivity activity;

    public PbDateCallback(PlayBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String s) {
        AppConfig.log("getPbDate success s ---- ");
        if (!TextUtils.isEmpty(s)) {
            activity.cacheStore.putValue("date_list_key", s);
        }
        activity.mHandler.sendEmptyMessage(activity.stateSecond);
    }

    @Override
    public void onError(String strMsg) {
        AppConfig.log("getPbDate failed strMsg ---- " + strMsg);
        Message message = activity.mHandler.obtainMessage();
        message.what = activity.stateFourth;
        message.obj = TextUtils.isEmpty(strMsg) ? "" : strMsg;
        activity.mHandler.sendMessage(message);
        // an older date list may still be in the cache
        activity.mHandler.sendEmptyMessage(activity.stateSecond);
    }
}

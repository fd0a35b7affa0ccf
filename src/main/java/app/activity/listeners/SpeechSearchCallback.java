/*
 * Turns the result of the online speech search request into handler messages, logging each outcome
 * through AppConfig. Success posts what 2000 with the response text. Failure posts one toast code,
 * then 3 to show the empty-result layout.
 */
package app.activity.listeners;

import android.os.Message;
import android.text.TextUtils;

import com.calvemex.android.activity.Search_OnlineSpeechActivity;

import app.net.AppConfig;
import app.net.StatusCallback;

public class SpeechSearchCallback implements StatusCallback {

    public final Search_OnlineSpeechActivity activity;

    public SpeechSearchCallback(Search_OnlineSpeechActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String error) {
        AppConfig.log("step:ai search onFailure " + error);
        // Unlike SearchCallback, every failure gets a toast: "Code:2004" sends 8, "time out" sends
        // 9, and anything else, including null or empty, sends 11.
        if (error != null && !TextUtils.isEmpty(error) && error.contains("Code:2004")) {
            Search_OnlineSpeechActivity.getHandler(activity).sendEmptyMessage(8);
        } else if (error != null && !TextUtils.isEmpty(error) && error.contains("time out")) {
            Search_OnlineSpeechActivity.getHandler(activity).sendEmptyMessage(9);
        } else {
            Search_OnlineSpeechActivity.getHandler(activity).sendEmptyMessage(11);
        }
        Search_OnlineSpeechActivity.getHandler(activity).sendEmptyMessage(3);
    }

    @Override
    public void onSuccess(String strMsg) {
        AppConfig.log("step:ai search ok " + strMsg);
        Message msg = Search_OnlineSpeechActivity.getHandler(activity).obtainMessage();
        msg.what = 2000;
        msg.obj = strMsg;
        Search_OnlineSpeechActivity.getHandler(activity).sendMessage(msg);
    }
}

/*
 * Handles the result of the list request. On success it sets load state 2, hands the raw text to
 * the activity's handler as message 103 and sets the loading-done flag to false. On failure it
 * sends message 105 with the error text and sets the same flag to false.
 */
package app.home.dynaapi;

import android.os.Message;
import android.text.TextUtils;

import com.calvemex.android.newhome.NewSecondDynaApiActivity;

import app.net.HttpRequester;

/** Callback for the list request; forwards the result to the activity handler */
public class SecondActivityCallback implements HttpRequester.StatusCallback {

    /** Enclosing activity instance */
    public final NewSecondDynaApiActivity activity;

    public SecondActivityCallback(NewSecondDynaApiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        try {
            NewSecondDynaApiActivity.setLoadState(activity, 2);
            Message msg = NewSecondDynaApiActivity.getHandler(activity).obtainMessage();
            msg.what = 103;
            msg.obj = result;
            NewSecondDynaApiActivity.getHandler(activity).sendMessage(msg);
            NewSecondDynaApiActivity.setLoadingDone(activity, false);
        } catch (Exception e) {
            e.printStackTrace();
            NewSecondDynaApiActivity.getHandler(activity).sendEmptyMessage(104);
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        Message msg = NewSecondDynaApiActivity.getHandler(activity).obtainMessage();
        msg.what = 105;
        // A null or empty error becomes "", so the handler's String.valueOf never turns it into
        // the text "null".
        msg.obj = TextUtils.isEmpty(errorMsg) ? "" : errorMsg;
        NewSecondDynaApiActivity.getHandler(activity).sendMessage(msg);
        NewSecondDynaApiActivity.setLoadingDone(activity, false);
    }
}

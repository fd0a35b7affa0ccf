/*
 * Turns the outcome of an HttpRequester request into messages for the activity's handler. Success
 * sends message code 2000 carrying the response text; failure sends one of several empty message
 * codes, chosen by the error text.
 */
package app.player.ui;

import android.os.Message;
import android.text.TextUtils;

import app.net.HttpRequester;

import cn.tordarel.utils.common.Debuger;

import com.calvemex.android.player.BaseVideoViewActivity14;

public class PlayerErrorCallback implements HttpRequester.StatusCallback {

    public final BaseVideoViewActivity14 activity;

    public PlayerErrorCallback(BaseVideoViewActivity14 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String strMsg) {
        Debuger.printfError("strMsg", strMsg);
        Message message = BaseVideoViewActivity14.getHandler(this.activity).obtainMessage();
        message.what = 2000;
        message.obj = strMsg;
        BaseVideoViewActivity14.getHandler(this.activity).sendMessage(message);
    }

    @Override
    public void onFailure(String strMsg) {
        // Checks run in order, so text containing both "Code:2004" and "time out" sends 9; null,
        // empty or unmatched text falls through to 5.
        if (strMsg != null && !TextUtils.isEmpty(strMsg) && strMsg.contains("Code:" + 2004)) {
            BaseVideoViewActivity14.getHandler(this.activity).sendEmptyMessage(9);
        } else if (strMsg != null && !TextUtils.isEmpty(strMsg) && strMsg.contains("time out")) {
            BaseVideoViewActivity14.getHandler(this.activity).sendEmptyMessage(10);
        } else if (strMsg != null && !TextUtils.isEmpty(strMsg) && strMsg.contains("Code:" + 2003)) {
            BaseVideoViewActivity14.getHandler(this.activity).sendEmptyMessage(6);
        } else {
            BaseVideoViewActivity14.getHandler(this.activity).sendEmptyMessage(5);
        }
    }

}

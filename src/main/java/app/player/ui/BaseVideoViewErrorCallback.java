/*
 * Turns network status callbacks into messages on the activity's handler. A success string is sent
 * as code 2000 with the string attached, and a failure string becomes an empty message whose code
 * depends on the text it contains.
 */
package app.player.ui;

import android.os.Message;
import android.text.TextUtils;

import cn.tordarel.utils.common.Debuger;

import com.calvemex.android.player.BaseVideoViewActivity;

import app.net.StatusCallback;

public class BaseVideoViewErrorCallback implements StatusCallback {
	private final BaseVideoViewActivity activity;

	public BaseVideoViewErrorCallback(BaseVideoViewActivity activity) {
		this.activity = activity;
	}

	/**
	 * Return message prompt to APP
	 * @param strMsg
	 */
	@Override
	public void onSuccess(String strMsg) {
		Debuger.printfError("strMsg", strMsg);
		Message message = activity.handler.obtainMessage();
		message.what = 2000;
		message.obj = strMsg;
		activity.handler.sendMessage(message);
	}

	/**
	 * The server is reachable, but returned an error status for the url address.
	 * @param strError
	 */
	@Override
	public void onFailure(String strError) {
		// The checks run in order and stop at the first match, so a string holding both
		// "Code:2004" and "time out" sends 9. Null, empty or unmatched text sends 5.
		if (strError != null && !TextUtils.isEmpty(strError) && strError.contains("Code:2004")) {
			activity.handler.sendEmptyMessage(9);
		} else if (strError != null && !TextUtils.isEmpty(strError) && strError.contains("time out")) {
			activity.handler.sendEmptyMessage(10);
		} else if (strError != null && !TextUtils.isEmpty(strError) && strError.contains("Code:2003")) {
			activity.handler.sendEmptyMessage(6);
		} else {
			activity.handler.sendEmptyMessage(5);
		}
	}
}

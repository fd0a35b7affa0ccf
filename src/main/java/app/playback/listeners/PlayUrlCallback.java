/*
 * On a successful request, points the activity at a loopback proxy URL for the current channel and
 * posts it to the play handler as message 3 with messageArg in arg1; failures only print the
 * message after base handling.
 */
package app.playback.listeners;

import android.os.Message;

import com.jalderen.player.PBMyPlayerActivity;

import app.request.RequestCallback;

public class PlayUrlCallback extends RequestCallback<Object> {
    public final PBMyPlayerActivity activity;
    public final int messageArg;
	public PlayUrlCallback(PBMyPlayerActivity a, int i) { this.activity = a; this.messageArg = i; }
	
    @Override
	public void onFailure(java.lang.Throwable error, int errorNo, java.lang.String strMsg) {
		super.onFailure(error, errorNo, strMsg);
		System.out.println("777777 onFailure  " + strMsg);
	}
	
	@Override
	public void onSuccess(Object t) {
		super.onSuccess(t);
		PBMyPlayerActivity.setCurrentUrl(activity, "http://127.0.0.1:9906/" + PBMyPlayerActivity.getCurrentVideo(activity).getChannelId());
		 Message message = new Message();
		 message.arg1 = messageArg;
		 message.what = 3;
		 message.obj = PBMyPlayerActivity.getCurrentUrl(activity);
        PBMyPlayerActivity.getPlayHandler(activity).sendMessage(message);
	}
}

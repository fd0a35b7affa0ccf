/*
 * Handler that, for every message regardless of its what value, calls callPlayChannelWithPassword
 * on the stored activity.
 */
package app.player;

import android.os.Handler;
import android.os.Message;

import com.live.palyer.MyPlayerActivity;

public class PlayerMessageHandler extends Handler {
	final MyPlayerActivity activity;

	public PlayerMessageHandler(MyPlayerActivity myPlayerActivity) {
		this.activity = myPlayerActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		MyPlayerActivity.callPlayChannelWithPassword(this.activity);
	}
}

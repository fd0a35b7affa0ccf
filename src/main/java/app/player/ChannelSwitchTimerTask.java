/*
 * Timer step for a pending channel switch. While the activity's switching flag is set, it
 * decrements the countdown. At zero or below, it posts message 0 to the channel handler and clears
 * the flag, so that message goes out only once per switch.
 */
package app.player;

import com.live.palyer.MyPlayerActivity;

import java.util.TimerTask;

public class ChannelSwitchTimerTask extends TimerTask {
	
	final MyPlayerActivity activity;

	public ChannelSwitchTimerTask(MyPlayerActivity myPlayerActivity) {
		this.activity = myPlayerActivity;
	}

	@Override
	public void run() {
		if (MyPlayerActivity.isSwitchingChannel(this.activity)) {
			MyPlayerActivity.decrementSwitchCountdown(this.activity);
			if (MyPlayerActivity.getSwitchCountdown(this.activity) <= 0) {
				MyPlayerActivity.getChannelHandler(this.activity).sendEmptyMessage(0);
				MyPlayerActivity.setSwitchingChannel(this.activity, false);
			}
		}
	}
}

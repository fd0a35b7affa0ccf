/*
 * Timer task that posts message 0 to the controls' handler, hiding the control bar on the
 * handler's thread.
 */
package app.player;

import java.util.TimerTask;

class HideControlTask extends TimerTask {
		final PlayerControls controls;
		
		HideControlTask(PlayerControls playerControls) {
			this.controls = playerControls;
		}
		
		@Override
		public void run() {
			this.controls.handler.sendEmptyMessage(0);
		}
	}

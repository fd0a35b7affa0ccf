/*
 * Injects one key press, down then up, for the stored key code through Instrumentation.
 */
package app.player;

import android.app.Instrumentation;

import com.live.palyer.MyPlayerActivity;

public class KeySendRunnable implements Runnable {
		final int keyCode;
		final MyPlayerActivity activity;

		public KeySendRunnable(MyPlayerActivity myPlayerActivity, int keyCode) {
			this.activity = myPlayerActivity;
			this.keyCode = keyCode;
		}

		@Override
		public void run() {
			try {
				Instrumentation inst = new Instrumentation();
				// This call waits until the key events are processed; any exception is printed and
				// swallowed.
				inst.sendKeyDownUpSync(keyCode);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

/*
 * Runs the same steps as the list click listener when a finger lifts off the view: OSD off,
 * controls on, grid focused at the current index.
 */
package app.playback.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.jalderen.player.PBMyPlayerActivity;

public class ListShowTouchListener implements View.OnTouchListener {
	public final PBMyPlayerActivity activity;
	public ListShowTouchListener(PBMyPlayerActivity a) { this.activity = a; }

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		switch (motionEvent.getAction()) {
		case MotionEvent.ACTION_UP:
			PBMyPlayerActivity.sendOsdVisibility(activity, false);
			PBMyPlayerActivity.sendControlVisibility(activity, true);
			PBMyPlayerActivity.setControlsVisible(activity, true);
 			PBMyPlayerActivity.getVideoGrid(activity).requestFocus();
 			PBMyPlayerActivity.getVideoGrid(activity).setSelection(PBMyPlayerActivity.getCurrentIndex(activity));
			break;
		}
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}
}

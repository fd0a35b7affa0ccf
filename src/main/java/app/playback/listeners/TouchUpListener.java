/*
 * Touch listener that calls triggerHideTimer and toggles play and pause when the finger lifts, and
 * ignores every other action.
 */
package app.playback.listeners;

import android.view.MotionEvent;
import android.view.View;

public class TouchUpListener implements View.OnTouchListener {
    public final PlayerControlBar controlBar;

    public TouchUpListener(PlayerControlBar bar) {
        controlBar = bar;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            PlayerControlBar.triggerHideTimer(controlBar);
            PlayerControlBar.getActivity(controlBar).togglePlayPause();
        }
        // Returns false on every event, so the view still gets the touch for its own handling.
        return false;
    }
}

/*
 * Touch listener for the control bar's step buttons that acts only when the finger lifts. It
 * clears the progress bar, calls triggerHideTimer, then steps playback backward if the touched
 * view is the previous button and in the other direction for any other view.
 */
package app.playback.listeners;

import android.view.MotionEvent;
import android.view.View;

public class TouchProgressListener implements View.OnTouchListener {
    public final PlayerControlBar controlBar;

    public TouchProgressListener(PlayerControlBar bar) {
        controlBar = bar;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int event_action = event.getAction();
        switch (event_action) {
            case MotionEvent.ACTION_UP:
                controlBar.progressBar.setProgress(0);
                PlayerControlBar.triggerHideTimer(controlBar);
                // Identity comparison: only the exact previous-button view counts as previous.
                boolean prev = v == PlayerControlBar.getPreviousButton(controlBar);
                PlayerControlBar.getActivity(controlBar).playAdjacent(prev);
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling, including
        // click detection, still runs.
        return false;
    }
}

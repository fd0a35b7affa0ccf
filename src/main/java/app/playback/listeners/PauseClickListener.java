/*
 * On click, clears the control bar's progress bar to 0, calls triggerHideTimer on the bar, then
 * calls playAdjacent(false) on the activity.
 */
package app.playback.listeners;

import android.view.View;

public class PauseClickListener implements View.OnClickListener {
    public final PlayerControlBar controlBar;

    public PauseClickListener(PlayerControlBar bar) {
        controlBar = bar;
    }

    @Override
    public void onClick(View view) {
        // The progress is cleared before switching, so the bar doesn't show the old item's
        // position.
        controlBar.progressBar.setProgress(0);
        PlayerControlBar.triggerHideTimer(controlBar);
        PlayerControlBar.getActivity(controlBar).playAdjacent(false);
    }
}

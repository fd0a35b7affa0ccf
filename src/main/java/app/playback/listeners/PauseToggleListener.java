/*
 * On click, calls triggerHideTimer on the control bar and then toggles play and pause on the
 * activity.
 */
package app.playback.listeners;

import android.view.View;

public class PauseToggleListener implements View.OnClickListener {
    public final PlayerControlBar controlBar;

    public PauseToggleListener(PlayerControlBar bar) {
        controlBar = bar;
    }

    @Override
    public void onClick(View v) {
        PlayerControlBar.triggerHideTimer(controlBar);
        PlayerControlBar.getActivity(controlBar).togglePlayPause();
    }
}

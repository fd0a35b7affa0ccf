/*
 * One click listener shared by the control bar's step buttons; the clicked button decides the
 * direction of playAdjacent.
 */
package app.playback.listeners;

import android.view.View;

public class ControlClickListener implements View.OnClickListener {
    public final PlayerControlBar controlBar;

    public ControlClickListener(PlayerControlBar bar) {
        controlBar = bar;
    }

    @Override
    public void onClick(View v) {
        // Compares by identity: only the exact previous-button view gives true, and every other
        // view gives false.
        boolean prev = v == PlayerControlBar.getPreviousButton(controlBar);
        PlayerControlBar.getActivity(controlBar).playAdjacent(prev);
    }
}

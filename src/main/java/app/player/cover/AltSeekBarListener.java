/*
 * Connects a SeekBar to the alt controller cover in two steps. While the user drags, each change
 * goes to setSeekProgressOf together with the bar maximum; on release, the final progress goes to
 * seekToOf.
 */
package app.player.cover;

import android.widget.SeekBar;

public class AltSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final AltControllerCover controller;

    public AltSeekBarListener(AltControllerCover controller) {
        this.controller = controller;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made by code are skipped, so progress updates from playback never start a seek
        // preview.
        if (fromUser) {
            AltControllerCover.setSeekProgressOf(controller, progress, seekBar.getMax());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        AltControllerCover.seekToOf(controller, seekBar.getProgress());
    }
}

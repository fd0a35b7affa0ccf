/*
 * Connects a SeekBar to the TV controller cover in two steps. While the user drags, each change
 * goes to setSeekProgressOf together with the bar maximum; on release, the final progress goes to
 * seekToOf.
 */
package app.player.cover;

import android.widget.SeekBar;

public class TvSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final TvControllerCover controller;

    public TvSeekBarListener(TvControllerCover controller) {
        this.controller = controller;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made by code are skipped, so progress updates from playback never start a seek
        // preview.
        if (fromUser) {
            TvControllerCover.setSeekProgressOf(controller, progress, seekBar.getMax());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        TvControllerCover.seekToOf(controller, seekBar.getProgress());
    }
}

/*
 * Connects the seek bar to whichever player the control bar holds, checking the media player, then
 * the ijk player, then the aPlayer. When a touch starts, the current position is recorded as the
 * pending seek. Each user-driven change overwrites the pending value and calls triggerHideTimer.
 * When the touch is released, seekIfDifferentAt runs with the last pending value.
 */
package app.playback.listeners;

import android.widget.SeekBar;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final PlayerControlBar controlBar;

    public SeekBarListener(PlayerControlBar bar) {
        controlBar = bar;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes with fromUser false, such as progress updates made from code, are ignored, so
        // they never overwrite a pending seek.
        if (PlayerControlBar.getMediaPlayer(controlBar) != null && fromUser) {
            PlayerControlBar.setPendingSeekPosition(controlBar, progress);
            PlayerControlBar.triggerHideTimer(controlBar);
        } else if (PlayerControlBar.getIjkPlayer(controlBar) != null && fromUser) {
            PlayerControlBar.setPendingSeekPosition(controlBar, progress);
            PlayerControlBar.triggerHideTimer(controlBar);
        } else if (PlayerControlBar.getAPlayer(controlBar) != null && fromUser) {
            PlayerControlBar.setPendingSeekPosition(controlBar, progress);
            PlayerControlBar.triggerHideTimer(controlBar);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Records where playback is when the drag starts, so a touch without movement keeps the
        // current position as the pending value.
        if (PlayerControlBar.getMediaPlayer(controlBar) != null) {
            PlayerControlBar.setPendingSeekPosition(controlBar, PlayerControlBar.getMediaPlayer(controlBar).getCurrentPosition());
        } else if (PlayerControlBar.getIjkPlayer(controlBar) != null) {
            // The ijk player reports its position as a long, which is narrowed to int here.
            PlayerControlBar.setPendingSeekPosition(controlBar, (int) PlayerControlBar.getIjkPlayer(controlBar).getCurrentPosition());
        } else {
            PlayerControlBar.setPendingSeekPosition(controlBar, PlayerControlBar.getAPlayer(controlBar).getPosition());
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Only the last pending value counts; intermediate drag positions are not applied on their
        // own.
        PlayerControlBar.seekIfDifferentAt(controlBar, PlayerControlBar.getPendingSeekPosition(controlBar));
    }
}

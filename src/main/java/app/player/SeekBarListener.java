/*
 * Seek bar listener that keeps a floating time label in step with the thumb. On each change it
 * shows the time, moves the label, records the selected index and refreshes the hide timer. The
 * label is visible only while the bar is being touched.
 */
package app.player;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.live.palyer.view.IndicatorSeekBar;

import app.player.util.TimeTextFormatter;

public class SeekBarListener implements IndicatorSeekBar.ProgressChangeListener {
    public final PlayerControls controls;
    /**
     * A shared params object: its left margin is overwritten on every change and applied to the
     * label again.
     */
    public final LinearLayout.LayoutParams layoutParams;

    public SeekBarListener(PlayerControls controls, LinearLayout.LayoutParams layoutParams) {
        this.controls = controls;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, float progressFloat) {
        // Progress is an offset from the start time; for example, start 1000 plus progress 250
        // formats 1250.
        long currentTime = PlayerControls.getStartTime(controls) + progress;
        String timeStr = TimeTextFormatter.formatTime(currentTime);
        PlayerControls.getIndicatorText(controls).setText(timeStr);
        // The label's left margin follows progressFloat, so the label moves along with the thumb.
        layoutParams.leftMargin = (int) progressFloat;
        PlayerControls.getIndicatorText(controls).setLayoutParams(layoutParams);
        PlayerControls.setSelectedIndex(controls, progress);
        PlayerControls.refreshHideTimer(controls);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        PlayerControls.getIndicatorText(controls).setVisibility(View.VISIBLE);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        PlayerControls.getIndicatorText(controls).setVisibility(View.INVISIBLE);
    }
}

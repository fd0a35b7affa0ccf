/*
 * Countdown timer for the history screen that ignores ticks; when it finishes, it makes the list
 * clickable again and gives it focus, undoing the click block set by the long-press delete.
 */
package app.activity.listeners;

import android.os.CountDownTimer;

import com.calvemex.android.activity.HistoryActivity;

public class ClickEnableTimer extends CountDownTimer {
    public final HistoryActivity activity;

    public ClickEnableTimer(HistoryActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);

        this.activity = activity;
    }

    public void onTick(long millisUntilFinished) {
    }

    public void onFinish() {
        this.activity.listView.setClickable(true);
        this.activity.listView.requestFocus();
    }
}

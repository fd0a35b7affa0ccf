/*
 * Click listener holding the history activity; its onClick body is empty, so a click changes
 * nothing.
 */
package app.activity.listeners;

import android.view.View;

import com.calvemex.android.activity.HistoryActivity;

public class HistoryClickListener implements View.OnClickListener {
    public final HistoryActivity activity;

    public HistoryClickListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}

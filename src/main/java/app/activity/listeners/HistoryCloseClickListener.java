/*
 * Close button handler that calls finish on the HistoryActivity it was built with, ending that
 * screen when the button is pressed.
 */
package app.activity.listeners;

import android.view.View;

import com.calvemex.android.activity.HistoryActivity;

/**
 * HistoryCloseClickListener - Listener cho close button
 */
public class HistoryCloseClickListener implements View.OnClickListener {
    
    private final HistoryActivity owner;
    
    public HistoryCloseClickListener(HistoryActivity activity) {
        this.owner = activity;
    }
    
    @Override
    public void onClick(View v) {
        owner.finish();
    }
}

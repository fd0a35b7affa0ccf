/*
 * Clear-all button handler for HistoryActivity. It deletes every Model_history row through the
 * service from ServiceLocator, then has the activity refresh its list.
 */
package app.activity.listeners;

import android.view.View;

import com.ev.player.model.Model_history;
import com.calvemex.android.activity.HistoryActivity;

import db.service.ServiceLocator;

/**
 * HistoryClearClickListener - Listener cho clear all button
 */
public class HistoryClearClickListener implements View.OnClickListener {
    
    private final HistoryActivity owner;
    
    public HistoryClearClickListener(HistoryActivity activity) {
        this.owner = activity;
    }
    
    @Override
    public void onClick(View v) {
        ServiceLocator.getModelHistoryService(owner.getBaseContext()).deleteAll(Model_history.class);
        // The refresh comes after the delete so the list shows the emptied history.
        HistoryActivity.refreshListFor(owner);
    }
}

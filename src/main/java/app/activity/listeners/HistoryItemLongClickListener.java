/*
 * Deletes a history entry on long press. Clicks are turned off, the entry is deleted by its
 * subcategory id, the list is refreshed from the activity, and a timer is started for the
 * activity.
 */
package app.activity.listeners;

import android.view.View;
import android.widget.AdapterView;

import db.service.ServiceLocator;
import com.calvemex.android.activity.HistoryActivity;

public class HistoryItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final HistoryActivity activity;

    public HistoryItemLongClickListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Clicks stay off until something turns them back on, such as ClickEnableTimer.onFinish.
        this.activity.listView.setClickable(false);

        ServiceLocator.getModelHistoryService(this.activity.getBaseContext()).deleteById(this.activity.historyItems.get(position).getSubcatid());

        HistoryActivity.refreshListFor(this.activity);
        HistoryActivity.startTimerFor(this.activity);
        // Returning false reports the long press as not consumed.
        return false;
    }
}

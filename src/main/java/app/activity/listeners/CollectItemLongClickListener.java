/*
 * Handles a long press on a saved-list row by asking the activity to show its delete popup for
 * that position and the current list.
 */
package app.activity.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calvemex.android.activity.Collect3Activity;

public class CollectItemLongClickListener implements AdapterView.OnItemLongClickListener {

    public final Collect3Activity activity;

    public CollectItemLongClickListener(Collect3Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Collect3Activity.showDeletePopup(activity, position, Collect3Activity.getItems(activity));
        // Returning true consumes the long press, so the list does not also fire an ordinary item
        // click.
        return true;

    }
}

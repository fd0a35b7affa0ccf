/*
 * Long-press handler for History3Activity's list that asks the activity to show its delete dialog
 * for the pressed position and list.
 */
package app.activity.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calvemex.android.activity.History3Activity;

/**
 * History3ItemLongClickListener - Listener cho item long click trong History3Activity
 */
public class History3ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    
    private final History3Activity owner;
    
    public History3ItemLongClickListener(History3Activity activity) {
        this.owner = activity;
    }
    
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        History3Activity.showDeleteDialog(owner, position, History3Activity.getList(owner));
        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;
    }
}

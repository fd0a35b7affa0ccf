/*
 * Confirm-delete handler for a History3Activity popup. It deletes the entry at position from the
 * history store by sid, removes it from the in-memory list, pushes the list back to the activity's
 * adapter and closes the popup.
 */
package app.activity.listeners;

import android.view.View;
import android.widget.PopupWindow;

import com.calvemex.android.activity.History3Activity;
import com.calvemex.android.newhome.model.ItemEntryBean;

import db.service.ServiceLocator;

import java.util.List;

/**
 * HistoryDeleteClickListener - Listener cho delete button click
 */
public class HistoryDeleteClickListener implements View.OnClickListener {
    
    private final History3Activity owner;
    private final List itemList;
    private final int position;
    private final PopupWindow popupWindow;
    
    public HistoryDeleteClickListener(
            History3Activity activity,
            List itemList,
            int position,
            PopupWindow popupWindow) {
        this.owner = activity;
        this.itemList = itemList;
        this.position = position;
        this.popupWindow = popupWindow;
    }
    
    @Override
    public void onClick(View v) {
        try {
            // String.valueOf turns the sid into the text id given to deleteById. An exception at
            // any step is printed and skips the remaining steps, so the popup stays open.
            ServiceLocator.getModelHistoryService(History3Activity.getContext(owner)).deleteById(String.valueOf(((ItemEntryBean) itemList.get(position)).getSid()));
            // remove(int) drops the entry at position. It runs only after the store delete has
            // returned, so memory does not lose an entry the store still holds.
            itemList.remove(position);
            History3Activity.getAdapter(owner).setData(itemList);
            popupWindow.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

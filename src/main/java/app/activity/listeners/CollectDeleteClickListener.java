/*
 * Deletes one saved entry when clicked. It removes the record from the program store by its sid,
 * removes the same element from the list captured at construction, hands that list to the
 * activity's adapter and closes the popup.
 */
package app.activity.listeners;

import android.view.View;
import android.widget.PopupWindow;

import com.calvemex.android.activity.Collect3Activity;
import com.calvemex.android.newhome.model.ItemEntryBean;

import db.service.ServiceLocator;

import java.util.List;

public class CollectDeleteClickListener implements View.OnClickListener {

    public final int position;
    public final List items;
    public final PopupWindow popupWindow;
    public final Collect3Activity activity;

    public CollectDeleteClickListener(Collect3Activity activity, List items, int position, PopupWindow popupWindow) {
        this.activity = activity;
        this.items = items;
        this.position = position;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        try {
            // The store delete runs first. If any step throws, the catch prints it and skips the
            // rest, so a failed delete leaves the list, adapter and popup unchanged.
            ServiceLocator.getVodProgramService(Collect3Activity.getContext(activity)).deleteBySid(String.valueOf(((ItemEntryBean) items.get(position)).getSid()));
            items.remove(position);
            Collect3Activity.getAdapter(activity).updateData(items);
            popupWindow.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

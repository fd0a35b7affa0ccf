/*
 * Deletes one entry from an EntryAdapter's list when its popup action is clicked. The entry's type
 * picks which database service loses the record. The in-memory list and the RecyclerView are then
 * updated, the adapter's listener is told, and the popup closes.
 */
package app.home.adapter;

import android.view.View;
import android.widget.PopupWindow;

import com.calvemex.android.newhome.model.ItemEntryBean;

import db.service.ServiceLocator;

public class DeleteItemClickListener implements View.OnClickListener {
    public final EntryAdapter adapter;
    public final int position;
    public final PopupWindow popupWindow;

    public DeleteItemClickListener(EntryAdapter adapter, int position, PopupWindow popupWindow) {
        this.adapter = adapter;
        this.position = position;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        try {
            // The entry is looked up by the position captured when this listener was built, so the
            // list must not have shifted since then.
            ItemEntryBean country = EntryAdapter.getItems(adapter).get(position);
            // Type 1 entries are removed from the model history store and type 2 entries from the
            // VOD program store, both keyed by the sid as a string. Any other type is only removed
            // from the in-memory list.
            switch (country.getTitleType()) {
                case 1:
                    ServiceLocator.getModelHistoryService(EntryAdapter.getContext(adapter)).deleteById(String.valueOf(country.getSid()));
                    break;
                case 2:
                    ServiceLocator.getVodProgramService(EntryAdapter.getContext(adapter)).deleteBySid(String.valueOf(country.getSid()));
                    break;
            }
            EntryAdapter.getItems(adapter).remove(position);
            // Removing position 0 refreshes the whole list instead of a range, and only when a
            // listener is set. After removing item 3 of 10, the list holds 9, so the range update
            // covers 9 − 3 = 6 items starting at 3.
            if (position != 0) {
                adapter.notifyItemRemoved(position);
                adapter.notifyItemRangeChanged(position, EntryAdapter.getItems(adapter).size() - position);
                if (EntryAdapter.getListener(adapter) != null)
                    EntryAdapter.getListener(adapter).onItemRemoved(position, country.getTitleType());
            } else {
                if (EntryAdapter.getListener(adapter) != null) {
                    adapter.notifyDataSetChanged();
                    EntryAdapter.getListener(adapter).onItemRemoved(position, country.getTitleType());
                }
            }
            if (popupWindow != null && popupWindow.isShowing())
                popupWindow.dismiss();
        } catch (Exception ex) {
            // A failure such as a position past the end of the list is printed, and the popup
            // stays open because its dismissal is skipped.
            ex.printStackTrace();
        }
    }
}

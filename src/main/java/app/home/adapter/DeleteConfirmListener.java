/*
 * Confirm-button handler for the delete popup. It deletes the entry at the captured position from
 * local storage and removes it from the adapter's list. It then notifies the RecyclerView and the
 * adapter's OnItemRemovedListener, and finally closes the popup.
 */
package app.home.adapter;

import android.view.View;
import android.widget.PopupWindow;

import com.calvemex.android.newhome.model.ItemEntryBean;

import db.service.ServiceLocator;

public class DeleteConfirmListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final int position;
    public final PopupWindow popupWindow;

    public DeleteConfirmListener(VideoListAdapter adapter, int position, PopupWindow popupWindow) {
        this.adapter = adapter;
        this.position = position;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        try {
            ItemEntryBean entry = adapter.items.get(position);
            int secondType = entry.getTitleType();

            // titleType picks the store: 2 deletes from the VOD program service by sid, and 1
            // deletes from the history service by sid. Any other value removes the row from the
            // list only.
            switch (secondType) {
                case 2:
                    ServiceLocator.getVodProgramService(adapter.mContext).deleteBySid(String.valueOf(entry.getSid()));
                    break;
                case 1:
                    ServiceLocator.getModelHistoryService(adapter.mContext).deleteById(String.valueOf(entry.getSid()));
                    break;
            }

            adapter.items.remove(position);

            // For a row other than the first, notifyItemRangeChanged rebinds every row after the
            // gap, so their position-capturing focus and long-press listeners get fresh indexes.
            // For example, removing row 3 of 10 leaves 9 rows and rebinds 6 of them, rows 3 to 8.
            if (position != 0) {
                adapter.notifyItemRemoved(position);
                adapter.notifyItemRangeChanged(position, adapter.items.size() - position);

                if (adapter.mListener != null) {
                    adapter.mListener.onItemRemoved(position, entry.getTitleType());
                }
            } else {
                if (adapter.mListener != null) {
                    adapter.notifyDataSetChanged();
                    adapter.mListener.onItemRemoved(position, entry.getTitleType());
                }
            }

            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

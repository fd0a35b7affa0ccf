/*
 * Cancel-button handler for the delete popup built by VideoListAdapter.showDeleteDialog. It only
 * closes the popup and leaves the list and storage untouched.
 */
package app.home.adapter;

import android.view.View;
import android.widget.PopupWindow;

public class DeleteCancelListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final PopupWindow popupWindow;

    public DeleteCancelListener(VideoListAdapter adapter, PopupWindow popupWindow) {
        this.adapter = adapter;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        // The isShowing check makes a tap after the popup is already gone do nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}

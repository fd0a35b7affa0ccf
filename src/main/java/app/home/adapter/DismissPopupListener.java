/*
 * Click handler that closes the popup it was built with, and does nothing when that popup is null
 * or already hidden.
 */
package app.home.adapter;

import android.view.View;
import android.widget.PopupWindow;

public class DismissPopupListener implements View.OnClickListener {
    public final EntryAdapter adapter;
    public final PopupWindow popupWindow;

    public DismissPopupListener(EntryAdapter adapter, PopupWindow popupWindow) {
        this.adapter = adapter;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
    }
}

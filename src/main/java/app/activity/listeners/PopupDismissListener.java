/*
 * Closes the given popup on click, but only when it exists and is still showing, so a null popup
 * or a repeated click does nothing.
 */
package app.activity.listeners;

import android.view.View;
import android.widget.PopupWindow;

import com.calvemex.android.activity.Collect3Activity;

public class PopupDismissListener implements View.OnClickListener {

    public final PopupWindow popupWindow;
    public final Collect3Activity activity;

    public PopupDismissListener(Collect3Activity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}

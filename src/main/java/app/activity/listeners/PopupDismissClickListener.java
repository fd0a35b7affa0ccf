/*
 * Cancel button handler for a History3Activity popup that dismisses the popup only when it exists
 * and is showing.
 */
package app.activity.listeners;

import android.view.View;
import android.widget.PopupWindow;

import com.calvemex.android.activity.History3Activity;

/**
 * PopupDismissClickListener - Listener cho popup dismiss button
 */
public class PopupDismissClickListener implements View.OnClickListener {
    
    private final History3Activity owner;
    private final PopupWindow popupWindow;
    
    public PopupDismissClickListener(History3Activity activity, PopupWindow popupWindow) {
        this.owner = activity;
        this.popupWindow = popupWindow;
    }
    
    @Override
    public void onClick(View v) {
        // The null and isShowing checks make a missing popup or a repeated tap do nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}

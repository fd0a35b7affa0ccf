/*
 * On a click, makes the tapped view focusable, also in touch mode, and focuses it. It then clears
 * the search activity's hint text and opens the soft keyboard for that view.
 */
package app.activity.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.calvemex.android.activity.SearchActivity;

public class EnterTextClickListener implements View.OnClickListener {

    public final SearchActivity activity;

    public EnterTextClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        SearchActivity.clearHintText(activity);
        // The InputMethodManager is fetched from activity.mContext and stored on the activity
        // first, and the next line reads it back through the getter.
        SearchActivity.setInputMethodManager(activity, (InputMethodManager) activity.mContext.getSystemService(Context.INPUT_METHOD_SERVICE));
        SearchActivity.getInputMethodManager(activity).showSoftInput(v, 0);
    }
}

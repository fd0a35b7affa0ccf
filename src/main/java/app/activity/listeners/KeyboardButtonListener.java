/*
 * Handles the on-screen keys of the search activity. The clicked view's id picks space, clear or
 * backspace, and each of these first clears the hint text and then edits enter_txt. Any other id
 * does nothing.
 */
package app.activity.listeners;

import android.text.Editable;
import android.view.View;

import com.calvemex.android.activity.SearchActivity;
import com.yby.v10.mercury.tv.R;

public class KeyboardButtonListener implements View.OnClickListener {

    public final SearchActivity activity;

    public KeyboardButtonListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_space: {
                SearchActivity.clearHintText(activity);
                activity.enter_txt.append(" ");
                break;
            }
            case R.id.linear_clear: {
                SearchActivity.clearHintText(activity);
                activity.enter_txt.setText("");
                break;
            }
            case R.id.linear_back: {
                SearchActivity.clearHintText(activity);
                // Backspace on an empty field returns early, because the range would start at -1.
                // For "ab" the length is 2, so delete(1, 2) leaves "a".
                int length = activity.enter_txt.length();
                if (length < 1) {
                    return;
                }
                Editable editable = activity.enter_txt.getText();
                editable.delete(length - 1, length);
                break;
            }

        }
    }
}

/*
 * Handles the same three on-screen keys as the offline search, for the online search activity.
 * Space appends a blank, clear empties enter_txt and back removes the last character, each after
 * calling clearDefaultText. Ids not listed are ignored.
 */
package app.activity.listeners;

import android.text.Editable;
import android.view.View;

import com.calvemex.android.activity.Search_OnlineActivity;
import com.yby.v10.mercury.tv.R;

public class OnlineKeyboardButtonListener implements View.OnClickListener {

    public final Search_OnlineActivity activity;

    public OnlineKeyboardButtonListener(Search_OnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_space_online: {
                Search_OnlineActivity.clearDefaultText(activity);
                activity.enter_txt.append(" ");
                break;
            }
            case R.id.linear_clear_online: {
                Search_OnlineActivity.clearDefaultText(activity);
                activity.enter_txt.setText("");
                break;
            }
            case R.id.linear_back_online: {
                Search_OnlineActivity.clearDefaultText(activity);
                // On an empty field, back returns at once because the range would start at -1.
                // With "tv" (length 2) it deletes 1 to 2, leaving "t".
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

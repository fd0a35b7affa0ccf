/*
 * Click handler for a two-field password dialog. It rejects empty or differing entries with a
 * message. On a match it saves the password, closes the dialog and calls the activity's
 * callPlayCurrentChannel.
 */
package app.player;

import android.view.View;

import com.live.palyer.MyPlayerActivity;
import com.yby.v10.mercury.tv.R;

import app.player.dialog.MessageDialog;
import app.util.StringUtils;

public class PasswordSetThenPlayListener implements View.OnClickListener {

    public final PasswordDialog dialog;
    public final PasswordDao store;
    public final MyPlayerActivity activity;

    public PasswordSetThenPlayListener(MyPlayerActivity activity, PasswordDialog dialog, PasswordDao store) {
        this.activity = activity;
        this.dialog = dialog;
        this.store = store;
    }

    @Override
    public void onClick(View v) {
        String firstPwd = dialog.getFirstPassword();
        String secondPwd = dialog.getSecondPassword();

        // The emptiness check runs first, so equals is only reached when both entries are present;
        // the dialog stays open after a rejection.
        if (StringUtils.isEmpty(firstPwd) || StringUtils.isEmpty(secondPwd)) {
            new MessageDialog(MyPlayerActivity.getContext(activity), activity.getString(R.string.password_not_null), 24).show();
            return;
        }

        // It differs from the set-then-open handler only in the activity call made after saving.
        if (firstPwd.equals(secondPwd)) {
            store.savePassword(firstPwd);
            dialog.dismiss();
            MyPlayerActivity.callPlayCurrentChannel(activity);
        } else {
            new MessageDialog(MyPlayerActivity.getContext(activity), activity.getString(R.string.password_not_match), 24).show();
        }
    }
}

/*
 * Closes the PasswordDialog most recently built by PasswordDialog.create.
 */
package app.player;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		PasswordDialog.currentDialog.dismiss();
	}
}

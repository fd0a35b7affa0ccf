/*
 * Dialog for entering or setting a password, built from the custom_dialog layout. create replaces
 * the static currentDialog, and every instance method reads its views from currentDialog rather
 * than from this, so calls act on the most recently created dialog. asInput hides the second
 * password field, asSetting hides the modify button, and setPositive and setNegative attach click
 * listeners; all four return the dialog so calls can be chained after create.
 */
package app.player;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.yby.v10.mercury.tv.R;

public class PasswordDialog extends Dialog {
	/**
	 * Static so DismissClickListener can reach it without a reference; it is overwritten on each
	 * create.
	 */
	static PasswordDialog currentDialog;

	public PasswordDialog(Context context, int style) {
		super(context, style);
	}

	public static PasswordDialog create(Context context) {
		// The cancel button is wired here once, so every created dialog dismisses itself on
		// cancel.
		currentDialog = new PasswordDialog(context, R.style.CustomProgressDialog);
		currentDialog.setContentView(R.layout.custom_dialog);
		Button cancel = (Button) currentDialog.findViewById(R.id.cancel);
		cancel.setOnClickListener(new DismissClickListener());
		return currentDialog;
	}

	public String getFirstPassword() {
		EditText editText = (EditText) currentDialog.findViewById(R.id.password_01);
		return editText.getText().toString();
	}

	public String getSecondPassword() {
		EditText editText = (EditText) currentDialog.findViewById(R.id.password_02);
		return editText.getText().toString();
	}

	public PasswordDialog asInput() {
		EditText editText = (EditText) currentDialog.findViewById(R.id.password_02);
		editText.setVisibility(View.GONE);
		return currentDialog;
	}

	public PasswordDialog asSetting() {
		Button submit = (Button) currentDialog.findViewById(R.id.modify);
		submit.setVisibility(View.GONE);
		return currentDialog;
	}

	public PasswordDialog setPositive(View.OnClickListener listener) {
		Button submit = (Button) currentDialog.findViewById(R.id.submit);
		submit.setOnClickListener(listener);
		return currentDialog;
	}

	/**
	 * The negative listener is attached to the modify button, the same button asSetting hides.
	 */
	public PasswordDialog setNegative(View.OnClickListener listener) {
		Button submit = (Button) currentDialog.findViewById(R.id.modify);
		submit.setOnClickListener(listener);
		return currentDialog;
	}

	/**
	 * Overridden so the title goes into the layout's title view instead of the window title.
	 */
	@Override
	public void setTitle(int titleId) {
		TextView titleTextView = (TextView) currentDialog.findViewById(R.id.title);
		titleTextView.setText(titleId);
	}
}

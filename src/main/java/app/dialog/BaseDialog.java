package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

/**
 * Base of the app's dialogs: click listeners bound by view id and a key
 * listener that gets the dialog itself, in the style of the hjq BaseDialog.
 */
public class BaseDialog extends Dialog {

    public interface OnDialogClickListener {
        void onClick(BaseDialog dialog, View view);
    }

    public interface OnDialogKeyListener {
        boolean onKey(BaseDialog dialog, KeyEvent event);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setOnClickListener(int id, final OnDialogClickListener listener) {
        View view = findViewById(id);
        if (view != null) {
            view.setOnClickListener(v -> listener.onClick(BaseDialog.this, v));
        }
    }

    public void setButtonClickListener(int id, OnDialogClickListener listener) {
        setOnClickListener(id, listener);
    }

    public void setOnKeyListener(final OnDialogKeyListener listener) {
        super.setOnKeyListener((dialog, keyCode, event) -> listener.onKey(BaseDialog.this, event));
    }
}

package app.ui.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup window built from a content view (the other-source list of the film screens, the
 * channel list of the catch-up player); the screen behind is dimmed while it shows.
 */
public class PopupDialog {

    public final Context context;
    public final PopupWindow popupWindow;
    public final float backgroundAlpha;

    public PopupDialog(Builder builder) {
        this.context = builder.context;
        this.backgroundAlpha = builder.backgroundAlpha;
        int width = builder.width > 0 ? builder.width : ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = builder.height > 0 ? builder.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        popupWindow = new PopupWindow(builder.view, width, height, builder.focusable);
        popupWindow.setOutsideTouchable(builder.outsideTouchable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOnDismissListener(() -> setWindowAlpha(1.0f));
    }

    public void showAsDropDown(View anchor, int xOff, int yOff) {
        setWindowAlpha(backgroundAlpha);
        popupWindow.showAsDropDown(anchor, xOff, yOff);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        setWindowAlpha(backgroundAlpha);
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void dismissPopup() {
        dismiss();
    }

    public void hide() {
        dismiss();
    }

    public final void setWindowAlpha(float alpha) {
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = alpha;
            window.setAttributes(params);
        }
    }

    public static class Builder {

        public final Context context;
        public View view;
        public boolean outsideTouchable;
        public boolean focusable;
        public float backgroundAlpha = 1.0f;
        public int width;
        public int height;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            return setOutsideTouchable(cancelable);
        }

        public Builder setBackgroundAlpha(float alpha) {
            this.backgroundAlpha = alpha;
            return this;
        }

        public Builder setDimAmount(float dimAmount) {
            return setBackgroundAlpha(1.0f - dimAmount);
        }

        public Builder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupDialog create() {
            return new PopupDialog(this);
        }
    }
}

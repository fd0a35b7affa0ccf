package app.toast;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.style.BaseToastStyle;

/**
 * ToastUtils - shows short toasts from anywhere (any thread).
 * After init(application, style) the toast view is styled by the style: background colour with
 * corner radius, text colour and size, padding, gravity and y offset. Before init a plain Toast
 * is shown with the running application's context.
 */
public final class ToastUtils {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private static Application sApplication;
    private static BaseToastStyle sStyle;
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void init(Application application, BaseToastStyle style) {
        sApplication = application;
        sStyle = style;
    }

    public static void show(final CharSequence text) {
        if (text == null || text.length() == 0) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    showNow(text);
                }
            });
        }
    }

    public static void show(int resId) {
        Context context = context();
        if (context == null) {
            return;
        }
        try {
            show(context.getResources().getText(resId));
        } catch (Resources.NotFoundException e) {
            show(String.valueOf(resId));
        }
    }

    public static void showText(CharSequence text) {
        show(text);
    }

    /** Same as show(CharSequence) (the name the auth code uses). */
    public static void a(CharSequence text) {
        show(text);
    }

    private static void showNow(CharSequence text) {
        Context context = context();
        if (context == null) {
            return;
        }
        if (sToast != null) {
            sToast.cancel();
        }
        if (sStyle == null) {
            sToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        } else {
            GradientDrawable background = new GradientDrawable();
            background.setColor(sStyle.getBackgroundColor());
            background.setCornerRadius(sStyle.getCornerRadius());

            TextView view = new TextView(context);
            view.setBackground(background);
            view.setTextColor(sStyle.getTextColor());
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, sStyle.getTextSize());
            view.setPadding(sStyle.getPaddingStart(), sStyle.getPaddingTop(),
                    sStyle.getPaddingStart(), sStyle.getPaddingTop());
            view.setText(text);

            sToast = new Toast(context);
            sToast.setView(view);
            sToast.setDuration(Toast.LENGTH_SHORT);
            sToast.setGravity(sStyle.getGravity(), 0, sStyle.getYOffset());
        }
        sToast.show();
    }

    /** The application given to init, or else the running application (found through ActivityThread). */
    private static Context context() {
        if (sApplication != null) {
            return sApplication;
        }
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}

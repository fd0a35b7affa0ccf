package app.home.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * Short plain toast with the given context.
 */
public class ToastUtil {

    public static void show(Context context, String text) {
        if (context == null || text == null || text.length() == 0) {
            return;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}

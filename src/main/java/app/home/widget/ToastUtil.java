package app.home.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * Short plain toast with the given context.
 */
public class ToastUtil {

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}

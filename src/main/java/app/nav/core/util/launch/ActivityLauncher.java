package app.nav.core.util.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts an activity by class, without extras.
 */
public class ActivityLauncher {

    public static void start(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

package cn.tordarel.utils.common;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class Debuger {

    public static String TAG = "Debuger";

    public static void printfError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void printfError(String tag, String msg) {
        Log.e(tag == null ? TAG : tag, String.valueOf(msg));
    }

    public static void printfLog(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /** Logs the view that has the focus in the activity. */
    public static void printfFocus(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            Log.e(TAG, "focus: none in " + activity.getClass().getSimpleName());
            return;
        }
        String idName = "";
        if (view.getId() != View.NO_ID) {
            try {
                idName = activity.getResources().getResourceEntryName(view.getId());
            } catch (Exception e) {
                idName = String.valueOf(view.getId());
            }
        }
        Log.e(TAG, "focus: " + view.getClass().getName() + " id=" + idName + " in " + activity.getClass().getSimpleName());
    }
}

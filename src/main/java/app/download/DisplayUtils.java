/*
 * Static helpers for screen size in pixels, dp to px conversion, and checking whether an activity
 * class sits at the top of the running task. The top checks chain from isActivityOnTop to
 * isClassOnTop to isTopActivityName. That last method asks ActivityManager for a single running
 * task and compares the class name of its top activity.
 */
package app.download;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;

import java.util.List;

public class DisplayUtils {

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * dp转px
     */
    public static int dp2px(Context context, float dpVal) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.625 gives
        // 26.25 + 0.5 = 26.75, which becomes 26.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }


    /**
     * 获取真实的屏幕高度(虚拟按键)
     */
    public static int getRealScreenHeight(Activity act) {
        Display display = act.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // The metrics height is the fallback, kept when the version matches neither branch or when
        // reflection throws.
        int ret = dm.heightPixels;
        // API 14 to 16 call the hidden getRawHeight through reflection, and API 17 and up call
        // getRealSize the same way; older versions keep the metrics height.
        if (Build.VERSION.SDK_INT >= 14 && Build.VERSION.SDK_INT < 17) {
            try {
                ret = (Integer) Display.class.getMethod("getRawHeight").invoke(display);
            } catch (Exception e2) {
                // keep the height from the display metrics
            }
        } else if (Build.VERSION.SDK_INT >= 17) {
            try {
                Point pt = new Point();
                Display.class.getMethod("getRealSize", new Class[]{Point.class}).invoke(display, pt);
                // getRealSize fills the Point in place, so its y field holds the full display
                // height.
                ret = pt.y;
            } catch (Exception e2) {
                // keep the height from the display metrics
            }
        }
        return ret;
    }

    /**
     * 判断当前app是否处于前台
     */
    public static boolean isActivityOnTop(Activity activity){
        if (activity == null)
            return false;

        // The activity's own fully qualified class name is compared, so a different activity on
        // top gives false.
        return isClassOnTop(activity, activity.getClass().getName());
    }

    public static boolean isTopActivityName(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Only the most recent task is requested; newer Android versions may limit this list to
        // the caller's own tasks.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        // An empty or null list gives false; otherwise the top activity's class name must match
        // exactly.
        boolean result = list != null && list.size() > 0
                && className.equals(list.get(0).topActivity.getClassName());
        return result;
    }

    /**
     * 检查当前的Activity的顶级Activity是不是传入参数指定的
     */
    public static boolean isClassOnTop(Context context, String className) {
        return isTopActivityName(context, className);
    }
}

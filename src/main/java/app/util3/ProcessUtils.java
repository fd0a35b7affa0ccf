/*
 * Identifies the process this code runs in by matching the current pid against the system's list
 * of running app processes.
 */
package app.util3;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ProcessUtils {

    public static String getCurrentProcessName(Context cxt) {

        ActivityManager am = ((ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfo = am.getRunningAppProcesses();
        int pid = android.os.Process.myPid();
        if (processInfo == null || processInfo.size() == 0)
            return null;

        for (ActivityManager.RunningAppProcessInfo process : processInfo) {
            // Both name and pid must match, so a secondary process whose name adds a suffix to the
            // package name yields null.
            if (process.processName.equals(cxt.getPackageName()) && process.pid == pid) {
                return process.processName;
            }
        }

        return null;
    }

    public static boolean isMainProcess(Context cxt) {

        // A null name compares unequal, so any lookup failure counts as not the main process.
        return cxt.getPackageName().equals(getCurrentProcessName(cxt));
    }


}

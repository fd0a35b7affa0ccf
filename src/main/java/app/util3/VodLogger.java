/*
 * Writes error and info messages to the Android log under one tag through a shared instance. Each
 * message is prefixed with the thread and source position of the code that called the logger.
 * Logging is off by default: e and i do nothing until the static debug flag is set true.
 */
package app.util3;

import android.util.Log;

public class VodLogger {

    public static VodLogger instance = new VodLogger();
    public static boolean debug = false;

    public String tag = "MoonVod";

    public static VodLogger getInstance() {
        return instance;
    }

    public final String format(String str) {
        String callerInfo = getCallerLocation();
        return callerInfo != null ? callerInfo + " - " + str : str;
    }

    public void e(String str) {
        if (VodLogger.debug == true) {
            str = format(str);
            Log.e(tag, str);
        }
    }

    public void i(String str) {
        if (VodLogger.debug == true) {
            str = format(str);
            Log.i(tag, str);
        }
    }

    // Describes the first stack frame that is neither native, Thread nor this logger
    public final String getCallerLocation() {

        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        if (stackTraceElements == null) {

            return null;
        }
        // Frames run from the innermost call outward, so the first frame left after the skips is
        // the nearest caller outside this logger.
        for (StackTraceElement stackTraceElement : stackTraceElements) {
            if (stackTraceElement.isNativeMethod()) {
                continue;
            }

            if (stackTraceElement.getClassName().equals(Thread.class.getName())) {
                continue;
            }

            if (stackTraceElement.getClassName().equals(VodLogger.class.getName())) {
                continue;
            }


            return "[" + Thread.currentThread().getName() + "(" + Thread.currentThread().getId()
                    + "): " + stackTraceElement.getFileName() + ":" + stackTraceElement.getLineNumber() + "]";
        }

        // Reached only when every frame was skipped.
        return null;
    }


}

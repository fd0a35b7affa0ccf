package app.log;

import android.util.Log;

import java.util.IllegalFormatException;

/**
 * Debug log helper; everything goes to android.util.Log.
 * d/e/error take a format string with optional arguments (String.format).
 */
public class Logger {

    public static final String TAG = "Logger";

    private static final Logger instance = new Logger();

    public static Logger getLogger() {
        return instance;
    }

    public static void d(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void e(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    public static void error(String message, Object... args) {
        e(message, args);
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void printfError(String message) {
        Log.e(TAG, message);
    }

    private static String format(String message, Object... args) {
        if (message == null || args == null || args.length == 0) {
            return String.valueOf(message);
        }
        try {
            return String.format(message, args);
        } catch (IllegalFormatException ex) {
            return message;
        }
    }
}

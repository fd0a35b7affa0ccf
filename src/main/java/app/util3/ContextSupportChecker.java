/*
 * Reports whether a context is supported; the answer is always false, whatever is passed.
 */
package app.util3;

import android.content.Context;

public class ContextSupportChecker {

    public static boolean isSupported(Context context) {

        return false;
    }

}

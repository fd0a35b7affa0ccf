package app.playback.listeners.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes for the catch-up player's swipe gestures, each as {width, height} in pixels.
 */
public class ScreenMetrics {

    /** The resolution the player's layout (myplayer720) is drawn for. */
    public static Integer[] getReferenceSize(Context context) {
        return new Integer[]{1280, 720};
    }

    public static Integer[] getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Integer[]{dm.widthPixels, dm.heightPixels};
    }
}

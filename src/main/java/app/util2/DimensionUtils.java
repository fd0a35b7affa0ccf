package app.util2;

import android.content.Context;

import app.download.DisplayUtils;

/**
 * dp to pixel conversion for the home rows and grids.
 */
public class DimensionUtils {

    public static int dpToPx(Context context, float dp) {
        return DisplayUtils.dp2px(context, dp);
    }

    public static int dp(Context context, float dp) {
        return dpToPx(context, dp);
    }
}

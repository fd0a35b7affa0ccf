package app.util2;

import android.content.Context;

/**
 * dp to pixel conversion for the home rows and grids.
 */
public class DimensionUtils {

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static int dp(Context context, float dp) {
        return dpToPx(context, dp);
    }
}

/*
 * Flexbox layout manager that reports no vertical scrolling, so the list's parent handles
 * scrolling.
 */
package app.player.ui;

import android.content.Context;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.calvemex.android.player.BaseVideoViewActivity14;

public class NonScrollingLayoutManager extends FlexboxLayoutManager {

    public final BaseVideoViewActivity14 videoActivity;

    public NonScrollingLayoutManager(BaseVideoViewActivity14 videoActivity, Context context, int direction, int wrapDirection) {
        super(context, direction,wrapDirection);
        this.videoActivity = videoActivity;
    }
    /**
     * Returning false blocks vertical scroll and fling gestures inside this manager; the stored
     * activity is not used.
     */
    @Override
    public boolean canScrollVertically() {

        return false;
    }
}

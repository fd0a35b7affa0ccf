/*
 * Applies the same per-frame control point update as ControlPointUpdater, with its own topScale
 * and bottomScale, and redraws the SmileView afterwards.
 */
package app.animation2;

import android.animation.ValueAnimator;

import com.calvemex.android.player.view.SmileView;

public class SecondControlPointUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final SmileView smileView;
    public final float topScale;
    public final float bottomScale;

    public SecondControlPointUpdater(SmileView smileView, float topScale, float bottomScale) {
        this.smileView = smileView;
        this.topScale = topScale;
        this.bottomScale = bottomScale;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, as ValueAnimator.ofFloat does; any other value
        // type fails this cast.
        float animValue = (float) animation.getAnimatedValue();
        // Left and right points share one Y, offset from leftControlLimit[0] by topScale times the
        // value; limit 10, scale 20 and value 0.5 give 20.
        smileView.leftControlY = smileView.leftControlLimit[0] + topScale * animValue;
        smileView.rightControlY = smileView.leftControlY;
        // The bottom point moves opposite to the top ones, starting from bottomControlLimit[1], so
        // the curve bends further as the value grows.
        smileView.bottomControlY = smileView.bottomControlLimit[1] - bottomScale * animValue;
        smileView.invalidate();
    }
}

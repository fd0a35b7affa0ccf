/*
 * On each animation frame, moves the target sideways by the animated value and fades it according
 * to its distance from zero. It is fully visible at the centre and dimmest at plus or minus range.
 */
package app.home.widget;

import android.animation.ValueAnimator;
import android.view.View;

import com.calvemex.android.newhome.widget.ImgConstraintLayout;

public class TranslateAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    private final ImgConstraintLayout layout;
    private final View target;
    private final int range;

    public TranslateAlphaListener(ImgConstraintLayout layout, View target, int range) {
        this.layout = layout;
        this.target = target;
        this.range = range;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        target.setTranslationX(value);
        // range must not be zero. With range 100, value 0 gives alpha 0.8, value 50 gives ratio
        // 0.5 and alpha 0.55, and value 100 or -100 gives alpha 0.3.
        float ratio = value / range;
        if (ratio > 0) ratio = 1 - ratio;
        else ratio = 1 + ratio;
        target.setAlpha((float) (0.3 + ((ratio) / 2)));
    }
}

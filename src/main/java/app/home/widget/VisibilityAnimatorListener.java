/*
 * Makes the target view visible when an animation starts and removes it from layout with GONE when
 * the animation ends; the cancel and repeat callbacks do nothing.
 */
package app.home.widget;

import android.animation.Animator;
import android.view.View;

import com.calvemex.android.newhome.widget.ImgConstraintLayout;

public class VisibilityAnimatorListener implements Animator.AnimatorListener {

    private final ImgConstraintLayout layout;
    private final View target;

    public VisibilityAnimatorListener(ImgConstraintLayout layout, View target) {
        this.layout = layout;
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        target.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android's animators also call onAnimationEnd after a cancel, so a cancelled animation
        // still leaves the target GONE.
        target.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}

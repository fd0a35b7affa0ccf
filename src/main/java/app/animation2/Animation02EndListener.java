/*
 * Starts the SmileView's next animation as soon as the animator this listener is attached to
 * finishes, so two animations can run back to back.
 */
package app.animation2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.calvemex.android.player.view.SmileView;

public class Animation02EndListener extends AnimatorListenerAdapter {
    public final SmileView smileView;

    public Animation02EndListener(SmileView smileView) {
        this.smileView = smileView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The base call does nothing extra; the real work is calling startAnimation02 on the held
        // view.
        smileView.startAnimation02();
    }
}

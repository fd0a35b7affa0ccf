/*
 * Animator end listener that starts the activity's current star animator each time an animation
 * ends, so the animation runs again and again. Any exception thrown while starting it is caught
 * and ignored.
 */
package app.home.dynaapi;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.calvemex.android.newhome.NewHomeStarActivity;

public class StarAnimEndStarter extends AnimatorListenerAdapter {
    /*****
     * 动画结束后启动下一个动画
     *****/
    public final NewHomeStarActivity owner;

    public StarAnimEndStarter(NewHomeStarActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        try {
            NewHomeStarActivity.getStarAnimator(this.owner).start();
        } catch (Exception e) {
            e.getMessage();
        }

    }
}

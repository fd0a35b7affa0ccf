/*
 * Animator end listener that starts the activity's current tab animator each time an animation
 * ends, so the tab animation runs again and again. Any exception thrown while starting it is
 * caught and ignored.
 */
package app.home.dynaapi;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.calvemex.android.newhome.NewHomeStarActivity;

public class TabAnimEndStarter extends AnimatorListenerAdapter {
    /********
     * 动画结束后启动标签动画
     ********/
    public final NewHomeStarActivity owner;

    public TabAnimEndStarter(NewHomeStarActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        try {
            NewHomeStarActivity.getTabAnimator(this.owner).start();
        } catch (Exception e) {
            e.getMessage();
        }

    }
}

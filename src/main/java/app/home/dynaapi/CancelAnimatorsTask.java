/*
 * Runnable that stops and drops the home screen's tab and star animators. Each animator is handled
 * only while the activity still holds it, so a second run finds both null and does nothing.
 */
package app.home.dynaapi;

import android.animation.ObjectAnimator;

import com.calvemex.android.newhome.NewHomeStarActivity;

public class CancelAnimatorsTask implements Runnable{
    /*****
     * 关闭动画
     *****/
    public final NewHomeStarActivity owner;

    public CancelAnimatorsTask(NewHomeStarActivity activity) {
        this.owner = activity;
    }

    @Override
    public void run() {
        if (NewHomeStarActivity.getTabAnimator(this.owner) != null) {
            // Listeners are removed before end(), because end() fires onAnimationEnd, and an end
            // listener like TabAnimEndStarter would call start() on the animator again.
            NewHomeStarActivity.getTabAnimator(this.owner).removeAllUpdateListeners();
            NewHomeStarActivity.getTabAnimator(this.owner).removeAllListeners();
            NewHomeStarActivity.getTabAnimator(this.owner).end();
            NewHomeStarActivity.getTabAnimator(this.owner).cancel();
            // Clearing the reference makes later null checks treat this animator as gone.
            NewHomeStarActivity.setTabAnimator(this.owner, (ObjectAnimator) null);
        }

        if (NewHomeStarActivity.getStarAnimator(this.owner) != null) {
            NewHomeStarActivity.getStarAnimator(this.owner).removeAllUpdateListeners();
            NewHomeStarActivity.getStarAnimator(this.owner).removeAllListeners();
            NewHomeStarActivity.getStarAnimator(this.owner).end();
            NewHomeStarActivity.getStarAnimator(this.owner).cancel();
            NewHomeStarActivity.setStarAnimator(this.owner, (ObjectAnimator) null);
        }

    }
}

/*
 * Keeps the cruise activity's animation flag off while an animation runs and turns it back on when
 * the animation ends or is cancelled.
 */
package app.activity.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;

import com.calvemex.android.activity.OneKeyCruiseActivity;

public class CruiseAnimatorListener extends AnimatorListenerAdapter {
    private final OneKeyCruiseActivity activity;

    public CruiseAnimatorListener(OneKeyCruiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // A cancelled Animator also calls onAnimationEnd, so the flag is set to true twice, which
        // is harmless.
        OneKeyCruiseActivity.setAnimationEnabled(activity, true);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Log.i(OneKeyCruiseActivity.getTag(activity), "onAnimationEnd");
        OneKeyCruiseActivity.setAnimationEnabled(activity, true);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        OneKeyCruiseActivity.setAnimationEnabled(activity, false);
        Log.i(OneKeyCruiseActivity.getTag(activity), "onAnimationStart");
    }
}

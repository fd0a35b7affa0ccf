/*
 * Runnable that hides the activity's first-tip layout if it is still visible. If the layout is
 * already hidden or invisible, it does nothing, so running it more than once is harmless.
 */
package app.player;

import android.view.View;

import com.live.palyer.MyPlayerActivity;

public class HideViewTask implements Runnable {
    public final MyPlayerActivity activity;

    public HideViewTask(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (MyPlayerActivity.getFirstTipLayout(activity).getVisibility() == View.VISIBLE) {
            MyPlayerActivity.getFirstTipLayout(activity).setVisibility(View.GONE);
        }
    }
}

/*
 * Touch listener that toggles the activity's channel list. When the list is gone, it hides the
 * channel info, selects the current channel in the list and shows the list. When the list is
 * visible, it hides the list and the control bar.
 */
package app.player;

import android.view.MotionEvent;
import android.view.View;

import com.live.palyer.MyPlayerActivity;

public class ControlsTouchListener implements View.OnTouchListener {
    public final MyPlayerActivity activity;

    public ControlsTouchListener(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (MyPlayerActivity.getChannelListLayout(activity).getVisibility() == View.GONE) {
            MyPlayerActivity.callShowChannelInfo(activity, false);
            MyPlayerActivity.callSelectCurrentInList(activity);
            MyPlayerActivity.callSetChannelListVisible(activity, true);
        } else if (MyPlayerActivity.getChannelListLayout(activity).getVisibility() == View.VISIBLE) {
            MyPlayerActivity.callSetChannelListVisible(activity, false);
            MyPlayerActivity.callHideControlBar(activity, false);
        }
        // Returning false leaves the event unconsumed, so the touched view can still handle it.
        return false;
    }
}

/*
 * Handler that drives several player overlays by message code. Code 0 shows the device MAC, and
 * the play IP when known, at a random vertical offset. Code 1 hides that label. Code 100 restarts
 * a video view that is not playing. Code 101 asks the activity to update player visibility. Code
 * 666 hides the right loading overlay if it is visible.
 */
package app.player;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.live.palyer.MyPlayerActivity;

import app.net.AppConfig;

public class PlayerHideHandler extends Handler {
    public final MyPlayerActivity activity;

    public PlayerHideHandler(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        int msg_id = msg.what;
        if (msg_id == 0) {
            if (MyPlayerActivity.getInfoTimerView(activity) != null) {
                MyPlayerActivity.getInfoTimerView(activity).setText(("MAC:" + AppConfig.Device.mac));
                // The IP is appended only when it is neither null nor empty.
                if (MyPlayerActivity.getPlayIp(activity) != null && !MyPlayerActivity.getPlayIp(activity).equals("")) {
                    MyPlayerActivity.getInfoTimerView(activity).append("  IP:" + MyPlayerActivity.getPlayIp(activity));
                }
                // Place the MAC/IP text at a random height
                int margTop = (int) (Math.random() * 700);
                // Math.random() is in [0,1), so the margin runs from 0 to 699; for example, 0.5
                // gives 350.
                MyPlayerActivity.setTopMargin(MyPlayerActivity.getInfoTimerView(activity), margTop);
                MyPlayerActivity.getInfoTimerView(activity).setVisibility(View.VISIBLE);
                // The label stays visible until a message 1 arrives.
                MyPlayerActivity.callScheduleAutoHide(activity);
            }
        } else if (msg_id == 1) {
            if (MyPlayerActivity.getInfoTimerView(activity) != null) {
                MyPlayerActivity.getInfoTimerView(activity).setVisibility(View.GONE);
            }
        } else if (msg_id == 100) {
            // Exceptions from starting the view are caught and printed, so a failed resume does
            // not stop the handler's looper.
            try {
                if (MyPlayerActivity.getVideoView(activity) != null && !MyPlayerActivity.getVideoView(activity).isPlaying()) {
                    MyPlayerActivity.getVideoView(activity).start();
                    MyPlayerActivity.setTvbusReady(activity, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (msg_id == 101) {
            MyPlayerActivity.callUpdatePlayerVisibility(activity);
        } else if (msg_id == 666 && MyPlayerActivity.getRightLoadingLayout(activity).getVisibility() == View.VISIBLE) {
            MyPlayerActivity.getPlayStateHolder(activity).hideOverlay(activity, activity, MyPlayerActivity.getRightLoadingLayout(activity));
        }
    }
}

/*
 * Ijk prepared listener. It sets the surface view's holder as the display, clears the loading and
 * buffer prompts, and shows the right status overlay. It also sends message 666 so the hide
 * handler removes the overlay after 3 s. When the activity asks for it, the listener also
 * schedules StopPlayerTask.
 */
package app.player;

import com.live.palyer.MyPlayerActivity;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PlayerPreparedListener implements IMediaPlayer.OnPreparedListener {
    public final MyPlayerActivity activity;

    public PlayerPreparedListener(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        MyPlayerActivity.getTvPlayer(activity).getPlayer().setDisplay(MyPlayerActivity.getSurfaceView(activity).getHolder());
        activity.setLoadingState(false);
        MyPlayerActivity.isTvCoreInited = false;
        activity.setBufferPromptVisible(false);
        MyPlayerActivity.getPlayStateHolder(activity).showOverlay(activity, activity, MyPlayerActivity.getRightLoadingLayout(activity), MyPlayerActivity.getRightTimeView(activity));
        MyPlayerActivity.getHideHandler(activity).sendEmptyMessageDelayed(666, 3000);
        if (MyPlayerActivity.shouldStopAfterPrepare(activity)) {
            // View.postDelayed runs StopPlayerTask on the UI thread after 3000 ms.
            MyPlayerActivity.getTitleView(this.activity).postDelayed(new StopPlayerTask(this), 3000);
        }
    }
}

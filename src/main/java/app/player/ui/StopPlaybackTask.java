/*
 * Stops playback in two phases: on an IO thread it stops all P2P streams on the configured server
 * port, then posts to the UI thread to stop the video view and tear down its stream helper and
 * receiver group.
 */
package app.player.ui;

import cn.tordarel.p2ptrans.P2PTrans;
import cn.tordarel.utils.common.DLString;

import com.calvemex.android.player.BaseVideoViewActivity;

import com.xuexiang.rxutil2.rxjava.task.RxIOTask;

/*
* 后台执行停止播放task
* */
public class StopPlaybackTask extends RxIOTask<Object> {

    private final BaseVideoViewActivity activity;

    public StopPlaybackTask(BaseVideoViewActivity activity, Object data) {
        super(data);
        this.activity = activity;
    }

    @Override
    public Void doInIOThread(Object data) {
        P2PTrans.stopAllStream(DLString.serverPort);
        // The view and its helpers are touched only on the UI thread, so this work is posted back
        // there.
        activity.runOnUiThread(() -> {
            BaseVideoViewActivity.getVideoView(activity).stopPlayback();
            BaseVideoViewActivity.getStreamHelper(activity).destroy();
            BaseVideoViewActivity.getReceiverGroup(activity).release();
            // Cleared right after release so the activity no longer keeps the released group.
            BaseVideoViewActivity.setReceiverGroup(activity, null);
        });
        return null;
    }

}

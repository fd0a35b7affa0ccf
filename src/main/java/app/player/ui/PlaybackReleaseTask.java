/*
 * Calls P2PTrans.stopAllStream for the server port on an I/O thread, then hands teardown of the
 * activity's video view, player presenter and receiver group to its UI thread.
 */
package app.player.ui;

import cn.tordarel.p2ptrans.P2PTrans;
import cn.tordarel.utils.common.DLString;

import com.calvemex.android.player.BaseVideoViewActivity14;

import app.player.stream.ChannelPlayer;

import com.xuexiang.rxutil2.rxjava.task.RxIOTask;

public class PlaybackReleaseTask extends RxIOTask<Object> {

    public final BaseVideoViewActivity14 activity;

    public PlaybackReleaseTask(BaseVideoViewActivity14 activity, Object data) {
        super(data);
        this.activity = activity;
    }

    @Override
    public Void doInIOThread(Object data) {
        P2PTrans.stopAllStream(DLString.serverPort);
        // The view work is posted rather than run here, so it happens on the UI thread after this
        // method has already returned null.
        activity.runOnUiThread(() -> {
            BaseVideoViewActivity14.getVideoView(this.activity).stopPlayback();
            BaseVideoViewActivity14.getPlayerPresenter(this.activity).destroy();
            BaseVideoViewActivity14.getReceiverGroup(this.activity).release();
            // Cleared after destroy, so the activity no longer holds the destroyed presenter.
            BaseVideoViewActivity14.setPlayerPresenter(this.activity, (ChannelPlayer) null);
        });
        return null;
    }
}

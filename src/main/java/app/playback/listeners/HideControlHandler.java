/*
 * Hides its PlayerControlBar on any message, ignoring what and payload; the bar's setVisibility
 * also restarts its hide timer.
 */
package app.playback.listeners;

import android.os.Handler;
import android.os.Message;
import android.view.View;

public class HideControlHandler extends Handler {
    public final PlayerControlBar bar;
    public HideControlHandler(PlayerControlBar bar) { this.bar = bar; }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        bar.setVisibility(View.GONE);
    }
}

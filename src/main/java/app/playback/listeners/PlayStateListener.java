/*
 * Completes a pending channel switch. When the APlayer reaches state 0 while the activity is
 * switching, the flag is cleared. For URLs that do not start with "http", the on-screen player is
 * then rebound and the current URL reopened through switchChannel.
 */
package app.playback.listeners;

import android.util.Log;

import com.veltato.aplayerandroid.APlayerAndroid;
import com.jalderen.player.PBMyPlayerActivity;

public class PlayStateListener implements APlayerAndroid.OnPlayStateChangeListener {
    public final PBMyPlayerActivity activity;
    public PlayStateListener(PBMyPlayerActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onPlayStateChange(int now, int before) {
        Log.d("status", "now:" + now + "before:" + before);
        if (now == 0 && PBMyPlayerActivity.isSwitching(activity)) {
            PBMyPlayerActivity.setSwitching(activity, false);
            if (PBMyPlayerActivity.getCurrentUrl(activity).indexOf("http") != 0) {
                PBMyPlayerActivity.bindOsdPlayer(activity);
                PBMyPlayerActivity.switchChannel(activity, PBMyPlayerActivity.getCurrentUrl(activity), 1);
            }
        }
    }
}

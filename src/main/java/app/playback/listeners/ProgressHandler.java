/*
 * Handler that, for any message, reads the current position from the active player and copies it
 * to the control bar's progress and time text.
 */
package app.playback.listeners;

import android.os.Handler;
import android.os.Message;

import com.jalderen.player.PBMyPlayerActivity;

public class ProgressHandler extends Handler {
    public final PBMyPlayerActivity activity;
    public ProgressHandler(PBMyPlayerActivity mainActivity) {
        activity = mainActivity;
    }
    @Override
    public void handleMessage(Message msg) {
        int cc = 0;
        // One fixed package name always reads the ijk player; other packages choose between the
        // media player and the APlayer through isUsingAPlayer.
        if (activity.getPackageName().equals("com.android.v3.playback.jia.super")) {
            if (PBMyPlayerActivity.getIjkPlayer(activity) != null) {
                // The ijk position is a long and is narrowed to int here.
                cc = (int)PBMyPlayerActivity.getIjkPlayer(activity).getCurrentPosition();
            }
        } else {
            if (!PBMyPlayerActivity.isUsingAPlayer(activity)) {
                if (PBMyPlayerActivity.getMediaPlayer(activity) != null) {
                    cc = PBMyPlayerActivity.getMediaPlayer(activity).getCurrentPosition();
                }
            } else {
                if (PBMyPlayerActivity.getAPlayer(activity) != null) {
                    cc = PBMyPlayerActivity.getAPlayer(activity).getPosition();
                }
            }
        }
        // cc stays 0 when the chosen player is null, and any value of 3 or less leaves the bar
        // unchanged; for example, 2 is skipped and 4 is shown.
        if (cc <= 3) {
            return;
        }
        PBMyPlayerActivity.getOsdControlBar(activity).setProgress(cc);
        PBMyPlayerActivity.getOsdControlBar(activity).setCurrentTimeText(cc);
    }
}

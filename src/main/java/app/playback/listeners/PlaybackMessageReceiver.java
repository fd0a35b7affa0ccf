/*
 * Lets other components drive playback through broadcasts with the action "com.pb.msg". The int
 * extra "type" picks the command, and the int extra "index" is its argument. Commands go either to
 * the activity's OSD control bar or to the activity itself.
 */
package app.playback.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalderen.player.PBMyPlayerActivity;

public class PlaybackMessageReceiver extends BroadcastReceiver {
    public final PBMyPlayerActivity activity;

    public PlaybackMessageReceiver(PBMyPlayerActivity act) {
        activity = act;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or a different action is ignored before any extras are read.
        if (null == intent) return;
        if (!"com.pb.msg".equals(intent.getAction())) return;
        try {
            // A missing extra reads as -1; a type not listed in the switch does nothing.
            int opt = intent.getIntExtra("type", -1);
            // A missing index gives -1. With type 1 that becomes skipBy(-1000, false).
            int data = intent.getIntExtra("index", -1);
            switch (opt) {
                case 1:
                    // index is in seconds: an index of 10 gives skipBy(10000, false).
                    PBMyPlayerActivity.getOsdControlBar(activity).skipBy(data * 1000, false);
                    break;
                case 2:
                    // The same scaling with the sign flipped: an index of 10 gives skipBy(-10000,
                    // false).
                    PBMyPlayerActivity.getOsdControlBar(activity).skipBy(-data * 1000, false);
                    break;
                case 3:
                    // Same forward amount as type 1, but with the flag set to true.
                    PBMyPlayerActivity.getOsdControlBar(activity).skipBy(data * 1000, true);
                    break;
                case 4:
                    PBMyPlayerActivity.getOsdControlBar(activity).playNext();
                    break;
                case 5:
                    PBMyPlayerActivity.getOsdControlBar(activity).playPrevious();
                    break;
                // Types 11 and 12 both toggle play and pause.
                case 11:
                case 12:
                    activity.togglePlayPause();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Handles messages that carry a stream URL in msg.obj. Codes 1 and 2 start playback with
 * playSystemUrl, and codes 3 and 4 switch the current playback with switchSystemUrl. Each case
 * logs a label to standard output. Any other code only logs the entry line.
 */
package app.playback.listeners;

import android.os.Handler;
import android.os.Message;

import com.jalderen.player.PBMyPlayerActivity;

public class PlayerMessageHandler extends Handler {
    public final PBMyPlayerActivity activity;

    /**
     * The implicit no-argument Handler constructor binds to the Looper of the creating thread, so
     * that thread must have one.
     */
    public PlayerMessageHandler(PBMyPlayerActivity act) {
        activity = act;
    }

    @Override
    public void handleMessage(Message msg) {
        System.out.println("---==handmessage-me");
        switch (msg.what) {
            case 1:
                System.out.println("vitamio -- http");
                // msg.obj must be non-null, because its toString result is used as the URL.
                PBMyPlayerActivity.playSystemUrl(activity, msg.obj.toString());
                break;
            case 2:
                System.out.println("vitamio -- udp first play");
                PBMyPlayerActivity.playSystemUrl(activity, msg.obj.toString());
                break;
            case 3:
                System.out.println("vitamio -- udp switch play");
                PBMyPlayerActivity.switchSystemUrl(activity, msg.obj.toString());
                break;
            case 4:
                System.out.println("vitamio -- http switch play");
                PBMyPlayerActivity.switchSystemUrl(activity, msg.obj.toString());
                break;
        }
    }
}

/*
 * APlayer callback for the end of an open attempt; it writes a marker line to standard output and
 * holds the playback activity passed in.
 */
package app.playback.listeners;

import com.veltato.aplayerandroid.APlayerAndroid;
import com.jalderen.player.PBMyPlayerActivity;

public class OpenCompleteListener implements APlayerAndroid.OnOpenCompleteListener {

    public final PBMyPlayerActivity activity;
    public OpenCompleteListener(PBMyPlayerActivity mainActivity) {
        activity = mainActivity;
    }
    @Override
    public void onOpenComplete(boolean param) {
        System.out.println("onOpenComplete......");
    }
}

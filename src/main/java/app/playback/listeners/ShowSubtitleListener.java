/*
 * APlayer subtitle callback that writes a marker line to standard output when the player delivers
 * subtitle text; it holds the activity it was built with.
 */
package app.playback.listeners;

import com.veltato.aplayerandroid.APlayerAndroid;
import com.jalderen.player.PBMyPlayerActivity;

public class ShowSubtitleListener implements APlayerAndroid.OnShowSubtitleListener {

    public final PBMyPlayerActivity activity;

    public ShowSubtitleListener(PBMyPlayerActivity mainActivity) {
        activity = mainActivity;
    }
    @Override
    public void onShowSubtitle(String subTitle) {
        System.out.println("onShowSubtitle......");
    }

}

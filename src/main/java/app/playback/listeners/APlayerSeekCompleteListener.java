/*
 * Restarts APlayer playback when a seek finishes, then hides the top loading indicator and clears
 * the activity's loadVisible flag, which ChannelInfoTask and PositionUpdater also read.
 */
package app.playback.listeners;

import com.veltato.aplayerandroid.APlayerAndroid;
import com.jalderen.player.PBMyPlayerActivity;

public class APlayerSeekCompleteListener implements APlayerAndroid.OnSeekCompleteListener {

    public final PBMyPlayerActivity activity;

    public APlayerSeekCompleteListener(PBMyPlayerActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onSeekComplete() {
        System.out.println("onSeekComplete......");
        // This resumes the player that OpenSuccessListener paused before it set a saved history
        // position.
        PBMyPlayerActivity.getAPlayer(activity).play();
        activity.setTopLoadVisibility(8);
        activity.loadVisible = false;
    }
}

package app.playback.listeners;

import com.veltato.aplayerandroid.APlayerAndroid;
import com.jalderen.player.PBMyPlayerActivity;

public class SeekCompleteListener2 implements APlayerAndroid.OnSeekCompleteListener {

    public final PBMyPlayerActivity activity;

    public SeekCompleteListener2(PBMyPlayerActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onSeekComplete() {
        System.out.println("onSeekComplete......");
        PBMyPlayerActivity.getAPlayer(activity).play();
        activity.setTopLoadVisibility(8);
        activity.loadVisible = false;
    }
}

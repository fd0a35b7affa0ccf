/*
 * Runnable that starts playback: it shows the surface view, initializes the TV player, sets the
 * activity's current URL as the data source and prepares the player.
 */
package app.player;

import android.view.View;

import com.live.palyer.MyPlayerActivity;

public class StartPlaybackTask implements Runnable {
    public final MyPlayerActivity activity;

    public StartPlaybackTask(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MyPlayerActivity.getSurfaceView(activity).setVisibility(View.VISIBLE);
        // The player must be initialized before getTvPlayer is used to set the source.
        MyPlayerActivity.callInitTvPlayer(activity);
        MyPlayerActivity.getTvPlayer(activity).setDataSource(activity.currentPlayUrl);
        MyPlayerActivity.getTvPlayer(activity).prepare();
    }
}

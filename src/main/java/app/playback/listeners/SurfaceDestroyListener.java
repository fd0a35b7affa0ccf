/*
 * APlayer callback for destruction of its drawing surface; it writes a marker line to standard
 * output and holds the activity it was built with.
 */
package app.playback.listeners;

import com.veltato.aplayerandroid.APlayerAndroid;
import com.jalderen.player.PBMyPlayerActivity;

public class SurfaceDestroyListener implements APlayerAndroid.OnSurfaceDestroyListener {

    public final PBMyPlayerActivity activity;

    public SurfaceDestroyListener(PBMyPlayerActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onSurfaceDestroy() {
        System.out.println("onSurfaceDestroy......");
    }
}

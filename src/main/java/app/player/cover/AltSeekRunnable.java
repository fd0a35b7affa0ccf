/*
 * Sends a pending seek from the alt controller cover as an event. The cover's seek position works
 * as a flag: any negative value means no seek is pending.
 */
package app.player.cover;

import android.os.Bundle;
import android.util.Log;

import com.kk.taurus.playerbase.event.BundlePool;

public class AltSeekRunnable implements Runnable {
    public final AltControllerCover controller;

    public AltSeekRunnable(AltControllerCover controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (AltControllerCover.seekPositionOf(controller) < 0)
            return;

        Bundle bundle = BundlePool.obtain();
        bundle.putInt("int_data", AltControllerCover.seekPositionOf(controller));
        Log.d("TvControllerCover", "seek: "+AltControllerCover.seekPositionOf(controller));
        controller.sendEvent(bundle);
        // Resetting to -1 after sending turns a repeated run into a no-op until a new position is
        // stored.
        AltControllerCover.setSeekPositionOf(controller, -1);
    }
}

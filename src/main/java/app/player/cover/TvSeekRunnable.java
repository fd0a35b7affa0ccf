/*
 * Sends a pending seek from the TV controller cover as an event. The cover's seek position works
 * as a flag: any negative value means no seek is pending.
 */
package app.player.cover;

import android.os.Bundle;
import android.util.Log;

import com.kk.taurus.playerbase.event.BundlePool;

public class TvSeekRunnable implements Runnable {
    public final TvControllerCover controller;

    public TvSeekRunnable(TvControllerCover controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (TvControllerCover.seekPositionOf(controller) < 0)
            return;

        Bundle bundle = BundlePool.obtain();
        bundle.putInt("int_data", TvControllerCover.seekPositionOf(controller));
        Log.d("TvControllerCover", "seek: "+TvControllerCover.seekPositionOf(controller));
        controller.sendEvent(bundle);
        // Resetting to -1 after sending turns a repeated run into a no-op until a new position is
        // stored.
        TvControllerCover.setSeekPositionOf(controller, -1);
    }
}

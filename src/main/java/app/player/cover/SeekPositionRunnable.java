/*
 * Puts the GestureCover's seek position into a pooled Bundle under "int_data" and passes it to the
 * cover's dispatchBundle. A negative position sends nothing.
 */
package app.player.cover;

import android.os.Bundle;

import com.calvemex.android.player.cover.GestureCover;

import com.kk.taurus.playerbase.event.BundlePool;

/*
 *发送seek位置
 */
public class SeekPositionRunnable implements Runnable {
    private final GestureCover cover;

    public SeekPositionRunnable(GestureCover cover) {
        this.cover = cover;
    }

    @Override
    public void run() {
        if (GestureCover.getSeekPosition(cover)<0){return;}
        Bundle bundle = BundlePool.obtain();
        bundle.putInt("int_data", GestureCover.getSeekPosition(cover));
        cover.dispatchBundle(bundle);
    }

}

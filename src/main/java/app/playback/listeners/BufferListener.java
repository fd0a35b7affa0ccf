/*
 * Buffering callback that the APlayer calls with a buffering percentage; it holds the playback
 * activity it was built with.
 */
package app.playback.listeners;

import com.veltato.aplayerandroid.APlayerAndroid;
import com.jalderen.player.PBMyPlayerActivity;

public class BufferListener implements APlayerAndroid.OnBufferListener {

    public final PBMyPlayerActivity activity;

    public BufferListener(PBMyPlayerActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onBuffer(int bufferPercent) {
    }
}

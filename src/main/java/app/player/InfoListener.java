/*
 * MediaPlayer info listener that handles nothing; returning false reports every info event to the
 * player as unhandled.
 */
package app.player;

import android.media.MediaPlayer;

public class InfoListener implements MediaPlayer.OnInfoListener {
    public final VideoViewPreparedListener owner;

    public InfoListener(VideoViewPreparedListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onInfo(MediaPlayer player, int what, int extra) {
        return false;
    }
}

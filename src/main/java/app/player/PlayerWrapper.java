/*
 * Wraps one IjkMediaPlayer with a small integer state, so that prepare, start and stop reach the
 * native player only from allowed states. The static block loads the native libraries when the
 * class is first used, and it logs a failure rather than throwing. Callers run init, then
 * setDataSource, then prepare. When the player reports it is prepared, onPrepared starts playback
 * and then notifies mPreparedListener. destroy stops playback, detaches the surface, releases the
 * player and clears the reference, so a later init builds a fresh player.
 */
package app.player;

import android.util.Log;

import java.io.IOException;

import app.player.data.PlayerConfig;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class PlayerWrapper implements IMediaPlayer.OnPreparedListener {

    static {
        try {
            System.out.println("---init ijkso");
            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_profileBegin("libijkplayer.so");
            IjkMediaPlayer.native_profileEnd();
            Log.d("hxl", "Init native file success");
        } catch (Exception e) {
            Log.d("hxl", "Init native file fail");
        }
    }

    public IMediaPlayer mPlayer;

    /**
     * Optional callback; by the time it is told, playback has already been started.
     */
    public IMediaPlayer.OnPreparedListener mPreparedListener;
    // playback state: 0 idle, 1 preparing, 2 prepared, 3 started, 5 stopped
    public int state = 0;

    public void destroy() {
        stop();
        if (mPlayer != null) {
            mPlayer.setSurface(null);
            mPlayer.release();
        }
        mPlayer = null;
    }

    public IMediaPlayer getPlayer() {
        return mPlayer;
    }

    /**
     * State is reset even when a player already exists. Options are applied only when a new player
     * is built, so a change to PlayerConfig.decoderType takes effect only after destroy and init.
     */
    public void init() {
        state = 0;
        if (null == mPlayer) {
            mPlayer = new IjkMediaPlayer();
            mPlayer.setOnPreparedListener(this);
            mPlayer.setOnInfoListener(new NoOpInfoListener(this));
            applyOptions();
        }
    }

    @Override
    public void onPrepared(IMediaPlayer arg0) {
        state = 2;
        start();
        if (null != mPreparedListener) {
            mPreparedListener.onPrepared(arg0);
        }
    }

    public void prepare() {
        if (null == mPlayer) return;
        // Prepare runs only from idle or stopped, so a second call while preparing or playing is
        // ignored.
        if (state == 0 || state == 5) {
            mPlayer.prepareAsync();
            state = 1;
        }
    }

    /**
     * Call this only after init, because mPlayer is used here without a null check; an IOException
     * is only printed, not rethrown.
     */
    public void setDataSource(String path) {
        try {
            mPlayer.setDataSource(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike destroy, this keeps the reference and the surface, so mPlayer stays non-null after
     * the release.
     */
    public void release() {
        stop();
        if (null != mPlayer) mPlayer.release();
    }

    public final void start() {
        if (null == mPlayer) return;
        if (state == 2 || state == 4) {
            mPlayer.start();
            state = 3;
        }
    }

    public void stop() {
        if (null == mPlayer) return;
        if (state == 3 || state == 4) {
            mPlayer.stop();
            state = 5;
        }
    }

    public final void applyOptions() {
        if (mPlayer instanceof IjkMediaPlayer) {
            IjkMediaPlayer player = (IjkMediaPlayer) mPlayer;

            // decoder type 2 turns on MediaCodec hardware decoding
            if (PlayerConfig.decoderType == 2) {
                player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1);
            } else {
                player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0);
            }

            player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 50);
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-all-videos", 1);
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1);
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 1);
        }
    }
}

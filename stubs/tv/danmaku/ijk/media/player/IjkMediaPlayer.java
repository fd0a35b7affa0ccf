/*
 * Stand-in for ijkplayer's IjkMediaPlayer (tv.danmaku.ijk.media.player, a native FFmpeg player; not
 * served by any registry): the members the app calls, handing playback to android.media.MediaPlayer.
 * There is no native library to load, so loadLibrariesOnce and the native_* calls do nothing, and the
 * FFmpeg options given with setOption have no MediaPlayer counterpart and are ignored. As ijkplayer does,
 * calls made in a state the engine can't serve are ignored instead of throwing.
 */
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

public class IjkMediaPlayer implements IMediaPlayer {

    public static final int OPT_CATEGORY_PLAYER = 4;

    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private boolean prepared = false;
    private boolean released = false;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnInfoListener onInfoListener;

    public IjkMediaPlayer() {
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(IjkMediaPlayer.this);
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(IjkMediaPlayer.this);
                }
            }
        });
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                if (onBufferingUpdateListener != null) {
                    onBufferingUpdateListener.onBufferingUpdate(IjkMediaPlayer.this, percent);
                }
            }
        });
        mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                if (onSeekCompleteListener != null) {
                    onSeekCompleteListener.onSeekComplete(IjkMediaPlayer.this);
                }
            }
        });
        mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                return onInfoListener != null && onInfoListener.onInfo(IjkMediaPlayer.this, what, extra);
            }
        });
    }

    /** ijkplayer loads libijkffmpeg/libijksdl/libijkplayer here; MediaPlayer needs nothing loaded. */
    public static void loadLibrariesOnce(Object libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }

    public static void native_setLogLevel(int level) {
    }

    public void setOption(int category, String name, long value) {
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        if (released) return;
        mediaPlayer.setDisplay(sh);
    }

    @Override
    public void setSurface(Surface surface) {
        if (released) return;
        mediaPlayer.setSurface(surface);
    }

    public void setVolume(float leftVolume, float rightVolume) {
        if (released) return;
        mediaPlayer.setVolume(leftVolume, rightVolume);
    }

    /** MediaPlayer plays at a speed from Android 6.0 on. */
    public void setSpeed(float speed) {
        if (released || !prepared || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
    }

    /** The tracks as MediaPlayer reports them (ijkplayer's IjkTrackInfo has the same type and language). */
    public MediaPlayer.TrackInfo[] getTrackInfo() {
        if (released || !prepared) return new MediaPlayer.TrackInfo[0];
        return mediaPlayer.getTrackInfo();
    }

    public void selectTrack(int track) {
        if (released || !prepared) return;
        mediaPlayer.selectTrack(track);
    }

    @Override
    public void setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        prepared = false;
        mediaPlayer.setDataSource(path);
    }

    @Override
    public void setDataSource(Context context, Uri uri) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        prepared = false;
        mediaPlayer.setDataSource(context, uri);
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        if (released) return;
        try {
            mediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            // ijkplayer ignores a prepare in the wrong state
        }
    }

    @Override
    public void start() throws IllegalStateException {
        if (released || !prepared) return;
        mediaPlayer.start();
    }

    @Override
    public void stop() throws IllegalStateException {
        if (released) return;
        try {
            mediaPlayer.stop();
        } catch (IllegalStateException e) {
            // stop before a source was set
        }
        prepared = false;
    }

    @Override
    public void pause() throws IllegalStateException {
        if (released || !prepared) return;
        mediaPlayer.pause();
    }

    @Override
    public boolean isPlaying() {
        if (released) return false;
        try {
            return mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    @Override
    public void seekTo(long msec) throws IllegalStateException {
        if (released || !prepared) return;
        mediaPlayer.seekTo((int) msec);
    }

    @Override
    public long getCurrentPosition() {
        if (released || !prepared) return 0;
        try {
            return mediaPlayer.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public long getDuration() {
        if (released || !prepared) return 0;
        try {
            return mediaPlayer.getDuration();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public void release() {
        if (released) return;
        released = true;
        prepared = false;
        mediaPlayer.release();
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }
}

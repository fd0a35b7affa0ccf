/*
 * Stand-in for the APlayer SDK's com.veltato.aplayerandroid.APlayerAndroid (a vendor player engine,
 * not served by any registry): the members the app calls. The vendor engine, with
 * useSystemPlayer(true), plays through Android's MediaPlayer; this stand-in always does so.
 * States as the SDK numbers them: 0 read (idle or closed), 1 opening, 2 pausing, 3 paused,
 * 4 playing, 5 play, 6 closing. open() prepares the address and reports onOpenSuccess in the
 * paused state (play() starts it); the end of the media is reported as onPlayComplete("0x0"),
 * close() as "0x1" and errors as "0x8000000N".
 */
package com.veltato.aplayerandroid;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class APlayerAndroid {

    public static final int READ = 0;
    public static final int OPENING = 1;
    public static final int PAUSED = 3;
    public static final int PLAYING = 4;
    public static final int CLOSEING = 6;

    public static final String PLAYRE_RESULT_COMPLETE = "0x0";
    public static final String PLAYRE_RESULT_CLOSE = "0x1";
    public static final String PLAYRE_RESULT_OPENRROR = "0x80000001";
    public static final String PLAYRE_RESULT_READEFRAMERROR = "0x80000003";

    public interface OnOpenSuccessListener {
        void onOpenSuccess();
    }

    public interface OnPlayStateChangeListener {
        void onPlayStateChange(int nCurrentState, int nPreState);
    }

    public interface OnOpenCompleteListener {
        void onOpenComplete(boolean isOpenSuccess);
    }

    public interface OnPlayCompleteListener {
        void onPlayComplete(String playRet);
    }

    public interface OnBufferListener {
        void onBuffer(int progress);
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete();
    }

    public interface OnSurfaceDestroyListener {
        void onSurfaceDestroy();
    }

    public interface OnShowSubtitleListener {
        void onShowSubtitle(String subtitle);
    }

    private MediaPlayer mediaPlayer;
    private SurfaceView surfaceView;
    private boolean useSystemPlayer = true;
    private int state = READ;

    private OnOpenSuccessListener onOpenSuccessListener;
    private OnPlayStateChangeListener onPlayStateChangeListener;
    private OnOpenCompleteListener onOpenCompleteListener;
    private OnPlayCompleteListener onPlayCompleteListener;
    private OnBufferListener onBufferListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnSurfaceDestroyListener onSurfaceDestroyListener;
    private OnShowSubtitleListener onShowSubtitleListener;

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(holder);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(null);
            }
            if (onSurfaceDestroyListener != null) {
                onSurfaceDestroyListener.onSurfaceDestroy();
            }
        }
    };

    public APlayerAndroid() {
    }

    /** The vendor engine can decode itself or hand over to MediaPlayer; this stand-in always hands over. */
    public void useSystemPlayer(boolean use) {
        useSystemPlayer = use;
    }

    public void setView(SurfaceView view) {
        if (surfaceView != null) {
            surfaceView.getHolder().removeCallback(surfaceCallback);
        }
        surfaceView = view;
        if (surfaceView != null) {
            surfaceView.getHolder().addCallback(surfaceCallback);
        }
    }

    public int open(String url) {
        releasePlayer();
        final MediaPlayer mp = new MediaPlayer();
        mediaPlayer = mp;
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                if (player != mediaPlayer) return;
                setState(PAUSED);
                if (onOpenSuccessListener != null) {
                    onOpenSuccessListener.onOpenSuccess();
                }
                if (onOpenCompleteListener != null) {
                    onOpenCompleteListener.onOpenComplete(true);
                }
            }
        });
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                if (player != mediaPlayer) return;
                setState(READ);
                if (onPlayCompleteListener != null) {
                    onPlayCompleteListener.onPlayComplete(PLAYRE_RESULT_COMPLETE);
                }
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer player, int what, int extra) {
                if (player != mediaPlayer) return true;
                fail(state == OPENING ? PLAYRE_RESULT_OPENRROR : PLAYRE_RESULT_READEFRAMERROR);
                return true;
            }
        });
        mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer player) {
                if (player != mediaPlayer) return;
                if (onSeekCompleteListener != null) {
                    onSeekCompleteListener.onSeekComplete();
                }
            }
        });
        mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer player, int percent) {
                if (player != mediaPlayer) return;
                if (onBufferListener != null) {
                    onBufferListener.onBuffer(percent);
                }
            }
        });
        setState(OPENING);
        try {
            mp.setDataSource(url);
            if (surfaceView != null && surfaceView.getHolder().getSurface() != null
                    && surfaceView.getHolder().getSurface().isValid()) {
                mp.setDisplay(surfaceView.getHolder());
            }
            mp.prepareAsync();
        } catch (Exception e) {
            fail(PLAYRE_RESULT_OPENRROR);
            return -1;
        }
        return 0;
    }

    public int play() {
        if (mediaPlayer == null || (state != PAUSED && state != PLAYING)) return -1;
        mediaPlayer.start();
        setState(PLAYING);
        return 0;
    }

    public int pause() {
        if (mediaPlayer == null || state != PLAYING) return -1;
        mediaPlayer.pause();
        setState(PAUSED);
        return 0;
    }

    public int close() {
        if (mediaPlayer == null) return -1;
        setState(CLOSEING);
        releasePlayer();
        setState(READ);
        if (onPlayCompleteListener != null) {
            onPlayCompleteListener.onPlayComplete(PLAYRE_RESULT_CLOSE);
        }
        return 0;
    }

    /** Frees the engine; no listener is called any more. */
    public void destroy() {
        onOpenSuccessListener = null;
        onPlayStateChangeListener = null;
        onOpenCompleteListener = null;
        onPlayCompleteListener = null;
        onBufferListener = null;
        onSeekCompleteListener = null;
        onSurfaceDestroyListener = null;
        onShowSubtitleListener = null;
        releasePlayer();
        state = READ;
        setView(null);
    }

    public int getState() {
        return state;
    }

    /** Position in ms. */
    public int getPosition() {
        if (mediaPlayer == null || state == READ || state == OPENING) return 0;
        try {
            return mediaPlayer.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    /** Seeks to a position in ms; onSeekComplete follows. */
    public int setPosition(int msec) {
        if (mediaPlayer == null || state == READ || state == OPENING) return -1;
        mediaPlayer.seekTo(msec);
        return 0;
    }

    /** Duration in ms. */
    public int getDuration() {
        if (mediaPlayer == null || state == READ || state == OPENING) return 0;
        try {
            return mediaPlayer.getDuration();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public void setOnOpenSuccessListener(OnOpenSuccessListener listener) {
        onOpenSuccessListener = listener;
    }

    public void setOnPlayStateChangeListener(OnPlayStateChangeListener listener) {
        onPlayStateChangeListener = listener;
    }

    public void setOnOpenCompleteListener(OnOpenCompleteListener listener) {
        onOpenCompleteListener = listener;
    }

    public void setOnPlayCompleteListener(OnPlayCompleteListener listener) {
        onPlayCompleteListener = listener;
    }

    public void setOnBufferListener(OnBufferListener listener) {
        onBufferListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void setOnSurfaceDestroyListener(OnSurfaceDestroyListener listener) {
        onSurfaceDestroyListener = listener;
    }

    public void setOnShowSubtitleListener(OnShowSubtitleListener listener) {
        onShowSubtitleListener = listener;
    }

    private void setState(int newState) {
        int before = state;
        state = newState;
        if (before != newState && onPlayStateChangeListener != null) {
            onPlayStateChangeListener.onPlayStateChange(newState, before);
        }
    }

    private void fail(String playRet) {
        boolean opening = state == OPENING;
        releasePlayer();
        setState(READ);
        if (opening && onOpenCompleteListener != null) {
            onOpenCompleteListener.onOpenComplete(false);
        }
        if (onPlayCompleteListener != null) {
            onPlayCompleteListener.onPlayComplete(playRet);
        }
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            MediaPlayer mp = mediaPlayer;
            mediaPlayer = null;
            try {
                mp.release();
            } catch (Exception e) {
                // already released
            }
        }
    }
}

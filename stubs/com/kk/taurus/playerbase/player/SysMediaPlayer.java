/*
 * Stand-in for PlayerBase (com.kk.taurus.playerbase, a fork of jiajunhui/PlayerBase; not served by any registry):
 * plan 0, decoding with Android's MediaPlayer.
 */
package com.kk.taurus.playerbase.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.BundlePool;
import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.event.OnErrorEventListener;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.log.PLog;

import java.util.Collections;
import java.util.Map;

public class SysMediaPlayer extends BaseInternalPlayer {

    private static final String TAG = "SysMediaPlayer";

    private final Context mContext;
    private MediaPlayer mMediaPlayer;
    private int mTargetState = STATE_IDLE;
    private int mStartSeekPos;

    public SysMediaPlayer(Context context) {
        mContext = context.getApplicationContext();
    }

    @Override
    public void setDataSource(DataSource dataSource) {
        try {
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
            } else {
                mMediaPlayer.reset();
            }
            mTargetState = STATE_IDLE;
            mMediaPlayer.setOnPreparedListener(mp -> onPrepared());
            mMediaPlayer.setOnCompletionListener(mp -> {
                updateStatus(STATE_PLAYBACK_COMPLETE);
                mTargetState = STATE_PLAYBACK_COMPLETE;
                submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE, null);
            });
            mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
                PLog.e(TAG, "error " + what + "," + extra);
                updateStatus(STATE_ERROR);
                mTargetState = STATE_ERROR;
                submitErrorEvent(OnErrorEventListener.ERROR_EVENT_COMMON, null);
                return true;
            });
            mMediaPlayer.setOnInfoListener((mp, what, extra) -> {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START, null);
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_START, null);
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_END, null);
                }
                return true;
            });
            mMediaPlayer.setOnBufferingUpdateListener((mp, percent) -> mBufferPercentage = percent);
            mMediaPlayer.setOnSeekCompleteListener(mp ->
                    submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_COMPLETE, null));
            mMediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
                Bundle bundle = BundlePool.obtain();
                bundle.putInt(EventKey.INT_ARG1, width);
                bundle.putInt(EventKey.INT_ARG2, height);
                submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_SIZE_CHANGE, bundle);
            });
            String data = dataSource.getData();
            if (dataSource.getExtra() != null) {
                mMediaPlayer.setDataSource(mContext, Uri.parse(data), dataSource.getExtra());
            } else {
                mMediaPlayer.setDataSource(data);
            }
            updateStatus(STATE_INITIALIZED);
            mMediaPlayer.prepareAsync();
            Bundle bundle = BundlePool.obtain();
            bundle.putSerializable(EventKey.SERIALIZABLE_DATA, dataSource);
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET, bundle);
        } catch (Exception e) {
            PLog.e(TAG, "setDataSource " + e);
            updateStatus(STATE_ERROR);
            mTargetState = STATE_ERROR;
            submitErrorEvent(OnErrorEventListener.ERROR_EVENT_IO, null);
        }
    }

    private void onPrepared() {
        updateStatus(STATE_PREPARED);
        submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED, null);
        if (mStartSeekPos > 0) {
            mMediaPlayer.seekTo(mStartSeekPos);
            mStartSeekPos = 0;
        }
        if (mTargetState == STATE_STARTED) {
            start();
        }
    }

    @Override
    public void setDisplay(SurfaceHolder surfaceHolder) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(surfaceHolder);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void setVolume(float left, float right) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(left, right);
        }
    }

    @Override
    public void setSpeed(float speed) {
        if (mMediaPlayer != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && available()) {
            try {
                PlaybackParams params = mMediaPlayer.getPlaybackParams();
                mMediaPlayer.setPlaybackParams(params.setSpeed(speed));
            } catch (Exception e) {
                PLog.e(TAG, "setSpeed " + e);
            }
        }
    }

    @Override
    public Map<Integer, String> getAudioTracks() {
        return mMediaPlayer != null && available() ? audioTracks(mMediaPlayer.getTrackInfo()) : Collections.emptyMap();
    }

    @Override
    public void selectAudioTrack(int index) {
        if (mMediaPlayer != null && available()) {
            mMediaPlayer.selectTrack(index);
        }
    }

    @Override
    public boolean isPlaying() {
        return mMediaPlayer != null && getState() != STATE_ERROR && getState() != STATE_END && mMediaPlayer.isPlaying();
    }

    @Override
    public int getCurrentPosition() {
        return mMediaPlayer != null && available() ? mMediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        return mMediaPlayer != null && available() ? mMediaPlayer.getDuration() : 0;
    }

    @Override
    public void start() {
        int state = getState();
        if (mMediaPlayer != null && (state == STATE_PREPARED || state == STATE_PAUSED || state == STATE_PLAYBACK_COMPLETE)) {
            mMediaPlayer.start();
            updateStatus(STATE_STARTED);
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_START, null);
        }
        mTargetState = STATE_STARTED;
    }

    @Override
    public void start(int msc) {
        if (getState() == STATE_PREPARED && msc > 0) {
            mMediaPlayer.seekTo(msc);
        } else {
            mStartSeekPos = msc;
        }
        start();
    }

    @Override
    public void pause() {
        if (mMediaPlayer != null && getState() == STATE_STARTED) {
            mMediaPlayer.pause();
            updateStatus(STATE_PAUSED);
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE, null);
        }
        mTargetState = STATE_PAUSED;
    }

    @Override
    public void resume() {
        if (mMediaPlayer != null && getState() == STATE_PAUSED) {
            mMediaPlayer.start();
            updateStatus(STATE_STARTED);
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_RESUME, null);
        }
        mTargetState = STATE_STARTED;
    }

    @Override
    public void seekTo(int msc) {
        if (mMediaPlayer != null && available()) {
            mMediaPlayer.seekTo(msc);
            Bundle bundle = BundlePool.obtain();
            bundle.putInt(EventKey.INT_DATA, msc);
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_TO, bundle);
        }
    }

    @Override
    public void stop() {
        if (mMediaPlayer != null && available()) {
            mMediaPlayer.stop();
            updateStatus(STATE_STOPPED);
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_STOP, null);
        }
        mTargetState = STATE_STOPPED;
    }

    @Override
    public void destroy() {
        if (mMediaPlayer != null) {
            mMediaPlayer.setOnPreparedListener(null);
            mMediaPlayer.setOnCompletionListener(null);
            mMediaPlayer.setOnErrorListener(null);
            mMediaPlayer.setOnInfoListener(null);
            mMediaPlayer.release();
            mMediaPlayer = null;
            updateStatus(STATE_END);
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DESTROY, null);
        }
    }
}

/*
 * Stand-in for PlayerBase (com.kk.taurus.playerbase, a fork of jiajunhui/PlayerBase; not served by any registry):
 * plan 1, decoding with ijkplayer (IjkMediaPlayer).
 */
package com.kk.taurus.playerbase.player;

import android.content.Context;
import android.net.Uri;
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

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkPlayer extends BaseInternalPlayer {

    private static final String TAG = "IjkPlayer";

    private final Context mContext;
    private IjkMediaPlayer mMediaPlayer;
    private SurfaceHolder mSurfaceHolder;
    private Surface mSurface;
    private int mTargetState = STATE_IDLE;
    private int mStartSeekPos;
    private float mVolumeLeft = 1f;
    private float mVolumeRight = 1f;

    public IjkPlayer(Context context) {
        mContext = context.getApplicationContext();
    }

    @Override
    public void setDataSource(DataSource dataSource) {
        try {
            releasePlayer();
            mTargetState = STATE_IDLE;
            mMediaPlayer = new IjkMediaPlayer();
            mMediaPlayer.setVolume(mVolumeLeft, mVolumeRight);
            mMediaPlayer.setOnPreparedListener(mp -> onPrepared());
            mMediaPlayer.setOnCompletionListener(mp -> {
                updateStatus(STATE_PLAYBACK_COMPLETE);
                mTargetState = STATE_PLAYBACK_COMPLETE;
                submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE, null);
            });
            mMediaPlayer.setOnInfoListener((mp, what, extra) -> {
                if (what == 3) {
                    submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START, null);
                } else if (what == 701) {
                    submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_START, null);
                } else if (what == 702) {
                    submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_END, null);
                }
                return true;
            });
            mMediaPlayer.setOnBufferingUpdateListener((mp, percent) -> mBufferPercentage = percent);
            mMediaPlayer.setOnSeekCompleteListener(mp ->
                    submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_COMPLETE, null));
            if (mSurfaceHolder != null) {
                mMediaPlayer.setDisplay(mSurfaceHolder);
            } else if (mSurface != null) {
                mMediaPlayer.setSurface(mSurface);
            }
            String data = dataSource.getData();
            if (data != null && data.contains("://")) {
                mMediaPlayer.setDataSource(mContext, Uri.parse(data));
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
        mSurfaceHolder = surfaceHolder;
        mSurface = null;
        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(surfaceHolder);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        mSurface = surface;
        mSurfaceHolder = null;
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(surface);
        }
    }

    /** Kept for the player of the next data source. */
    @Override
    public void setVolume(float left, float right) {
        mVolumeLeft = left;
        mVolumeRight = right;
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(left, right);
        }
    }

    @Override
    public void setSpeed(float speed) {
        if (mMediaPlayer != null && available()) {
            mMediaPlayer.setSpeed(speed);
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
        return mMediaPlayer != null && available() && mMediaPlayer.isPlaying();
    }

    @Override
    public int getCurrentPosition() {
        return mMediaPlayer != null && available() ? (int) mMediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        return mMediaPlayer != null && available() ? (int) mMediaPlayer.getDuration() : 0;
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
        releasePlayer();
        updateStatus(STATE_END);
        submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DESTROY, null);
    }

    private void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.setOnPreparedListener(null);
            mMediaPlayer.setOnCompletionListener(null);
            mMediaPlayer.setOnInfoListener(null);
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}

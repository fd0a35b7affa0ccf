/*
 * Stand-in for PlayerBase (com.kk.taurus.playerbase, a fork of jiajunhui/PlayerBase; not served by any registry):
 * the base of the decoders (kernels): state, and the player/error events they send.
 */
package com.kk.taurus.playerbase.player;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.BundlePool;
import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.event.OnErrorEventListener;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseInternalPlayer implements IPlayer {

    private int mCurrentState = STATE_IDLE;
    private OnPlayerEventListener mOnPlayerEventListener;
    private OnErrorEventListener mOnErrorEventListener;
    private boolean mRenderStarted;
    private boolean mBuffering;
    protected int mBufferPercentage;

    public abstract void setDataSource(DataSource dataSource);

    public abstract void setDisplay(SurfaceHolder surfaceHolder);

    public abstract void setSurface(Surface surface);

    public abstract void setVolume(float left, float right);

    public abstract void setSpeed(float speed);

    /** The audio tracks of the source: the kernel's track index and the track's language. */
    public abstract Map<Integer, String> getAudioTracks();

    public abstract void selectAudioTrack(int index);

    public abstract boolean isPlaying();

    public abstract int getCurrentPosition();

    public abstract int getDuration();

    public abstract void start();

    /** Starts and seeks to msc (ms) once prepared. */
    public abstract void start(int msc);

    public abstract void pause();

    public abstract void resume();

    public abstract void seekTo(int msc);

    public abstract void stop();

    public abstract void destroy();

    public final void setOnPlayerEventListener(OnPlayerEventListener listener) {
        mOnPlayerEventListener = listener;
    }

    public final void setOnErrorEventListener(OnErrorEventListener listener) {
        mOnErrorEventListener = listener;
    }

    public final int getState() {
        return mCurrentState;
    }

    public int getBufferPercentage() {
        return mBufferPercentage;
    }

    public boolean isBuffering() {
        return mBuffering;
    }

    protected final void updateStatus(int status) {
        mCurrentState = status;
        Bundle bundle = BundlePool.obtain();
        bundle.putInt(EventKey.INT_DATA, status);
        submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_STATUS_CHANGE, bundle);
    }

    protected final void submitPlayerEvent(int eventCode, Bundle bundle) {
        if (eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET) {
            mRenderStarted = false;
            mBuffering = false;
        } else if (eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START) {
            mRenderStarted = true;
        } else if (eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_START) {
            mBuffering = true;
        } else if (eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_END) {
            mBuffering = false;
        }
        if (mOnPlayerEventListener != null) {
            mOnPlayerEventListener.onPlayerEvent(eventCode, bundle);
        }
    }

    /** Sends the render start once per source (for kernels that don't report it, when playback advances). */
    public final void submitRenderStartOnce() {
        if (!mRenderStarted) {
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START, null);
        }
    }

    protected final void submitErrorEvent(int eventCode, Bundle bundle) {
        mBuffering = false;
        if (mOnErrorEventListener != null) {
            mOnErrorEventListener.onErrorEvent(eventCode, bundle);
        }
    }

    /** The audio tracks among MediaPlayer's tracks (the kernels that decode with it). */
    protected static Map<Integer, String> audioTracks(MediaPlayer.TrackInfo[] trackInfo) {
        Map<Integer, String> tracks = new LinkedHashMap<>();
        for (int i = 0; i < trackInfo.length; i++) {
            if (trackInfo[i].getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                tracks.put(i, trackInfo[i].getLanguage());
            }
        }
        return tracks;
    }

    protected final boolean available() {
        return mCurrentState != STATE_END && mCurrentState != STATE_ERROR && mCurrentState != STATE_IDLE
                && mCurrentState != STATE_INITIALIZED && mCurrentState != STATE_STOPPED;
    }
}

/*
 * Stand-in for PlayerBase (com.kk.taurus.playerbase, a fork of jiajunhui/PlayerBase; not served by any registry):
 * plan 2, decoding with ExoPlayer (SimpleExoPlayer).
 */
package com.kk.taurus.playerbase.player;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.video.VideoSize;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.BundlePool;
import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.event.OnErrorEventListener;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.log.PLog;

import java.util.LinkedHashMap;
import java.util.Map;

public class ExoMediaPlayer extends BaseInternalPlayer {

    private static final String TAG = "ExoMediaPlayer";

    private final Context mContext;
    private SimpleExoPlayer mPlayer;
    private DefaultTrackSelector mTrackSelector;
    private boolean mPrepared;
    private boolean mSeeking;
    private boolean mBufferingShown;
    private int mStartSeekPos;

    public ExoMediaPlayer(Context context) {
        mContext = context.getApplicationContext();
    }

    private final Player.Listener mListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            if (state == Player.STATE_BUFFERING) {
                if (mPrepared && !mBufferingShown) {
                    mBufferingShown = true;
                    submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_START, null);
                }
            } else if (state == Player.STATE_READY) {
                if (!mPrepared) {
                    mPrepared = true;
                    updateStatus(STATE_PREPARED);
                    submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED, null);
                    if (mStartSeekPos > 0) {
                        mPlayer.seekTo(mStartSeekPos);
                        mStartSeekPos = 0;
                    }
                    if (mPlayer.getPlayWhenReady()) {
                        updateStatus(STATE_STARTED);
                        submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_START, null);
                    }
                }
                if (mBufferingShown) {
                    mBufferingShown = false;
                    submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_END, null);
                }
                if (mSeeking) {
                    mSeeking = false;
                    submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_COMPLETE, null);
                }
            } else if (state == Player.STATE_ENDED) {
                updateStatus(STATE_PLAYBACK_COMPLETE);
                submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE, null);
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            PLog.e(TAG, "error " + error);
            updateStatus(STATE_ERROR);
            submitErrorEvent(OnErrorEventListener.ERROR_EVENT_COMMON, null);
        }

        @Override
        public void onRenderedFirstFrame() {
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START, null);
        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            Bundle bundle = BundlePool.obtain();
            bundle.putInt(EventKey.INT_ARG1, videoSize.width);
            bundle.putInt(EventKey.INT_ARG2, videoSize.height);
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_SIZE_CHANGE, bundle);
        }
    };

    private SimpleExoPlayer player() {
        if (mPlayer == null) {
            buildPlayer(null);
        }
        return mPlayer;
    }

    /** A new player whose http requests carry the given headers (none when null). */
    private void buildPlayer(Map<String, String> headers) {
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(true);
        if (headers != null) {
            httpFactory.setDefaultRequestProperties(headers);
        }
        mTrackSelector = new DefaultTrackSelector(mContext);
        mPlayer = new SimpleExoPlayer.Builder(mContext)
                .setTrackSelector(mTrackSelector)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(new DefaultDataSourceFactory(mContext, httpFactory)))
                .build();
        mPlayer.addListener(mListener);
    }

    @Override
    public void setDataSource(DataSource dataSource) {
        try {
            if (dataSource.getExtra() != null) {
                if (mPlayer != null) {
                    mPlayer.release();
                }
                buildPlayer(dataSource.getExtra());
            }
            SimpleExoPlayer player = player();
            player.stop();
            mPrepared = false;
            mSeeking = false;
            mBufferingShown = false;
            player.setPlayWhenReady(false);
            player.setMediaItem(MediaItem.fromUri(Uri.parse(dataSource.getData())));
            updateStatus(STATE_INITIALIZED);
            player.prepare();
            Bundle bundle = BundlePool.obtain();
            bundle.putSerializable(EventKey.SERIALIZABLE_DATA, dataSource);
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET, bundle);
        } catch (Exception e) {
            PLog.e(TAG, "setDataSource " + e);
            updateStatus(STATE_ERROR);
            submitErrorEvent(OnErrorEventListener.ERROR_EVENT_IO, null);
        }
    }

    @Override
    public void setDisplay(SurfaceHolder surfaceHolder) {
        player().setVideoSurfaceHolder(surfaceHolder);
    }

    @Override
    public void setSurface(Surface surface) {
        player().setVideoSurface(surface);
    }

    @Override
    public void setVolume(float left, float right) {
        player().setVolume(Math.max(left, right));
    }

    @Override
    public void setSpeed(float speed) {
        player().setPlaybackParameters(new PlaybackParameters(speed));
    }

    /** The track groups of the audio renderer (index: the group), as the track selector mapped them. */
    @Override
    public Map<Integer, String> getAudioTracks() {
        Map<Integer, String> tracks = new LinkedHashMap<>();
        int renderer = audioRenderer();
        if (renderer >= 0) {
            TrackGroupArray groups = mTrackSelector.getCurrentMappedTrackInfo().getTrackGroups(renderer);
            for (int i = 0; i < groups.length; i++) {
                String language = groups.get(i).getFormat(0).language;
                tracks.put(i, language == null ? C.LANGUAGE_UNDETERMINED : language);
            }
        }
        return tracks;
    }

    @Override
    public void selectAudioTrack(int index) {
        int renderer = audioRenderer();
        if (renderer >= 0) {
            TrackGroupArray groups = mTrackSelector.getCurrentMappedTrackInfo().getTrackGroups(renderer);
            mTrackSelector.setParameters(mTrackSelector.buildUponParameters()
                    .setSelectionOverride(renderer, groups, new DefaultTrackSelector.SelectionOverride(index, 0)));
        }
    }

    /** The renderer that plays the audio of the prepared source (-1: none). */
    private int audioRenderer() {
        MappingTrackSelector.MappedTrackInfo info = mTrackSelector == null ? null : mTrackSelector.getCurrentMappedTrackInfo();
        for (int i = 0; info != null && i < info.getRendererCount(); i++) {
            if (info.getRendererType(i) == C.TRACK_TYPE_AUDIO) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    @Override
    public int getCurrentPosition() {
        return mPlayer == null ? 0 : (int) mPlayer.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return mPlayer == null || !mPrepared ? 0 : (int) Math.max(0, mPlayer.getDuration());
    }

    @Override
    public int getBufferPercentage() {
        return mPlayer == null ? 0 : mPlayer.getBufferedPercentage();
    }

    @Override
    public void start() {
        if (mPlayer == null) {
            return;
        }
        if (getState() == STATE_PLAYBACK_COMPLETE) {
            mPlayer.seekTo(0);
        }
        mPlayer.setPlayWhenReady(true);
        if (mPrepared) {
            updateStatus(STATE_STARTED);
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_START, null);
        }
    }

    @Override
    public void start(int msc) {
        if (mPrepared && msc > 0) {
            seekTo(msc);
        } else {
            mStartSeekPos = msc;
        }
        start();
    }

    @Override
    public void pause() {
        if (mPlayer != null && getState() == STATE_STARTED) {
            mPlayer.setPlayWhenReady(false);
            updateStatus(STATE_PAUSED);
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE, null);
        }
    }

    @Override
    public void resume() {
        if (mPlayer != null && getState() == STATE_PAUSED) {
            mPlayer.setPlayWhenReady(true);
            updateStatus(STATE_STARTED);
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_RESUME, null);
        }
    }

    @Override
    public void seekTo(int msc) {
        if (mPlayer != null && mPrepared) {
            mSeeking = true;
            mPlayer.seekTo(msc);
            Bundle bundle = BundlePool.obtain();
            bundle.putInt(EventKey.INT_DATA, msc);
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_TO, bundle);
        }
    }

    @Override
    public void stop() {
        if (mPlayer != null) {
            mPrepared = false;
            mPlayer.stop();
            updateStatus(STATE_STOPPED);
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_STOP, null);
        }
    }

    @Override
    public void destroy() {
        if (mPlayer != null) {
            mPlayer.removeListener(mListener);
            mPlayer.release();
            mPlayer = null;
            mPrepared = false;
            updateStatus(STATE_END);
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DESTROY, null);
        }
    }
}

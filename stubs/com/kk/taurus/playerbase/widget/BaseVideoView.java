/*
 * Stand-in for PlayerBase (com.kk.taurus.playerbase, a fork of jiajunhui/PlayerBase; not served by any registry):
 * the video view: a render and the covers of a receiver group over it; the data source goes through the
 * data provider (if any) and is decoded by the kernel of PlayerConfig's default plan (0 MediaPlayer,
 * 1 ijkplayer, 2 ExoPlayer); the player, error and cover events are dispatched to the covers, the event
 * handler and the listeners.
 */
package com.kk.taurus.playerbase.widget;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.config.DecoderPlan;
import com.kk.taurus.playerbase.config.PlayerConfig;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.BundlePool;
import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.event.OnErrorEventListener;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.log.PLog;
import com.kk.taurus.playerbase.player.BaseInternalPlayer;
import com.kk.taurus.playerbase.player.ExoMediaPlayer;
import com.kk.taurus.playerbase.player.IPlayer;
import com.kk.taurus.playerbase.player.IjkPlayer;
import com.kk.taurus.playerbase.player.SysMediaPlayer;
import com.kk.taurus.playerbase.provider.IDataProvider;
import com.kk.taurus.playerbase.receiver.IReceiverGroup;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;
import com.kk.taurus.playerbase.receiver.PlayerStateGetter;
import com.kk.taurus.playerbase.render.IRender;
import com.kk.taurus.playerbase.render.RenderSurfaceView;
import com.kk.taurus.playerbase.render.RenderTextureView;

import java.util.Collections;
import java.util.Map;

public class BaseVideoView extends FrameLayout implements PlayerStateGetter {

    private static final String TAG = "BaseVideoView";
    private static final int TIMER_INTERVAL = 1000;

    private final SuperContainer mSuperContainer;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private BaseInternalPlayer mPlayer;
    private int mPlayerPlanId = -1;
    private IRender mRender;
    private int mRenderType = IRender.RENDER_TYPE_SURFACE_VIEW;
    private float mVolumeLeft = 1f;
    private float mVolumeRight = 1f;

    private IDataProvider mDataProvider;
    private DataSource mDataSource;
    private int mStartPos;

    private OnVideoViewEventHandler mEventHandler;

    private long mLastRxBytes = -1;
    private long mLastRxTime;
    private boolean mTimerRunning;

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSuperContainer = new SuperContainer(context);
        mSuperContainer.setStateGetter(this);
        mSuperContainer.setOnReceiverEventListener(mInternalReceiverEventListener);
        addView(mSuperContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setRenderType(mRenderType);
    }

    // ---- events ----

    private final OnPlayerEventListener mInternalPlayerEventListener = new OnPlayerEventListener() {
        @Override
        public void onPlayerEvent(int eventCode, Bundle bundle) {
            if (eventCode == PLAYER_EVENT_ON_VIDEO_SIZE_CHANGE && bundle != null && mRender != null) {
                mRender.updateVideoSize(bundle.getInt(EventKey.INT_ARG1), bundle.getInt(EventKey.INT_ARG2));
            } else if (eventCode == PLAYER_EVENT_ON_START || eventCode == PLAYER_EVENT_ON_RESUME) {
                startTimer();
            } else if (eventCode == PLAYER_EVENT_ON_PLAY_COMPLETE || eventCode == PLAYER_EVENT_ON_STOP
                    || eventCode == PLAYER_EVENT_ON_DESTROY) {
                stopTimer();
            }
            dispatchPlayEvent(eventCode, bundle);
        }
    };

    private final OnErrorEventListener mInternalErrorEventListener = new OnErrorEventListener() {
        @Override
        public void onErrorEvent(int eventCode, Bundle bundle) {
            PLog.e(TAG, "onError : code = " + eventCode);
            stopTimer();
            dispatchErrorEvent(eventCode, bundle);
        }
    };

    private final OnReceiverEventListener mInternalReceiverEventListener = new OnReceiverEventListener() {
        @Override
        public void onReceiverEvent(int eventCode, Bundle bundle) {
            if (mEventHandler != null) {
                mEventHandler.onAssistHandle(BaseVideoView.this, eventCode, bundle);
            }
        }
    };

    private final IDataProvider.OnProviderListener mOnProviderListener = new IDataProvider.OnProviderListener() {
        @Override
        public void onProviderDataStart() {
            dispatchPlayEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PROVIDER_DATA_START, null);
        }

        @Override
        public void onProviderDataSuccess(int code, Bundle bundle) {
            if (code == IDataProvider.PROVIDER_CODE_SUCCESS_MEDIA_DATA && bundle != null) {
                Object data = bundle.getSerializable(EventKey.SERIALIZABLE_DATA);
                if (data instanceof DataSource) {
                    DataSource dataSource = (DataSource) data;
                    dispatchPlayEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PROVIDER_DATA_SUCCESS, bundle);
                    playDataSource(dataSource, dataSource.getStartPos() > 0 ? dataSource.getStartPos() : mStartPos);
                }
            }
        }

        @Override
        public void onProviderError(int code, Bundle bundle) {
            dispatchPlayEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PROVIDER_DATA_ERROR, bundle);
            dispatchErrorEvent(OnErrorEventListener.ERROR_EVENT_DATA_PROVIDER_ERROR, bundle);
        }
    };

    private void dispatchPlayEvent(final int eventCode, final Bundle bundle) {
        IReceiverGroup group = mSuperContainer.getReceiverGroup();
        if (group != null) {
            group.forEach(receiver -> receiver.onPlayerEvent(eventCode, bundle));
        }
    }

    private void dispatchErrorEvent(final int eventCode, final Bundle bundle) {
        IReceiverGroup group = mSuperContainer.getReceiverGroup();
        if (group != null) {
            group.forEach(receiver -> receiver.onErrorEvent(eventCode, bundle));
        }
    }

    private final Runnable mTimerRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mTimerRunning || mPlayer == null) {
                return;
            }
            int position = mPlayer.getCurrentPosition();
            if (mPlayer.getState() == IPlayer.STATE_STARTED && position > 0) {
                mPlayer.submitRenderStartOnce();
            }
            Bundle bundle = BundlePool.obtain();
            bundle.putInt(EventKey.INT_ARG1, position);
            bundle.putInt(EventKey.INT_ARG2, mPlayer.getDuration());
            bundle.putInt(EventKey.INT_ARG3, mPlayer.getBufferPercentage());
            dispatchPlayEvent(OnPlayerEventListener.PLAYER_EVENT_ON_TIMER_UPDATE, bundle);
            mHandler.postDelayed(this, TIMER_INTERVAL);
        }
    };

    private void startTimer() {
        if (!mTimerRunning) {
            mTimerRunning = true;
            mHandler.postDelayed(mTimerRunnable, TIMER_INTERVAL);
        }
    }

    private void stopTimer() {
        mTimerRunning = false;
        mHandler.removeCallbacks(mTimerRunnable);
    }

    // ---- decoder ----

    /** Switches to the kernel of plan planId (0 MediaPlayer, 1 ijkplayer, 2 ExoPlayer). */
    public boolean switchDecoder(int planId) {
        if (mPlayer != null && mPlayerPlanId == planId) {
            return false;
        }
        releasePlayer();
        mPlayer = createPlayer(planId);
        mPlayer.setOnPlayerEventListener(mInternalPlayerEventListener);
        mPlayer.setOnErrorEventListener(mInternalErrorEventListener);
        mPlayer.setVolume(mVolumeLeft, mVolumeRight);
        bindRender();
        return true;
    }

    private BaseInternalPlayer createPlayer(int planId) {
        Context context = getContext();
        DecoderPlan plan = PlayerConfig.getPlan(planId);
        if (plan == null) {
            plan = PlayerConfig.getDefaultPlan();
        }
        mPlayerPlanId = plan.getIdNumber();
        String classPath = plan.getClassPath();
        if (SysMediaPlayer.class.getName().equals(classPath)) {
            return new SysMediaPlayer(context);
        } else if (IjkPlayer.class.getName().equals(classPath)) {
            return new IjkPlayer(context);
        } else if (ExoMediaPlayer.class.getName().equals(classPath)) {
            return new ExoMediaPlayer(context);
        }
        try {
            return (BaseInternalPlayer) Class.forName(classPath).getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            PLog.e(TAG, "decoder plan " + planId + " : " + e);
            mPlayerPlanId = PlayerConfig.DEFAULT_PLAN_ID;
            return new SysMediaPlayer(context);
        }
    }

    private void releasePlayer() {
        if (mPlayer != null) {
            stopTimer();
            mPlayer.destroy();
            mPlayer.setOnPlayerEventListener(null);
            mPlayer.setOnErrorEventListener(null);
            mPlayer = null;
        }
    }

    private void bindRender() {
        if (mRender instanceof RenderSurfaceView) {
            ((RenderSurfaceView) mRender).bindPlayer(mPlayer);
        } else if (mRender instanceof RenderTextureView) {
            ((RenderTextureView) mRender).bindPlayer(mPlayer);
        }
    }

    private void playDataSource(DataSource dataSource, int startPos) {
        switchDecoder(PlayerConfig.getDefaultPlanId());
        mPlayer.setDataSource(dataSource);
        mPlayer.start(startPos);
    }

    // ---- setup ----

    /** 0 TextureView, 1 SurfaceView. */
    public void setRenderType(int renderType) {
        if (mRender != null && mRenderType == renderType) {
            return;
        }
        mRenderType = renderType;
        if (mRender != null) {
            mRender.release();
        }
        RenderSurfaceView.PlayerSource source = () -> mPlayer;
        mRender = renderType == IRender.RENDER_TYPE_TEXTURE_VIEW
                ? new RenderTextureView(getContext(), source)
                : new RenderSurfaceView(getContext(), source);
        mSuperContainer.setRenderView(mRender.getRenderView());
        bindRender();
    }

    public IRender getRender() {
        return mRender;
    }

    public SuperContainer getSuperContainer() {
        return mSuperContainer;
    }

    public void setReceiverGroup(IReceiverGroup receiverGroup) {
        mSuperContainer.setReceiverGroup(receiverGroup);
    }

    public IReceiverGroup getReceiverGroup() {
        return mSuperContainer.getReceiverGroup();
    }

    public void setEventHandler(OnVideoViewEventHandler eventHandler) {
        mEventHandler = eventHandler;
    }

    public void setDataProvider(IDataProvider dataProvider) {
        if (mDataProvider != null) {
            mDataProvider.setOnProviderListener(null);
            mDataProvider.destroy();
        }
        mDataProvider = dataProvider;
        if (dataProvider != null) {
            dataProvider.setOnProviderListener(mOnProviderListener);
        }
    }

    public void setDataSource(DataSource dataSource) {
        mDataSource = dataSource;
    }

    public DataSource getDataSource() {
        return mDataSource;
    }

    public void setVolume(float left, float right) {
        mVolumeLeft = left;
        mVolumeRight = right;
        if (mPlayer != null) {
            mPlayer.setVolume(left, right);
        }
    }

    public void setSpeed(float speed) {
        if (mPlayer != null) {
            mPlayer.setSpeed(speed);
        }
    }

    /** The kernel's audio tracks: track index and language. */
    public Map<Integer, String> getAudioTracks() {
        return mPlayer == null ? Collections.emptyMap() : mPlayer.getAudioTracks();
    }

    public void selectAudioTrack(int index) {
        if (mPlayer != null) {
            mPlayer.selectAudioTrack(index);
        }
    }

    // ---- control ----

    public void start() {
        start(0);
    }

    /** Plays the data source from msc: through the data provider when there is one. */
    public void start(int msc) {
        if (mDataSource == null) {
            return;
        }
        mStartPos = msc;
        if (mDataProvider != null) {
            mDataProvider.handleSourceData(mDataSource);
        } else {
            playDataSource(mDataSource, msc > 0 ? msc : mDataSource.getStartPos());
        }
    }

    public void rePlay(int msc) {
        if (mDataSource != null) {
            if (mDataProvider != null) {
                mDataProvider.cancel();
            }
            start(msc);
        }
    }

    public void pause() {
        if (mPlayer != null) {
            mPlayer.pause();
        }
    }

    public void resume() {
        if (mPlayer != null) {
            mPlayer.resume();
        }
    }

    public void seekTo(int msc) {
        if (mPlayer != null) {
            mPlayer.seekTo(msc);
        }
    }

    public void stop() {
        if (mDataProvider != null) {
            mDataProvider.cancel();
        }
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    public void stopPlayback() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mHandler.post(this::stopPlayback);
            return;
        }
        stopTimer();
        if (mDataProvider != null) {
            mDataProvider.setOnProviderListener(null);
            mDataProvider.destroy();
            mDataProvider = null;
        }
        releasePlayer();
        if (mRender != null) {
            mRender.release();
        }
        mSuperContainer.removeReceiverGroup();
    }

    /** In full screen (key events enabled on the super container) the covers get the remote keys first. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return mSuperContainer.dispatchCoverKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    // ---- state ----

    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    public boolean isInPlaybackState() {
        int state = getState();
        return state != IPlayer.STATE_END && state != IPlayer.STATE_ERROR && state != IPlayer.STATE_IDLE
                && state != IPlayer.STATE_INITIALIZED && state != IPlayer.STATE_STOPPED;
    }

    @Override
    public int getState() {
        return mPlayer == null ? IPlayer.STATE_IDLE : mPlayer.getState();
    }

    @Override
    public int getCurrentPosition() {
        return mPlayer == null ? 0 : mPlayer.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return mPlayer == null ? 0 : mPlayer.getDuration();
    }

    @Override
    public int getBufferPercentage() {
        return mPlayer == null ? 0 : mPlayer.getBufferPercentage();
    }

    @Override
    public boolean isBuffering() {
        return mPlayer != null && mPlayer.isBuffering();
    }

    /** Bytes per second the app received since the previous call (TrafficStats of this uid). */
    @Override
    public synchronized long getNetSpeed(Context context) {
        long rxBytes = TrafficStats.getUidRxBytes(Process.myUid());
        if (rxBytes == TrafficStats.UNSUPPORTED) {
            rxBytes = TrafficStats.getTotalRxBytes();
        }
        long now = System.currentTimeMillis();
        long speed = 0;
        if (mLastRxBytes >= 0 && now > mLastRxTime && rxBytes >= mLastRxBytes) {
            speed = (rxBytes - mLastRxBytes) * 1000 / (now - mLastRxTime);
        }
        mLastRxBytes = rxBytes;
        mLastRxTime = now;
        return speed;
    }
}

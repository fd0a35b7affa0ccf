package com.calvemex.android.player.cover;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.BundlePool;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.yby.v10.mercury.tv.R;

import java.util.Locale;

import butterknife.Unbinder;

/*
 * 播放控制层：返回、标题、播放/暂停、进度、快退/快进、重播、全屏切换；5 秒无操作自动隐藏
 */
public class ControllerCover extends BaseCover {

    public static final int MSG_CODE_DELAY_HIDDEN_CONTROLLER = 101;
    public static final int SEEK_STEP = 15000;

    public View mTopContainer;
    public View mBottomContainer;
    public ImageView mBackIcon;
    public TextView mTopTitle;
    public ImageView mStateIcon;
    public ImageView mSwitchScreen;
    public ImageView mRewind;
    public ImageView mForward;
    public ImageView mReplay;
    public TextView mCurrTime;
    public TextView mTotalTime;
    public SeekBar mSeekBar;

    public Unbinder unbinder;

    public int mSeekProgress = -1;
    public boolean mTimerUpdateProgressEnable = true;

    public final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_CODE_DELAY_HIDDEN_CONTROLLER) {
                setControllerState(false);
            }
        }
    };

    public final Runnable mSeekEventRunnable = new Runnable() {
        @Override
        public void run() {
            if (mSeekProgress < 0) {
                return;
            }
            Bundle bundle = BundlePool.obtain();
            bundle.putInt("int_data", mSeekProgress);
            requestSeek(bundle);
        }
    };

    public ControllerCover(Context context) {
        super(context);
    }

    @Override
    public View onCreateCoverView(Context context) {
        FrameLayout root = new FrameLayout(context);

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setBackgroundColor(0x66000000);
        mBackIcon = icon(context, R.id.cover_player_controller_image_view_back_icon, android.R.drawable.ic_menu_revert);
        top.addView(mBackIcon);
        mTopTitle = new TextView(context);
        mTopTitle.setTextColor(Color.WHITE);
        top.addView(mTopTitle);
        root.addView(top, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mTopContainer = top;

        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        bottom.setBackgroundColor(0x66000000);
        mStateIcon = icon(context, R.id.cover_player_controller_image_view_play_state, android.R.drawable.ic_media_pause);
        bottom.addView(mStateIcon);
        mRewind = icon(context, R.id.cover_player_controller_image_view_rewind, android.R.drawable.ic_media_rew);
        bottom.addView(mRewind);
        mForward = icon(context, R.id.cover_player_controller_image_view_forward, android.R.drawable.ic_media_ff);
        bottom.addView(mForward);
        mCurrTime = new TextView(context);
        mCurrTime.setTextColor(Color.WHITE);
        bottom.addView(mCurrTime);
        mSeekBar = new SeekBar(context);
        bottom.addView(mSeekBar, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        mTotalTime = new TextView(context);
        mTotalTime.setTextColor(Color.WHITE);
        bottom.addView(mTotalTime);
        mReplay = icon(context, R.id.cover_player_controller_image_view_replay, android.R.drawable.ic_menu_rotate);
        bottom.addView(mReplay);
        mSwitchScreen = icon(context, R.id.cover_player_controller_image_view_switch_screen, android.R.drawable.ic_menu_crop);
        bottom.addView(mSwitchScreen);
        root.addView(bottom, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mBottomContainer = bottom;

        top.setVisibility(View.GONE);
        bottom.setVisibility(View.GONE);
        return root;
    }

    private static ImageView icon(Context context, int id, int res) {
        ImageView view = new ImageView(context);
        view.setId(id);
        view.setImageResource(res);
        view.setFocusable(true);
        view.setClickable(true);
        return view;
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        unbinder = new ControllerCover_ViewBinding(this, getView());
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    updateUI(progress, seekBar.getMax());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                sendSeekEvent(seekBar.getProgress());
            }
        });
    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
        mHandler.removeCallbacksAndMessages(null);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.cover_player_controller_image_view_back_icon) {
            notifyReceiverEvent(-100, null);
        } else if (id == R.id.cover_player_controller_image_view_play_state) {
            boolean selected = mStateIcon.isSelected();
            if (selected) {
                requestResume(null);
            } else {
                requestPause(null);
            }
            mStateIcon.setSelected(!selected);
        } else if (id == R.id.cover_player_controller_image_view_switch_screen) {
            notifyReceiverEvent(-104, null);
        } else if (id == R.id.cover_player_controller_image_view_rewind) {
            sendSeekEvent(Math.max(0, currentPosition() - SEEK_STEP));
        } else if (id == R.id.cover_player_controller_image_view_forward) {
            sendSeekEvent(currentPosition() + SEEK_STEP);
        } else if (id == R.id.cover_player_controller_image_view_replay) {
            requestReplay(null);
        }
        sendDelayHiddenMessage();
    }

    private int currentPosition() {
        return getPlayerStateGetter() == null ? 0 : getPlayerStateGetter().getCurrentPosition();
    }

    public void sendSeekEvent(int progress) {
        mTimerUpdateProgressEnable = false;
        mSeekProgress = progress;
        mHandler.removeCallbacks(mSeekEventRunnable);
        mHandler.postDelayed(mSeekEventRunnable, 300);
    }

    public void sendDelayHiddenMessage() {
        mHandler.removeMessages(MSG_CODE_DELAY_HIDDEN_CONTROLLER);
        mHandler.sendEmptyMessageDelayed(MSG_CODE_DELAY_HIDDEN_CONTROLLER, 5000);
    }

    public void setControllerState(boolean state) {
        if (state) {
            sendDelayHiddenMessage();
        } else {
            mHandler.removeMessages(MSG_CODE_DELAY_HIDDEN_CONTROLLER);
        }
        boolean topEnable = getGroupValue() == null || getGroupValue().getBoolean("controller_top_enable", true);
        mTopContainer.setVisibility(state && topEnable ? View.VISIBLE : View.GONE);
        mBottomContainer.setVisibility(state ? View.VISIBLE : View.GONE);
    }

    public void updateUI(int curr, int duration) {
        mSeekBar.setMax(duration);
        mSeekBar.setProgress(curr);
        mCurrTime.setText(formatTime(curr));
        mTotalTime.setText(formatTime(duration));
    }

    public static String formatTime(int ms) {
        int totalSeconds = Math.max(0, ms / 1000);
        int hours = totalSeconds / 3600;
        int minutes = totalSeconds / 60 % 60;
        int seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case -99001:
                mSeekBar.setProgress(0);
                mSeekBar.setSecondaryProgress(0);
                DataSource data = bundle == null ? null : (DataSource) bundle.getSerializable("serializable_data");
                if (data != null && data.getTitle() != null) {
                    mTopTitle.setText(data.getTitle());
                }
                break;
            case -99019:
                if (bundle != null && mTimerUpdateProgressEnable) {
                    updateUI(bundle.getInt("int_arg1"), bundle.getInt("int_arg2"));
                    mSeekBar.setSecondaryProgress(bundle.getInt("int_arg3") * mSeekBar.getMax() / 100);
                }
                break;
            case -99031:
                if (bundle != null) {
                    int state = bundle.getInt("int_data");
                    mStateIcon.setSelected(state == 4);
                    mStateIcon.setImageResource(state == 4 ? android.R.drawable.ic_media_play : android.R.drawable.ic_media_pause);
                }
                break;
            case -99014:
            case -99015:
                mTimerUpdateProgressEnable = true;
                break;
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public int getCoverLevel() {
        return levelLow(1);
    }
}

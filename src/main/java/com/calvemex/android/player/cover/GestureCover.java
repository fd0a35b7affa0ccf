package com.calvemex.android.player.cover;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kk.taurus.playerbase.receiver.BaseCover;

import app.player.cover.CoverDataListener;
import app.player.cover.CoverSizeLayoutListener;
import app.player.cover.SeekPositionRunnable;

/*
 * 手势层：横向滑动快进快退，右侧上下滑动调音量，左侧上下滑动调亮度
 */
public class GestureCover extends BaseCover {

    public TextView mStateText;

    public int mWidth;
    public int mHeight;
    public int mSeekProgress = -1;
    public boolean mGestureEnable = true;
    public boolean mHorizontalSlide;
    public boolean mRightVerticalSlide;
    public boolean mFirstTouch;
    public int mStartPosition;
    public int mStartVolume;
    public int mMaxVolume;
    public float mBrightness = -1f;

    public AudioManager mAudioManager;
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public final Runnable mSeekEventRunnable = new SeekPositionRunnable(this);
    public final CoverDataListener mOnGroupValueUpdateListener = new CoverDataListener(this);
    public GestureDetector mGestureDetector;

    public GestureCover(Context context) {
        super(context);
    }

    @Override
    public View onCreateCoverView(Context context) {
        FrameLayout root = new FrameLayout(context);
        mStateText = new TextView(context);
        mStateText.setTextColor(Color.WHITE);
        mStateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mStateText.setBackgroundColor(0x88000000);
        mStateText.setPadding(20, 10, 20, 10);
        mStateText.setVisibility(View.GONE);
        root.addView(mStateText, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    public static void handleLandscape(GestureCover cover) {
        cover.getView().getViewTreeObserver().addOnGlobalLayoutListener(new CoverSizeLayoutListener(cover));
    }

    public static void setViewWidth(GestureCover cover, int width) {
        cover.mWidth = width;
    }

    public static void setViewHeight(GestureCover cover, int height) {
        cover.mHeight = height;
    }

    public static int getSeekPosition(GestureCover cover) {
        return cover.mSeekProgress;
    }

    public void dispatchBundle(Bundle bundle) {
        requestSeek(bundle);
    }

    public void setGestureEnable(boolean enable) {
        mGestureEnable = enable;
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (mAudioManager != null) {
            mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }
        handleLandscape(this);
        if (getGroupValue() != null) {
            getGroupValue().registerOnGroupValueUpdateListener(mOnGroupValueUpdateListener);
        }
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                mFirstTouch = true;
                mHorizontalSlide = false;
                mStartPosition = getPlayerStateGetter() == null ? 0 : getPlayerStateGetter().getCurrentPosition();
                mStartVolume = mAudioManager == null ? 0 : mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                return mGestureEnable;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // a tap is the click of the video's layout (full screen)
                android.view.ViewParent parent = getView().getParent();
                while (parent instanceof View && !((View) parent).isClickable()) {
                    parent = parent.getParent();
                }
                if (parent instanceof View) {
                    ((View) parent).performClick();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!mGestureEnable || e1 == null) {
                    return false;
                }
                float deltaX = e2.getX() - e1.getX();
                float deltaY = e1.getY() - e2.getY();
                if (mFirstTouch) {
                    mHorizontalSlide = Math.abs(distanceX) >= Math.abs(distanceY);
                    mRightVerticalSlide = e1.getX() > mWidth * 0.5f;
                    mFirstTouch = false;
                }
                if (mHorizontalSlide) {
                    onHorizontalSlide(deltaX / Math.max(1, mWidth));
                } else if (mRightVerticalSlide) {
                    onRightVerticalSlide(deltaY / Math.max(1, mHeight));
                } else {
                    onLeftVerticalSlide(deltaY / Math.max(1, mHeight));
                }
                return true;
            }
        });
        getView().setOnTouchListener((v, event) -> {
            if (!mGestureEnable) {
                return false;
            }
            boolean handled = mGestureDetector.onTouchEvent(event);
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                onEndGesture();
            }
            return handled;
        });
    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
        if (getGroupValue() != null) {
            getGroupValue().unregisterOnGroupValueUpdateListener(mOnGroupValueUpdateListener);
        }
        mHandler.removeCallbacksAndMessages(null);
        getView().setOnTouchListener(null);
    }

    public void onHorizontalSlide(float percent) {
        if (getPlayerStateGetter() == null) {
            return;
        }
        int duration = getPlayerStateGetter().getDuration();
        if (duration <= 0) {
            return;
        }
        long delta = (long) (Math.min(100, duration / 1000) * percent * 1000);
        int target = (int) Math.max(0, Math.min(duration, mStartPosition + delta));
        mSeekProgress = target;
        showState(ControllerCover.formatTime(target) + "/" + ControllerCover.formatTime(duration));
    }

    public void onRightVerticalSlide(float percent) {
        if (mAudioManager == null || mMaxVolume <= 0) {
            return;
        }
        int index = (int) (percent * mMaxVolume) + mStartVolume;
        index = Math.max(0, Math.min(mMaxVolume, index));
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
        showState("音量 " + (index * 100 / mMaxVolume) + "%");
    }

    public void onLeftVerticalSlide(float percent) {
        if (!(getContext() instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) getContext();
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        if (mBrightness < 0) {
            mBrightness = lp.screenBrightness < 0 ? 0.5f : lp.screenBrightness;
        }
        float brightness = Math.max(0.01f, Math.min(1f, mBrightness + percent));
        lp.screenBrightness = brightness;
        activity.getWindow().setAttributes(lp);
        showState("亮度 " + (int) (brightness * 100) + "%");
    }

    public void onEndGesture() {
        mBrightness = -1f;
        mStateText.setVisibility(View.GONE);
        if (mSeekProgress >= 0 && mHorizontalSlide) {
            mHandler.removeCallbacks(mSeekEventRunnable);
            mHandler.postDelayed(mSeekEventRunnable, 300);
        }
        mHorizontalSlide = false;
    }

    public void showState(String text) {
        mStateText.setText(text);
        mStateText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case -99001:
                mSeekProgress = -1;
                setGestureEnable(true);
                break;
            case -99014:
                mSeekProgress = -1;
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
        return levelLow(0);
    }
}

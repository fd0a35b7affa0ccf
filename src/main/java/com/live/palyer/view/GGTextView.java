package com.live.palyer.view;

import android.content.Context;
import android.os.Parcel;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

/**
 * 滚动广告文字：从屏幕右侧移到左侧，startScroll(时长) 后隐藏
 */
public class GGTextView extends TextView {
    private int screenWidth;

    public GGTextView(Context context) {
        super(context);
    }

    public GGTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GGTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 取屏幕宽度作为滚动起点 */
    public void init(WindowManager windowManager) {
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        setSingleLine(true);
    }

    /** 滚动显示 durationMs 毫秒，每趟约 10 秒，结束后隐藏 */
    public void startScroll(long durationMs) {
        clearAnimation();
        setVisibility(View.VISIBLE);
        float textWidth = getPaint().measureText(getText().toString());
        TranslateAnimation animation = new TranslateAnimation(screenWidth, -textWidth, 0, 0);
        animation.setInterpolator(new LinearInterpolator());
        long pass = 10000L;
        animation.setDuration(pass);
        animation.setRepeatCount(durationMs > pass ? (int) (durationMs / pass) - 1 : 0);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        startAnimation(animation);
    }

    /** 保存的状态，由 GGTextViewSavedStateCreator 从 Parcel 还原 */
    public static class GGTextViewSavedState extends View.BaseSavedState {
        public GGTextViewSavedState(Parcel source, ClassLoader loader) {
            super(source, loader);
        }
    }
}

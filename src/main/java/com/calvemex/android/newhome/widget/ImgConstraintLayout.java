package com.calvemex.android.newhome.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.home.widget.TranslateAlphaListener;
import app.home.widget.VisibilityAnimatorListener;

/**
 * Focusable poster card of the home rows: when it gets the focus a light band sweeps once over it
 * (TranslateAlphaListener moves and fades the band, VisibilityAnimatorListener shows and hides it).
 */
public class ImgConstraintLayout extends ConstraintLayout {
    public View lightView;
    public ValueAnimator sweepAnimator;

    public ImgConstraintLayout(Context context) {
        this(context, null);
    }

    public ImgConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImgConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusable(true);
        setClipChildren(true);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        onFocusChange(this, gainFocus);
    }

    public void startSweep() {
        int width = getWidth();
        if (width <= 0) {
            return;
        }
        if (lightView == null) {
            lightView = new View(getContext());
            lightView.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{0x00FFFFFF, 0x66FFFFFF, 0x00FFFFFF}));
            lightView.setVisibility(View.GONE);
            addView(lightView, new LayoutParams(width / 3, getHeight()));
        }
        if (sweepAnimator != null) {
            sweepAnimator.cancel();
        }
        sweepAnimator = ValueAnimator.ofFloat(-width, width);
        sweepAnimator.setDuration(800);
        sweepAnimator.addUpdateListener(new TranslateAlphaListener(this, lightView, width));
        sweepAnimator.addListener(new VisibilityAnimatorListener(this, lightView));
        sweepAnimator.start();
    }

    /** Focus change forwarded by a presenter (TypeSevenPresenter): the same sweep as onFocusChanged. */
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            startSweep();
        } else if (sweepAnimator != null) {
            sweepAnimator.cancel();
        }
    }
}

package com.calvemex.android.player.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import app.animation2.Animation01EndListener;
import app.animation2.Animation02EndListener;
import app.animation2.ControlPointUpdater;
import app.animation2.SecondControlPointUpdater;

/**
 * A smiling mouth: a curve from the left corner (leftControlY) through the bottom control point
 * (bottomControlY) to the right corner (rightControlY). Animation 01 moves the corners down and the
 * bottom up to a straight line, animation 02 back to the smile; each starts the other when it ends.
 */
public class SmileView extends View {

    public float leftControlY;
    public float rightControlY;
    public float bottomControlY;
    public float[] leftControlLimit = new float[2];
    public float[] bottomControlLimit = new float[2];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public SmileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        leftControlLimit[0] = h * 0.3f;
        leftControlLimit[1] = h * 0.5f;
        bottomControlLimit[0] = h * 0.5f;
        bottomControlLimit[1] = h * 0.9f;
        leftControlY = leftControlLimit[0];
        rightControlY = leftControlY;
        bottomControlY = bottomControlLimit[1];
    }

    public void startAnimation01() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.addUpdateListener(new ControlPointUpdater(this, leftControlLimit[1] - leftControlLimit[0], bottomControlLimit[1] - bottomControlLimit[0]));
        animator.addListener(new Animation02EndListener(this));
        animator.start();
    }

    public void startAnimation02() {
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(1000);
        animator.addUpdateListener(new SecondControlPointUpdater(this, leftControlLimit[1] - leftControlLimit[0], bottomControlLimit[1] - bottomControlLimit[0]));
        animator.addListener(new Animation01EndListener(this));
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        path.moveTo(getWidth() * 0.2f, leftControlY);
        path.quadTo(getWidth() * 0.5f, bottomControlY, getWidth() * 0.8f, rightControlY);
        canvas.drawPath(path, paint);
    }
}

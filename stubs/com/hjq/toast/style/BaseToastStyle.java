/*
 * Stand-in for BaseToastStyle (com.hjq:toast, the ToastUtils library, not served by any registry):
 * the look of a toast (corner radius, padding, gravity and y offset, colours, text size), with
 * plain defaults that subclasses override; app.toast.ToastUtils reads it to style its toasts.
 */
package com.hjq.toast.style;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;

public abstract class BaseToastStyle {

    private final Context mContext;

    public BaseToastStyle(Context context) {
        mContext = context;
    }

    /** Corner radius of the background, in px. */
    public int getCornerRadius() {
        return dp2px(4);
    }

    /** Left and right padding, in px. */
    public int getPaddingStart() {
        return dp2px(24);
    }

    /** Top and bottom padding, in px. */
    public int getPaddingTop() {
        return dp2px(16);
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    /** Offset from the gravity position, in px. */
    public int getYOffset() {
        return 0;
    }

    public int getBackgroundColor() {
        return 0x88000000;
    }

    public int getTextColor() {
        return 0xeeffffff;
    }

    /** Text size, in px. */
    public float getTextSize() {
        return sp2px(14);
    }

    protected int dp2px(float dpValue) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                mContext.getResources().getDisplayMetrics()) + 0.5f);
    }

    protected int sp2px(float spValue) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
                mContext.getResources().getDisplayMetrics()) + 0.5f);
    }
}

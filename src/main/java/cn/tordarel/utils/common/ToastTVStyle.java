/*
 * Supplies a style for the BaseToastStyle toast library with large white text, rounded corners and
 * a bottom-centred position lifted 100dp from the edge.
 */
package cn.tordarel.utils.common;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import com.hjq.toast.style.BaseToastStyle;

public class ToastTVStyle extends BaseToastStyle {
    
    public ToastTVStyle(Context context){
        super(context);
    }

    @Override
    public int getCornerRadius() {
        // dp2px and sp2px from the base class turn density-independent and scaled units into
        // pixels for the current screen.
        return dp2px(5f);
    }

    @Override
    public float getTextSize() {
        return sp2px(40f);
    }

    @Override
    public int getPaddingStart() {
        return dp2px(16f);
    }

    @Override
    public int getPaddingTop() {
        return dp2px(10f);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    @Override
    public int getYOffset() {
        return dp2px(100f);
    }

    @Override
    public int getBackgroundColor() {

        // ARGB with alpha 0xee, a mostly opaque grey through which content behind shows faintly.
        return 0xee575757;
    }

    @Override
    public int getTextColor() {

        return Color.WHITE;
    }


}

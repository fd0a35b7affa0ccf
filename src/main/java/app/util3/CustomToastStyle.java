/*
 * Supplies fixed toast styling by overriding the base style's getters. Toasts get 5 dp rounded
 * corners and 16 by 10 dp padding. They sit bottom-centered, raised 100 dp, with white text on a
 * translucent dark gray. dp2px and sp2px convert density units to pixels for the current screen.
 */
package app.util3;

import android.content.Context;
import android.view.Gravity;

import com.hjq.toast.style.BaseToastStyle;

public class CustomToastStyle extends BaseToastStyle {

    public CustomToastStyle(Context context) {
        super(context);
    }

    @Override
    public int getCornerRadius() {
        // 圆角半径
        return dp2px(5);
    }

    @Override
    public int getPaddingStart() {
        // 内间距
        return dp2px(16);
    }

    @Override
    public int getPaddingTop() {
        // 内间距
        return dp2px(10);
    }

    @Override
    public int getGravity() {
        // 吐司显示的重心位置
        return Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
    }

    @Override
    public int getYOffset() {
        // 吐司对于重心的偏移位置
        return dp2px(100);
    }

    @Override
    public int getBackgroundColor() {
        // 背景颜色
        return 0xee575757;
    }

    @Override
    public int getTextColor() {
        // 字体颜色
        return 0xffffffff;
    }

    @Override
    public float getTextSize() {
        // 文本大小
        return sp2px(40);
    }

}

package com.live.palyer.wheelview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.player.widget.adapter.DataSource;

/**
 * 频道滚轮：竖直显示 itemsVisibleCount 个条目，当前条目居中（中间与两侧颜色不同，中间上下各一条分割线）
 */
public class WheelView extends View {
    private DataSource adapter;
    private int currentItem;
    private boolean cyclic;
    private int itemsVisibleCount = 3;
    private int dividerColor = Color.GRAY;
    private int textColorCenter = Color.WHITE;
    private int textColorOut = Color.LTGRAY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(DataSource adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setItemsVisibleCount(int count) {
        this.itemsVisibleCount = count % 2 == 0 ? count + 1 : count;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        invalidate();
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null || adapter.getItemsCount() == 0 || getHeight() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        float itemHeight = (float) getHeight() / itemsVisibleCount;
        paint.setTextSize(itemHeight * 0.5f);
        paint.setTextAlign(Paint.Align.CENTER);
        int half = itemsVisibleCount / 2;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            paint.setColor(i == 0 ? textColorCenter : textColorOut);
            float top = (i + half) * itemHeight;
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f,
                    top + itemHeight / 2f - (paint.descent() + paint.ascent()) / 2f, paint);
        }
        paint.setColor(dividerColor);
        canvas.drawLine(0, half * itemHeight, getWidth(), half * itemHeight, paint);
        canvas.drawLine(0, (half + 1) * itemHeight, getWidth(), (half + 1) * itemHeight, paint);
    }
}

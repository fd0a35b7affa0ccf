package com.calvemex.android.newhome.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 记住最后选中行的 ListView：失去焦点后 getLastSelectItem() 仍返回离开时选中的行
 */
public class FocusListView extends ListView {
    private int lastSelectItem = 0;

    public FocusListView(Context context) {
        super(context);
    }

    public FocusListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        if (!gainFocus && getSelectedItemPosition() != INVALID_POSITION) {
            lastSelectItem = getSelectedItemPosition();
        }
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    public int getLastSelectItem() {
        if (hasFocus() && getSelectedItemPosition() != INVALID_POSITION) {
            lastSelectItem = getSelectedItemPosition();
        }
        return lastSelectItem;
    }
}

package com.calvemex.android.newhome.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;

/**
 * Rows of a home page (ContentFragment, hg_content): a leanback VerticalGridView that remembers the
 * last DPAD direction (isPressUp/isPressDown) and hands the focus back to the title bar
 * (setTabView) with the title group (setGroup) shown when UP is pressed on the first row
 * or the footer's "back to top" is clicked.
 */
public class TabVerticalGridView extends VerticalGridView {
    public HorizontalGridView mTabView;
    public Group mGroup;
    public boolean pressUp;
    public boolean pressDown;

    public TabVerticalGridView(Context context) {
        super(context);
    }

    public TabVerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabVerticalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTabView(HorizontalGridView tabView) {
        this.mTabView = tabView;
    }

    public void setGroup(Group group) {
        this.mGroup = group;
    }

    public boolean isPressUp() {
        return pressUp;
    }

    public boolean isPressDown() {
        return pressDown;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    pressUp = true;
                    pressDown = false;
                    if (getSelectedPosition() <= 0 && mTabView != null) {
                        View focused = findFocus();
                        View next = focused == null ? null : focused.focusSearch(View.FOCUS_UP);
                        if (next == null || !isAncestorOf(next)) {
                            showTabs();
                            return true;
                        }
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    pressUp = false;
                    pressDown = true;
                    break;
                default:
                    pressUp = false;
                    pressDown = false;
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /** Scrolls back to the first row and gives the focus to the title bar. */
    public void backToTop() {
        pressUp = true;
        pressDown = false;
        scrollToPosition(0);
        setSelectedPosition(0);
        showTabs();
    }

    private boolean isAncestorOf(View view) {
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent == this) {
                return true;
            }
        }
        return false;
    }

    private void showTabs() {
        if (mGroup != null && mGroup.getVisibility() != View.VISIBLE) {
            mGroup.setVisibility(View.VISIBLE);
        }
        if (mTabView != null) {
            mTabView.requestFocus();
        }
    }
}

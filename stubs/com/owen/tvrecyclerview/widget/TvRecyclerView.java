/*
 * Stand-in for TvRecyclerView (com.owen.tvrecyclerview, not served by any registry): an androidx
 * RecyclerView for D-pad use. It makes its items focusable and clickable, reports an item gaining
 * focus (onItemSelected), losing it (onItemPreSelected) and clicks (onItemClick) to its
 * OnItemListener, keeps the selected position, can keep the focused item centred, reports key
 * presses that would leave the list to an OnInBorderKeyEventListener, and spaces its items.
 * The layouts name no layout manager, so it starts with a VLayoutManager (which lays out plain
 * adapters as a vertical list).
 */
package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class TvRecyclerView extends RecyclerView {

    public interface OnItemListener {
        void onItemPreSelected(TvRecyclerView parent, View itemView, int position);

        void onItemSelected(TvRecyclerView parent, View itemView, int position);

        void onItemClick(TvRecyclerView parent, View itemView, int position);
    }

    public interface OnInBorderKeyEventListener {
        boolean onInBorderKeyEvent(int direction, View focused);
    }

    private OnItemListener mOnItemListener;
    private OnInBorderKeyEventListener mOnInBorderKeyEventListener;
    private boolean mSelectedItemCentered;
    private int mSelectedPosition = 0;
    private int mActivatedPosition = NO_POSITION;
    private ItemDecoration mSpacingDecoration;

    private final ItemListener mItemListener = new ItemListener();

    public TvRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getLayoutManager() == null) {
            setLayoutManager(new VLayoutManager(context));
        }
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
    }

    public void setOnItemListener(OnItemListener listener) {
        mOnItemListener = listener;
    }

    public void setOnInBorderKeyEventListener(OnInBorderKeyEventListener listener) {
        mOnInBorderKeyEventListener = listener;
    }

    public void setSelectedItemAtCentered(boolean centered) {
        mSelectedItemCentered = centered;
    }

    /** Spacing between items: vertical and horizontal, in px. */
    public void setSpacingWithMargins(final int verticalSpacing, final int horizontalSpacing) {
        if (mSpacingDecoration != null) {
            removeItemDecoration(mSpacingDecoration);
        }
        mSpacingDecoration = new ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
                outRect.set(horizontalSpacing / 2, verticalSpacing / 2,
                        horizontalSpacing - horizontalSpacing / 2, verticalSpacing - verticalSpacing / 2);
            }
        };
        addItemDecoration(mSpacingDecoration);
    }

    /** Marks the item at position as activated (e.g. the chosen category) and clears the others. */
    public void setItemActivated(int position) {
        mActivatedPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setActivated(getChildAdapterPosition(child) == position);
        }
    }

    /** Selects the item at position: scrolls to it and gives it the focus. */
    public void setSelection(final int position) {
        if (getAdapter() == null || position < 0 || position >= getAdapter().getItemCount()) {
            return;
        }
        mSelectedPosition = position;
        scrollToPosition(position);
        post(new Runnable() {
            @Override
            public void run() {
                ViewHolder holder = findViewHolderForAdapterPosition(position);
                if (holder != null) {
                    holder.itemView.requestFocus();
                }
            }
        });
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        if (getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, offset);
        } else {
            scrollToPosition(position);
        }
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        if (!child.isFocusable()) {
            child.setFocusable(true);
        }
        if (!child.hasOnClickListeners()) {
            child.setOnClickListener(mItemListener);
        }
        if (child.getOnFocusChangeListener() == null) {
            child.setOnFocusChangeListener(mItemListener);
        }
        if (mActivatedPosition != NO_POSITION) {
            child.setActivated(getChildAdapterPosition(child) == mActivatedPosition);
        }
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        if (mSelectedItemCentered && child != null && getLayoutManager() != null) {
            int dx = 0;
            int dy = 0;
            if (getLayoutManager().canScrollHorizontally()) {
                dx = (child.getLeft() + child.getRight()) / 2 - getWidth() / 2;
            }
            if (getLayoutManager().canScrollVertically()) {
                dy = (child.getTop() + child.getBottom()) / 2 - getHeight() / 2;
            }
            if (dx != 0 || dy != 0) {
                smoothScrollBy(dx, dy);
            }
        }
    }

    /** Focus coming back to the list goes to the selected item. */
    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        if (mSelectedPosition >= 0) {
            ViewHolder holder = findViewHolderForAdapterPosition(mSelectedPosition);
            if (holder != null && holder.itemView.requestFocus(direction, previouslyFocusedRect)) {
                return true;
            }
        }
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (mOnInBorderKeyEventListener != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            int direction = directionOf(event.getKeyCode());
            View focused = findFocus();
            if (direction != 0 && focused != null && isInBorder(focused, direction)
                    && mOnInBorderKeyEventListener.onInBorderKeyEvent(direction, focused)) {
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    private static int directionOf(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                return FOCUS_UP;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return FOCUS_DOWN;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return FOCUS_LEFT;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return FOCUS_RIGHT;
            default:
                return 0;
        }
    }

    /** True when no item lies beyond the focused one in that direction, laid out or not. */
    private boolean isInBorder(View focused, int direction) {
        if (FocusFinder.getInstance().findNextFocus(this, focused, direction) != null) {
            return false;
        }
        switch (direction) {
            case FOCUS_UP:
                return !canScrollVertically(-1);
            case FOCUS_DOWN:
                return !canScrollVertically(1);
            case FOCUS_LEFT:
                return !canScrollHorizontally(-1);
            default:
                return !canScrollHorizontally(1);
        }
    }

    private class ItemListener implements OnClickListener, OnFocusChangeListener {

        @Override
        public void onClick(View itemView) {
            int position = getChildAdapterPosition(itemView);
            if (mOnItemListener != null && position != NO_POSITION) {
                mOnItemListener.onItemClick(TvRecyclerView.this, itemView, position);
            }
        }

        @Override
        public void onFocusChange(View itemView, boolean hasFocus) {
            int position = getChildAdapterPosition(itemView);
            if (position == NO_POSITION) {
                return;
            }
            if (hasFocus) {
                mSelectedPosition = position;
            }
            if (mOnItemListener != null) {
                if (hasFocus) {
                    mOnItemListener.onItemSelected(TvRecyclerView.this, itemView, position);
                } else {
                    mOnItemListener.onItemPreSelected(TvRecyclerView.this, itemView, position);
                }
            }
        }
    }
}

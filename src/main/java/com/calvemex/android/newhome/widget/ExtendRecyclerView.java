package com.calvemex.android.newhome.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Poster grid of the home/second-level screens: reports to its ScrollLoadListener (setFirstUpListener)
 * the last visible position while it scrolls (the screens load the next page or show "clear history"
 * near the end), the end of the list coming into sight, the scroll state, and each UP key pressed on the first row.
 */
public class ExtendRecyclerView extends RecyclerView {
    public ScrollLoadListener mListener;

    public interface ScrollLoadListener {
        /** Scrolled; lastVisiblePosition is the adapter position of the last visible item. */
        default void onScrollPosition(int lastVisiblePosition) {
        }

        /** Scrolled with the last item in sight: the second-level pages load their next page. */
        default void onLoadMore(int lastVisiblePosition) {
        }

        /** UP pressed while the focus is on the first row. */
        void onFirstUp();

        default void onScrollStateChanged(int newState) {
        }
    }

    public ExtendRecyclerView(Context context) {
        this(context, null);
    }

    public ExtendRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExtendRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (mListener != null) {
                    mListener.onScrollStateChanged(newState);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (mListener != null) {
                    int last = getLastVisiblePosition();
                    mListener.onScrollPosition(last);
                    Adapter adapter = getAdapter();
                    if (last != NO_POSITION && adapter != null && last >= adapter.getItemCount() - 1) {
                        mListener.onLoadMore(last);
                    }
                }
            }
        });
    }

    public void setFirstUpListener(ScrollLoadListener listener) {
        this.mListener = listener;
    }

    public int getLastVisiblePosition() {
        LayoutManager manager = getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        int count = getChildCount();
        return count == 0 ? NO_POSITION : getChildAdapterPosition(getChildAt(count - 1));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP
                && mListener != null && isOnFirstRow(getFocusedChild())) {
            mListener.onFirstUp();
        }
        return super.dispatchKeyEvent(event);
    }

    private boolean isOnFirstRow(View focusedChild) {
        if (focusedChild == null) {
            return false;
        }
        int position = getChildAdapterPosition(focusedChild);
        if (position == NO_POSITION) {
            return false;
        }
        int span = 1;
        LayoutManager manager = getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            span = ((GridLayoutManager) manager).getSpanCount();
        }
        return position < span;
    }
}

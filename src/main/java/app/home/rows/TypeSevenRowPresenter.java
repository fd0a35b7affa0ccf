/*
 * Presents a TypeSeven row as a two-row horizontal grid of its widgets. Each holder sets up its
 * grid once in the constructor: two rows, a horizontal two-span GridLayoutManager whose first item
 * takes both spans, the spacing decoration and item focus scrolling. Binding a TypeSeven replaces
 * the grid's adapter with a fresh one filled from the row's widget list.
 */
package app.home.rows;

import androidx.leanback.widget.Presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvemex.android.model.Content;
import com.calvemex.android.newhome.model.TypeSeven;
import com.yby.v10.mercury.tv.R;

import java.util.List;

/**
 *
 * 自定义的第七种layout类型，以两行网格排列内容对象
 */
public class TypeSevenRowPresenter extends Presenter {
    public Context mContext;

    @Override
    public void onBindViewHolder(ViewHolder holder, Object o) {
        // Only TypeSeven objects are bound. Anything else leaves the previous adapter on the grid.
        if (o instanceof TypeSeven) {
            TypeSevenRowViewHolder.setItems((TypeSevenRowViewHolder) holder, ((TypeSeven) o).getWidgetsBeanList());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {

        if (mContext == null) {
            mContext = parent.getContext();
        }
        View v = LayoutInflater.from(mContext).inflate(R.layout.type_seven_layout, parent, false);
        return new TypeSevenRowViewHolder(v);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder holder) {

    }

    /**
     * 这是一个定制的row布局，用HorizontalGridView
     *
     */
    public static class TypeSevenRowViewHolder extends ViewHolder {
        public final HorizontalGridView gridView;
        public GridLayoutManager layoutManager;

        @SuppressLint("RestrictedApi")
        public TypeSevenRowViewHolder(View view) {
            super(view);
            gridView = view.findViewById(R.id.hg_seven);
            gridView.setNumRows(2);
            layoutManager = new GridLayoutManager(view.getContext(), 2, RecyclerView.HORIZONTAL, false);
            layoutManager.setSpanSizeLookup(new TypeSevenSpanSizeLookup(this));

            // Added once here rather than per bind, so rebinding a recycled holder does not stack
            // another decoration.
            gridView.addItemDecoration(new ItemSpacingDecoration(this));

            gridView.setFocusScrollStrategy(HorizontalGridView.FOCUS_SCROLL_ITEM);
            gridView.setLayoutManager(layoutManager);

        }

        /**
         * Takes a raw List so onBindViewHolder can pass getWidgetsBeanList directly. Elements that
         * are not widget beans are skipped by TypeSevenPresenter when they are bound.
         */
        public static void setItems(TypeSevenRowViewHolder viewHolder, List itemsList) {
            viewHolder.populateRow(itemsList);
        }

        public final void populateRow(List<Content.DataBean.WidgetsBean> itemsList) {
            // A new adapter and a new TypeSevenPresenter are made on every call, so each bind
            // starts with a fresh focus handler and cached context. The old items go away with the
            // old adapter.
            androidx.leanback.widget.ArrayObjectAdapter listRowAdapter = new androidx.leanback.widget.ArrayObjectAdapter(new TypeSevenPresenter());

            HomeRowAdapter homeRowAdapter = new HomeRowAdapter(TypeSevenRowViewHolder.this, listRowAdapter);
            gridView.setAdapter(homeRowAdapter);
            //填入数据
            listRowAdapter.addAll(0, itemsList);
        }
    }
}

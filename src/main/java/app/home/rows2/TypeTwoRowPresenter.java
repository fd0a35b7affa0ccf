/*
 * Styles rows with 24 dp item spacing and item-by-item focus scrolling, and attaches a
 * TypeTwoItemListener to each row. Unlike the other row presenters here, it leaves the header text
 * as the base presenter set it.
 */
package app.home.rows2;

import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.ListRowPresenter;

import android.annotation.SuppressLint;

import app.common.BaseRowPresenter;
import app.util2.DimensionUtils;

public class TypeTwoRowPresenter extends BaseRowPresenter {

    @SuppressLint("RestrictedApi")
    @Override
    public void initializeRowViewHolder(RowPresenter.ViewHolder holder) {
        super.initializeRowViewHolder(holder);
        ListRowPresenter.ViewHolder vh = (ListRowPresenter.ViewHolder) holder;
        vh.getGridView().setHorizontalSpacing(DimensionUtils.dpToPx(vh.getGridView().getContext(), 24));
        // A value of 1 moves the grid only as far as needed to show the focused item.
        vh.getGridView().setFocusScrollStrategy(1);

        // Each row view holder gets a listener tied to this presenter.
        holder.setOnItemViewClickedListener(new TypeTwoItemListener(this));


    }
}

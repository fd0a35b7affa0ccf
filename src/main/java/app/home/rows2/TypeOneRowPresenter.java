/*
 * Row presenter for rows that get 24 dp item spacing and a larger white header. The header is 24
 * dp, with 20 px padding above and below. The rows also get item-by-item focus scrolling, and each
 * row view gets an ItemBindListener for clicks.
 */
package app.home.rows2;

import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.ListRowPresenter;

import android.annotation.SuppressLint;
import android.util.TypedValue;
import android.widget.TextView;

import com.yby.v10.mercury.tv.R;

import app.common.BaseRowPresenter;
import app.util2.DimensionUtils;

public class TypeOneRowPresenter extends BaseRowPresenter {

    public TypeOneRowPresenter() {
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void initializeRowViewHolder(RowPresenter.ViewHolder holder) {

        super.initializeRowViewHolder(holder);
        ListRowPresenter.ViewHolder vh = (ListRowPresenter.ViewHolder) holder;
        // The dp value is converted to pixels with the grid's context.
        vh.getGridView().setHorizontalSpacing(DimensionUtils.dpToPx(vh.getGridView().getContext(), 24));
        // The header layout must contain a TextView with id row_header.
        TextView tv = (TextView) holder.getHeaderViewHolder().view.findViewById(R.id.row_header);
        tv.setTextColor(tv.getContext().getResources().getColor(R.color.white));
        // Padding values are raw pixels: 20 above and 20 below, none at the sides.
        tv.setPadding(0, 20, 0,20);
        // Given in pixels, so the system font scale does not change it.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionUtils.dpToPx(vh.getGridView().getContext(), 24));
        // A value of 1 scrolls only enough to keep the focused item visible.
        vh.getGridView().setFocusScrollStrategy(1);

        // Each row view holder gets its own listener bound to this presenter.
        holder.setOnItemViewClickedListener(new ItemBindListener(this));
    }
}

/*
 * Styles each row view holder it initializes: 24dp spacing between grid items, and a 15dp white
 * header title with 20px bottom padding. It also attaches a WidgetBeanListener bound to this
 * presenter to handle item clicks.
 */
package app.home.rows2;

import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.ListRowPresenter;

import android.annotation.SuppressLint;
import android.util.TypedValue;
import android.widget.TextView;

import app.base.CustomListRowPresenter;
import app.util2.DimensionUtils;

import com.yby.v10.mercury.tv.R;

/**
 * 渲染每行最左边的分类标题
 */
public class RowHeaderPresenter extends CustomListRowPresenter {
    @SuppressLint("RestrictedApi")
    @Override
    public void initializeRowViewHolder(RowPresenter.ViewHolder vh) {
        // The base presenter's setup runs first, and the adjustments below are applied after it.
        super.initializeRowViewHolder(vh);
        ListRowPresenter.ViewHolder rowViewHolder = (ListRowPresenter.ViewHolder) vh;
        rowViewHolder.getGridView().setHorizontalSpacing(DimensionUtils.dpToPx(rowViewHolder.getGridView().getContext(), 24.0F));
        rowViewHolder.getGridView().setFocusScrollStrategy(1);
        TextView textView = rowViewHolder.getHeaderViewHolder().view.findViewById(R.id.row_header);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionUtils.dpToPx(textView.getContext(), 15.0F));
        textView.setTextColor(textView.getContext().getResources().getColor(R.color.white));
        textView.setPadding(0, 0, 0, 20);
        vh.setOnItemViewClickedListener(new WidgetBeanListener(this));
    }
}

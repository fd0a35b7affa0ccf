package app.home.rows2;

import a.q.i.Pa;
import a.q.i.qa;

import android.annotation.SuppressLint;
import android.widget.TextView;

import app.base.CustomListRowPresenter;
import app.util.DimensionUtils;

import com.yby.v10.mercury.tv.R;

/**
 * 渲染每行最左边的分类标题
 */
public class RowHeaderPresenter extends CustomListRowPresenter {
    @SuppressLint("RestrictedApi")
    @Override
    public void a(Pa.b_2 vh) {
        super.a(vh);
        qa.b_2 rowViewHolder = (qa.b_2) vh;
        rowViewHolder.getGridView().setHorizontalSpacing(DimensionUtils.dpToPx(rowViewHolder.getGridView().getContext(), 24.0F));
        rowViewHolder.getGridView().setFocusScrollStrategy(1);
        TextView textView = rowViewHolder.Ly().view.findViewById(R.id.row_header);
        textView.setTextSize(DimensionUtils.dpToPx(textView.getContext(), 15.0F));
        textView.setTextColor(textView.getContext().getResources().getColor(R.color.white));
        textView.setPadding(0, 0, 0, 20);
        a(new WidgetBeanListener(this));
    }
}

package app.home.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 单个Item 设置上下间距
 **/
public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public ItemOffsetDecoration(int spacingDp, Context context) {
        this.spacing = dpToPx(spacingDp, context);
    }

    public int dpToPx(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = spacing / 2;
        outRect.bottom = spacing / 2;
    }
}

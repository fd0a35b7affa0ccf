/*
 * Splits the spacing in half at both sides of each gap, so neighbouring items end up spacing
 * apart, while the outer edges of the first and last items get no margin.
 */
package app.home.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 单个Item 设置左右间距
 **/
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public ItemSpacingDecoration(int spacingDp, Context context) {
        this.spacing = dpToPx(spacingDp, context);
    }

    public int dpToPx(float dp, Context context) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 7dp at density
        // 1.5 gives 10.5 + 0.5, which truncates to 11.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        int adapterCount = parent.getAdapter().getItemCount();

        /***相邻item设置间距*/
        if (itemPosition == 0) {
            outRect.left = 0;
            outRect.right = spacing / 2;
        } else if ((--adapterCount) == itemPosition) {
            outRect.left = spacing / 2;
            outRect.right = 0;
        } else {
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;
        }
    }
}

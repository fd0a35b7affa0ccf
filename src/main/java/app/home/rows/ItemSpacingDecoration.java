/*
 * Sets each child's spacing in the two-row grid from its adapter position and the adapter's item
 * count alone. The first item gets right spacing and the last two get only vertical spacing. All
 * others alternate by parity between top-plus-right and right-plus-bottom.
 */
package app.home.rows;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.DimensionUtils;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public final TypeSevenRowPresenter.TypeSevenRowViewHolder rowViewHolder;

    public ItemSpacingDecoration(TypeSevenRowPresenter.TypeSevenRowViewHolder layoutViewHolder) {
        super();
        this.rowViewHolder = layoutViewHolder;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        RecyclerView.Adapter adapter = parent.getAdapter();

        // With no adapter, the offsets stay as the base call left them.
        if (adapter == null) {
            return;
        }

        int count = adapter.getItemCount();

        int position = parent.getChildAdapterPosition(view);

        // The last two positions are tested before parity. With 7 items, position 6 gets only a 12
        // top offset and 5 only a 12 bottom offset, while 4 gets top 12 and right 24, and 3 gets
        // right 24 and bottom 12. With a single item, position 0 takes the first branch.
        if (position == 0) {
            outRect.set(0, 0, DimensionUtils.dp(view.getContext(), 24.0F), 0);
        } else if (position == count - 1) {
            outRect.set(0, DimensionUtils.dp(view.getContext(), 12.0F), 0, 0);
        } else if (position == count - 2) {
            outRect.set(0, 0, 0, DimensionUtils.dp(view.getContext(), 12.0F));
        } else if (position % 2 == 0) {
            outRect.set(0, DimensionUtils.dp(view.getContext(), 12.0F), DimensionUtils.dp(view.getContext(), 24.0F), 0);
        } else {
            outRect.set(0, 0, DimensionUtils.dp(view.getContext(), 24.0F), DimensionUtils.dp(view.getContext(), 12.0F));
        }
    }
}

/*
 * Binds episode rows at a fixed width and colors only the row at mPosition with an accent color,
 * leaving the rest white. The selection is set by index through setSelectedPosition and takes
 * effect on the next bind of the affected rows.
 */
package app.list.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;
import com.yby.v10.mercury.tv.R;

import app.player.menu.model.MenuItem;

public class MenuEpisodeAdapter<K extends MenuItem> extends CommonRecyclerViewAdapter {

    /**
     * -1 matches no adapter position, so no row is highlighted until a position is set.
     */
    public int mPosition = -1;
    public int initialPosition = -1;
    public int itemWidth;
    public Context context;

    public MenuEpisodeAdapter(Context context, int width) {
        super(context);
        this.context = context;
        this.itemWidth = width;
    }

    public void setSelectedPosition(int pos) {
        this.mPosition = pos;
    }

    public int getSelectedPosition() {
        return mPosition;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder holder, Object item, int position) {
        MenuItem m = (MenuItem) item;
        holder.setIsRecyclable(true);

        LinearLayout listItemRoot = holder.getHolder().getView(R.id.list_item_layout);
        ViewGroup.LayoutParams layoutParams = listItemRoot.getLayoutParams();
        // Only the width is forced, so the row keeps the height from its layout.
        layoutParams.width = itemWidth;
        listItemRoot.setLayoutParams(layoutParams);

        TextView mTextView = (AppCompatTextView) holder.getHolder().getView(com.owen.R.id.title);
        mTextView.setText(m.getTitle());

        // Every bind writes a color in both branches, which clears an accent left on a recycled
        // view.
        if (position == mPosition) {
            mTextView.setTextColor(mContext.getResources().getColor(R.color.color_FFA54F));
        } else {
            mTextView.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.item_list_menu_episodes;
    }
}

/*
 * Binds episode menu items into cells whose width comes from the constructor and whose height is
 * half that width. A cell is highlighted when its title equals selectedEpisodeId. D-pad presses
 * that run off the left of the first cell or the right of the tenth cell go to an
 * EpisodeKeyListener instead of moving focus. setPlayingTitle only stores the value, so a new
 * highlight appears only when rows are bound again.
 */
package app.list.adapter;

import android.content.Context;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;
import com.yby.v10.mercury.tv.R;

import app.list.callback.EpisodeKeyListener;
import app.player.menu.model.MenuItem;

public class EpisodeListAdapter<K extends MenuItem> extends CommonRecyclerViewAdapter {

    public int itemWidth;
    /**
     * This value is compared with each item's title, not with an id field. With the default, only
     * a row titled exactly "001" is highlighted.
     */
    public String selectedEpisodeId = "001";
    /**
     * The listener is called without a null check, so it must be set before an edge key can
     * arrive. It gets true for the left edge and false for the right edge.
     */
    public EpisodeKeyListener callBack;

    public EpisodeListAdapter(Context context, int width, EpisodeKeyListener listener) {
        super(context);
        this.itemWidth = width;
        this.callBack = listener;
    }


    public void setPlayingTitle(String selectedEpisodeId) {
        this.selectedEpisodeId = selectedEpisodeId;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder holder, Object item, int position) {
        MenuItem m = (MenuItem) item;

        LinearLayout listItemRoot = holder.getHolder().getView(R.id.list_item_episodes);
        ViewGroup.LayoutParams layoutParams = listItemRoot.getLayoutParams();
        layoutParams.width = itemWidth;
        // Integer division, so a width of 161 gives a height of 80.
        layoutParams.height = itemWidth / 2;
        listItemRoot.setLayoutParams(layoutParams);

        TextView mTextView = (AppCompatTextView) holder.getHolder().getView(com.owen.R.id.title);
        mTextView.setText(m.getTitle());

        // The lambda keeps the position from bind time. Returning true at an edge consumes the key
        // so focus stays put, and returning false lets normal focus search go on.
        listItemRoot.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                //首项往左
                if (position == 0 && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    callBack.onEdgeKey(true);
                    return true;
                }
                //第10项往右
                if (position == 9 && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    callBack.onEdgeKey(false);
                    return true;
                }
            }
            return false;
        });

        // The match is exact and case-sensitive. Both branches set a color so a recycled cell does
        // not keep the previous row's highlight.
        if (m.getTitle().equals(selectedEpisodeId)) {
            mTextView.setTextColor(mContext.getResources().getColor(R.color.color_title_txt2));
        } else {
            mTextView.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_list_episodes;
    }
}

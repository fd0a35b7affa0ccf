/*
 * Renders a player menu with two row kinds: icon rows with a left drawable, and plain text rows. A
 * plain row turns red when its (position, title) pair equals any of six selection slots, one each
 * for episode, subtitle, audio track, speed, zoom and line. getItemViewType maps isWithIcon to
 * type 1 or 2, and getItemLayoutId turns that type into the row layout. The setters only fill
 * slots, so colors change when rows are next bound.
 */
package app.list.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ev.player.view.DrawableCenterTextView;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;
import com.yby.v10.mercury.tv.R;

import app.player.menu.model.MenuItem;

public class MenuItemAdapter<K extends MenuItem> extends CommonRecyclerViewAdapter {

    public int itemWidth;
    /**
     * Pair.equals compares both members. A slot of (2, "Auto") matches row 2 only if its title is
     * also "Auto", and does not match a row 3 with the same title.
     */
    public Pair<Integer, String> highlightOne;
    public Pair<Integer, String> highlightTwo;
    public Pair<Integer, String> highlightThree;
    public Pair<Integer, String> highlightFour;
    public Pair<Integer, String> highlightFive;
    public Pair<Integer, String> highlightSix;

    public MenuItemAdapter(Context context, int w) {
        super(context);
        this.itemWidth = w;
    }

    /**
     * Returns true as soon as any non-null slot equals the item, and false when every slot is null
     * or none matches. The item must be non-null whenever a slot is set, because equals is called
     * on it.
     */
    public boolean isSelected(Pair<Integer, String> item) {
        if (highlightOne != null && item.equals(highlightOne)) {
            return true;
        }
        if (highlightTwo != null && item.equals(highlightTwo)) {
            return true;
        }
        if (highlightThree != null && item.equals(highlightThree)) {
            return true;
        }
        if (highlightFive != null && item.equals(highlightFive)) {
            return true;
        }
        if (highlightFour != null && item.equals(highlightFour)) {
            return true;
        }
        if (highlightSix != null && item.equals(highlightSix)) {
            return true;
        }
        return false;
    }

    /**
     * Each setter overwrites one slot, and passing null clears it. The slots are numbered
     * differently from the setter order, so check which field each setter writes.
     */
    public void setAudioTrackSelected(Pair<Integer, String> dh) {
        this.highlightThree = dh;
    }

    public void setLineSelected(Pair<Integer, String> dh) {
        this.highlightSix = dh;
    }

    public void setEpisodeSelected(Pair<Integer, String> dh) {
        this.highlightOne = dh;
    }

    public void setSpeedSelected(Pair<Integer, String> dh) {
        this.highlightFour = dh;
    }

    public void setSubtitleSelected(Pair<Integer, String> dh) {
        this.highlightTwo = dh;
    }

    public void setZoomSelected(Pair<Integer, String> dh) {
        this.highlightFive = dh;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks icon rows and type 2 plain rows. CommonRecyclerViewAdapter passes this
        // value on to getItemLayoutId.
        MenuItem m = (MenuItem) getItem(position);
        if (m.isWithIcon()) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder holder, Object item, int position) {
        MenuItem m = (MenuItem) item;
        if (m.isWithIcon()) {
            LinearLayout listItemRoot = holder.getHolder().getView(R.id.list_item_with_icon);
            ViewGroup.LayoutParams layoutParams = listItemRoot.getLayoutParams();
            layoutParams.width = itemWidth;
            listItemRoot.setLayoutParams(layoutParams);
            DrawableCenterTextView mTextView = holder.getHolder().getView(com.owen.R.id.title);
            mTextView.setText(m.getTitle());
            // A resId of 0 means the item has no icon, and the drawable step is skipped.
            if (m.getResId() != 0) {
                Drawable drawable = mContext.getResources().getDrawable(m.getResId());
                // setCompoundDrawables draws nothing without bounds, so they are set from the
                // drawable's minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTextView.setCompoundDrawables(drawable, null, null, null);
            }
        } else {
            LinearLayout listItemRoot = holder.getHolder().getView(R.id.list_item_no_icon);
            ViewGroup.LayoutParams layoutParams = listItemRoot.getLayoutParams();
            layoutParams.width = itemWidth;
            listItemRoot.setLayoutParams(layoutParams);
            TextView mTextView = holder.getHolder().getView(com.owen.R.id.title);
            mTextView.setText(m.getTitle());
            // The key combines the adapter position and title so it can be compared against the
            // selection slots.
            Pair<Integer, String> cur = new Pair<>(position, m.getTitle());
            if (isSelected(cur)) {
                mTextView.setTextColor(mContext.getResources().getColor(R.color.color_red2));
            } else {
                mTextView.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Every type other than 1 falls back to the no-icon layout.
        if (viewType == 1) {
            return R.layout.item_list_menu_with_icon;
        }
        return R.layout.item_list_menu_no_icon;
    }
}

/*
 * Restyles a filter row when its focus changes. A focused row gets the adapter's package-specific
 * background, white text and the selected state, and updates the adapter's first flag. A row
 * losing focus goes back to filter_bg, unless its item is selected, in which case it gets the
 * highlight text color and a fixed background color.
 */
package app.home.adapter;

import android.graphics.Color;
import android.view.View;

import com.yby.v10.mercury.tv.R;

public class FilterFocusListener implements View.OnFocusChangeListener {
    public final FilterAdapter adapter;
    public final int position;
    public final FilterAdapter.FilterViewHolder holder;

    public FilterFocusListener(FilterAdapter adapter, FilterAdapter.FilterViewHolder holder, int index) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = index;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            view.setBackgroundResource(FilterAdapter.getBackgroundRes(adapter));
            FilterAdapter.FilterViewHolder.getNameView(holder).setTextColor(Color.WHITE);
            if (position == 0) {
                FilterAdapter.setFirst(adapter,true);
            } else {
                FilterAdapter.setFirst(adapter,false);
            }
            FilterAdapter.FilterViewHolder.getNameView(holder).setSelected(true);
        } else {
            view.setBackgroundResource(R.drawable.filter_bg);
            if (adapter.items.get(position).isSelect()) {
                FilterAdapter.FilterViewHolder.getNameView(holder).setTextColor(
                    Color.parseColor(FilterAdapter.getTextColor(adapter)));
                // Set after filter_bg, so for selected items this solid color replaces that
                // drawable.
                holder.itemView.setBackgroundColor(Color.parseColor("#7D7F99"));
            }
        }
    }
}

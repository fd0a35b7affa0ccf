/*
 * Binds a list of Second_list_Model items to rows that show each item's name. One selected row
 * gets larger white text and a 250-pixel width, while the other rows get smaller gray text and a
 * 180-pixel width. getView reuses recycled rows through a ViewHolder stored in the view's tag:
 * bindViews fills that holder once per inflated row, and updateItem restyles it on every bind.
 * setSelectedPosition is the call that changes the selection and redraws the list.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvemex.android.model.Second_list_Model;
import com.yby.v10.mercury.tv.R;

import java.util.List;

public class SearchCategoryAdapter extends BaseListAdapter<Second_list_Model> {
    /**
     * Starts at -1, which matches no list index, so no row is highlighted until a position is set.
     */
    public int selectedPosition = -1;

    public SearchCategoryAdapter(Context context, List<Second_list_Model> items) {
        super(context, items);
    }

    @SuppressLint("NewApi")
    public final void updateItem(SecondListCategoryAdapter.ViewHolder vh, int index) {
        Second_list_Model item = mList.get(index);
        vh.categoryText.setText(item.getName());
        if (index == selectedPosition) {
            vh.categoryText.setTextSize(23);
            vh.categoryText.setTextColor(Color.parseColor("#FFFFFF"));

        } else {
            vh.categoryText.setTextSize(22);
            vh.categoryText.setTextColor(Color.parseColor("#C8C8C8"));

        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View localView;
        SecondListCategoryAdapter.ViewHolder vh;
        if (convertView == null) {
            vh = new SecondListCategoryAdapter.ViewHolder();
            // Inflated with a null parent, so the explicit LayoutParams set below are what give
            // the row its size.
            localView = mInflater.inflate(R.layout.search_leftmenu_catgory_item, null);

            bindViews(vh, localView);

            localView.setTag(vh);

        } else {
            localView = convertView;
            vh = (SecondListCategoryAdapter.ViewHolder) localView.getTag();
        }
        updateItem(vh, position);


        // The selected item is drawn wider than the others
        if (position == selectedPosition) {
            android.view.ViewGroup.LayoutParams lp =
                    new android.view.ViewGroup.LayoutParams(250, 80);

            // LayoutParams values are raw pixels, so a selected row is 250 by 80 pixels and every
            // other row 180 by 80.
            localView.setLayoutParams(lp);
        } else {
            android.view.ViewGroup.LayoutParams lp =
                    new android.view.ViewGroup.LayoutParams(180, 80);

            localView.setLayoutParams(lp);
        }


        return localView;
    }

    public void setItems(List<Second_list_Model> mChannels) {
        // Replaces the list reference without notifying the view, so rows show the new data only
        // after setSelectedPosition or notifyDataSetChanged.
        this.mList = mChannels;

    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        super.notifyDataSetChanged();
    }

    public final void bindViews(
            SecondListCategoryAdapter.ViewHolder holder,
            View view) {

        holder.categoryText = ((TextView) view.findViewById(R.id.search_catgory_item_text));
    }

}

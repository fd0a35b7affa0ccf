/*
 * Binds Second_list_Model items to rows that show each name, paints every row with one shared
 * background color and enlarges the focused row's text (24 against 20). getView reuses rows
 * through a ViewHolder kept in the view's tag, and updateItem applies the name, background and
 * text size whenever a row is bound. setBackgroundColor replaces the color string, and
 * setFocusedPosition changes the focused index and triggers a redraw.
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

public class SearchColorCategoryAdapter extends BaseListAdapter<Second_list_Model> {
    public int selectedPosition = -1;
    /**
     * ARGB hex string that Color.parseColor reads on every bind; the default has zero alpha, so
     * rows start transparent.
     */
    public String backgroundColor = "#00000000";
    public String mTextColor = "#FFFFFF";


    public SearchColorCategoryAdapter(Context context, List<Second_list_Model> items) {
        super(context, items);
    }

    @SuppressLint("NewApi")
    public final void updateItem(SecondListCategoryAdapter.ViewHolder vh, int index, View convertView) {
        Second_list_Model item = mList.get(index);
        vh.categoryText.setText(item.getName());


        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a bad
        // color fails here inside getView.
        convertView.setBackgroundColor(Color.parseColor(backgroundColor));

        if (index == selectedPosition) {
            vh.categoryText.setTextSize(24);
        } else {
            vh.categoryText.setTextSize(20);
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View localView;
        SecondListCategoryAdapter.ViewHolder vh;
        if (convertView == null) {
            vh = new SecondListCategoryAdapter.ViewHolder();
            localView = mInflater.inflate(R.layout.search_leftmenu_catgory_item3, null);

            bindViews(vh, localView);

            localView.setTag(vh);
        } else {
            localView = convertView;
            vh = (SecondListCategoryAdapter.ViewHolder) localView.getTag();
        }
        updateItem(vh, position, localView);
        return localView;
    }

    public void setItems(List<Second_list_Model> mChannels) {
        this.mList = mChannels;
    }

    public void setFocusedPosition(int position) {
        // Any index outside the list, such as the initial -1, leaves every row at the smaller
        // size.
        this.selectedPosition = position;
        super.notifyDataSetChanged();
    }

    public void setBackgroundColor(String color) {
        // Takes effect only when rows are next bound, for example after setFocusedPosition
        // notifies the list.
        backgroundColor = color;
    }

    public final void bindViews(
            SecondListCategoryAdapter.ViewHolder holder,
            View view) {

        holder.categoryText = ((TextView) view.findViewById(R.id.search_catgory_item_text));


    }

}

/*
 * Backs a list view of channel groups (TvListBean entries) and shows each entry's name in one text
 * view. The host picks the highlighted row with setSelectedPosition, which stores the index and
 * calls notifyDataSetChanged so the visible rows rebind. getView gives that row the highlight
 * color state list chosen in the constructor and gives every other row a shared color list. Rows
 * are recycled through a holder kept in each view's tag.
 */
package app.menu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvemex.android.model.TvListBean;
import com.yby.v10.mercury.tv.R;

import java.util.List;

@SuppressLint("ResourceAsColor")
public class ChannelMenuAdapter extends BaseAdapter {
    public List<TvListBean> channelList;
    public Context mContext;
    public int clickSelectorRes;
    /**
     * Starts at 0, so the first row is highlighted before setSelectedPosition is ever called.
     */
    public int selectedPosition = 0;

    /**
     * The highlight selector depends on the running package name: two specific package names each
     * get their own selector, and any other package gets the default one. The choice is fixed for
     * the life of the adapter.
     */
    public ChannelMenuAdapter(Context c, List<TvListBean> list) {
        channelList = list;
        mContext = c;
        String pkn = c.getPackageName();
        if (pkn.equals("com.yby.v10.shark")) {
            clickSelectorRes = R.drawable.left_color_click_selector_shark;
        } else if (pkn.equals("com.yby.v10.chaoneng")) {
            clickSelectorRes = R.drawable.left_color_click_selector_chaoneng;
        } else {
            clickSelectorRes = R.drawable.left_color_click_selector;
        }
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return channelList.size();
    }

    @Override
    public Object getItem(int position) {
        return channelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint({"InflateParams", "ResourceType"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        ChannelHolder holder = null;
        TvListBean map = channelList.get(position);
        // A holder is inflated and built only for a fresh row; a recycled convertView already
        // carries its holder in its tag.
        if (convertView == null) {
            LayoutInflater factory = LayoutInflater.from(mContext);
            view = factory.inflate(R.layout.left_main_item, null);
            holder = new ChannelHolder();
            holder.name = (TextView) view.findViewById(R.id.left_main_name);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ChannelHolder) view.getTag();
        }

        // The color is set on every bind, because a recycled view still holds the color of the row
        // it showed before.
        if (position == selectedPosition) {
            holder.name.setTextColor(mContext.getResources().getColorStateList(clickSelectorRes));
        } else {
            holder.name.setTextColor(mContext.getResources().getColorStateList(R.drawable.left_color_selector));
        }
        holder.name.setText(map.getName());

        return view;
    }

    class ChannelHolder {
        public TextView name;

        public ChannelHolder() {}
    }
}

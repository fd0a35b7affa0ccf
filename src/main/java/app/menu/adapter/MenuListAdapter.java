/*
 * Shows a channel list (TvListBean.Tvlist) in which each row has a name and a logo image loaded
 * from the entry's logo URL. One row can be highlighted with the package-specific selector, and
 * the rest use the common selector. The host sets that row through setSelectedPosition, which
 * stores the index and redraws the list. Rows are recycled through a holder kept in the view's
 * tag.
 */
package app.menu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvemex.android.model.TvListBean;
import com.yby.v10.mercury.tv.R;

import java.util.List;

@SuppressLint("ResourceAsColor")
public class MenuListAdapter extends BaseAdapter {
    public List<TvListBean.Tvlist> menuList;
    public int clickSelectorRes;
    public Context mContext;
    /**
     * Unlike the channel-group adapter, this starts at -1, so no row is highlighted until a
     * position is set.
     */
    public int selectedPosition = -1;

    /**
     * Picks the highlight selector once from the package name: two specific packages get their own
     * selector, and any other package gets the default one.
     */
    public MenuListAdapter(Context c, List<TvListBean.Tvlist> list) {
        menuList = list;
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

    @Override
    public int getCount() {
        return menuList.size();
    }

    @Override
    public Object getItem(int position) {
        return menuList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint({"InflateParams", "ResourceType"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        MenuHolder holder = null;
        TvListBean.Tvlist map = menuList.get(position);
        if (convertView == null) {
            LayoutInflater factory = LayoutInflater.from(mContext);
            view = factory.inflate(R.layout.left_menu_item, null);
            holder = new MenuHolder();
            holder.name = (TextView) view.findViewById(R.id.left_menu_name);
            holder.order = (TextView) view.findViewById(R.id.left_menu_order);
            holder.logo = (ImageView) view.findViewById(R.id.left_menu_ico);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (MenuHolder) view.getTag();
        }

        // The text color is reset on every bind, so a recycled view never keeps the highlight from
        // its earlier row.
        if (position == selectedPosition) {
            holder.name.setTextColor(mContext.getResources().getColorStateList(clickSelectorRes));
        } else {
            holder.name.setTextColor(mContext.getResources().getColorStateList(R.drawable.left_color_selector));
        }
        // load the channel logo through the bundled image loader
        com.bumptech.glide.Glide.with(mContext).load(map.getLogoUrl()).into(holder.logo);
        // The logo request starts before the name is set, and the image arrives asynchronously
        // into the reused image view.
        holder.name.setText(map.getName());

        return view;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    class MenuHolder {
        public TextView name, order;
        public ImageView logo;

        public MenuHolder() {}
    }
}

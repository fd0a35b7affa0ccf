/*
 * Lists category names from ItemLeftDataBean entries, reusing rows through a holder kept in the
 * view tag. One row at a time can be marked with setSelectedPosition; its text uses a selected
 * color-state list chosen by app package name, and every other row uses the normal one. mList,
 * mContext and mInflater come from BaseListAdapter.
 */
package app.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvemex.android.newhome.model.ItemLeftDataBean;
import com.yby.v10.mercury.tv.R;

import app.adapter.BaseListAdapter;

import java.util.List;

public class LeftCategoryAdapter extends BaseListAdapter<ItemLeftDataBean> {
    /**
     * -1 matches no row, so nothing is highlighted until setSelectedPosition is called.
     */
    public int selectedPosition = -1;

    public LeftCategoryAdapter(Context context, List<ItemLeftDataBean> itemLeftDataBeanList) {
        super(context, itemLeftDataBeanList);
        // Only the selected resource differs by package; all three branches use the same normal
        // resource.
        String pkg = context.getPackageName();
        if (pkg.equals("com.yby.v10.shark")) {
            selectedRes = R.drawable.left_color_click_selector_shark;
            normalRes = R.drawable.vod_left_color_selector;

        } else if (pkg.equals("com.yby.v10.chaoneng")) {
            selectedRes = R.drawable.left_color_click_selector_chaoneng;
            normalRes = R.drawable.vod_left_color_selector;
        } else {
            selectedRes = R.drawable.left_color_click_selector;
            normalRes = R.drawable.vod_left_color_selector;
        }
    }

    public int selectedRes;
    public int normalRes;


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LeftCategoryHolder viewHolder;
        if (convertView == null) {
            viewHolder = new LeftCategoryHolder();

            convertView = mInflater.inflate(R.layout.left_item, null);
            viewHolder.titleView = convertView.findViewById(R.id.catgory_item_text);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (LeftCategoryHolder) convertView.getTag();
        }

        ItemLeftDataBean obj = mList.get(position);

        viewHolder.titleView.setText(obj.getName());
        // Both branches set a color, so a recycled row loses any earlier highlight.
        if (this.selectedPosition == position) {
            //当前被选中的Item设置颜色
            viewHolder.titleView.setTextColor(mContext.getResources().getColorStateList(selectedRes));
        } else {
            //其他Item颜色恢复
            viewHolder.titleView.setTextColor(mContext.getResources().getColorStateList(normalRes));
        }

        return convertView;
    }

    /**
     * notifyDataSetChanged redraws the visible rows, so both the old and the new selected rows
     * update.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    class LeftCategoryHolder {
        public TextView titleView;

        public LeftCategoryHolder() {}
    }

}

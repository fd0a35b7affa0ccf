/*
 * List adapter for the type tabs. Each row shows either a text label or an image. It then gets
 * selected or unselected styling from selectedIndex and highlighted. setSelection changes that
 * state and redraws, which is how the current tab is moved or highlighted. Rows are inflated once
 * and their views are kept in a TabHolder tag for reuse.
 */
package app.home.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.BaseListAdapter;

import com.calvemex.android.newhome.model.GridTypeBean;
import com.yby.v10.mercury.tv.R;

import java.util.List;

public class TypeTabAdapter extends BaseListAdapter<GridTypeBean> {
    /**
     * -1 means no tab is selected, so every row gets the unselected styling until setSelection is
     * called.
     */
    public int selectedIndex = -1;
    public boolean highlighted = false;

    /**
     * The list getView reads entries from, set to the same list that is passed to the superclass.
     */
    public List<GridTypeBean> items;
    public Context context;

    public TypeTabAdapter(Context mContext, List<GridTypeBean> items) {
        super(mContext, items);
        this.items = items;
        this.context = mContext;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TabHolder holder = null;
        if (convertView == null) {
            // Uses the inherited mInflater and inflates without a parent.
            convertView = mInflater.inflate(R.layout.row_type_title, null);
            holder = new TabHolder();

            holder.nameView = convertView.findViewById(R.id.tv_name);
            holder.tabImg = convertView.findViewById(R.id.tabImg);

            convertView.setTag(holder);
        } else {
            holder = (TabHolder) convertView.getTag();
        }

        GridTypeBean vodTypeResult = items.get(position);
        // A tabImgNor of 0 means there is no image, so the name is shown as text. Otherwise the
        // image resource is shown and the text is hidden.
        if (vodTypeResult.getTabImgNor() == 0) {
            holder.nameView.setVisibility(View.VISIBLE);
            holder.nameView.setText(vodTypeResult.getName());
            holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.style_color));
            holder.tabImg.setVisibility(View.GONE);
        } else {
            holder.nameView.setVisibility(View.GONE);
            holder.tabImg.setVisibility(View.VISIBLE);
            holder.tabImg.setImageResource(vodTypeResult.getTabImgNor());
            holder.nameView.setTextColor(context.getResources().getColor(R.color.white));
        }

        // This styling runs after the branch above and sets size, color and weight again, so the
        // style_color set for text tabs is always overwritten. The selected row is 30sp bold, in
        // color_selected when highlighted and color_title_txt otherwise. Every other row is 25sp
        // normal white.
        if (selectedIndex == position) {
            holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            if (highlighted) {
                holder.nameView.setTextColor(context.getResources().getColor(R.color.color_selected));
            } else {
                holder.nameView.setTextColor(context.getResources().getColor(R.color.color_title_txt));
            }
            holder.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.white));
            holder.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        return convertView;
    }

    public void setTabPosition(int index) {
    }

    /**
     * For example, setSelection(2, true) redraws row 2 bold at 30sp in color_selected and returns
     * the previously selected row to 25sp white.
     */
    public void setSelection(int position, boolean isHighlighted) {
        this.selectedIndex = position;
        this.highlighted = isHighlighted;
        super.notifyDataSetChanged();
    }

    class TabHolder {
        public TextView nameView;
        public ImageView tabImg;
    }
}

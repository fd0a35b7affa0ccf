/*
 * ListView adapter for category rows: each Model_Classify title is shown on one or two text lines,
 * and at most one row is highlighted as selected. The constructor picks the highlight colour and
 * the normal text colour once, from the app's package name. getView reuses row views through a
 * ViewHolder tag, then restyles the text and background on every bind, since a recycled row may
 * still carry another position's look. setSelectedPosition moves the highlight and triggers a
 * redraw.
 */
package app.player.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.live.palyer.model.Model_Classify;
import com.yby.v10.mercury.tv.R;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {
    /**
     * -1 means no row is highlighted; any other value is compared with each position in getView.
     */
    public int selectedIndex = -1;
    /**
     * Parsed with Color.parseColor on every bind, so it must be a valid colour string; the
     * constructor always replaces it.
     */
    public String selectedColor = "#84bf09";


    public LayoutInflater mInflater; // 得到一个LayoutInfalter对象用来导入布局
    public Context mContext;
    public List<Model_Classify> items;
    class ViewHolder {
        public TextView title;
        public TextView subtitle;
        public RelativeLayout ll_category;
    }

    /**
     * Colour resource for unselected text; every constructor branch sets this same resource.
     */
    public int textColorRes;
    /*构造函数*/
    public CategoryAdapter(Context context, List<Model_Classify> items,int selectedIndex) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(this.mContext);
        this.items = items;
        this.selectedIndex = selectedIndex;

        // Only the highlight colour differs between the package-name branches; any package not
        // matched falls to the last branch.
        String pkgName = context.getPackageName();
        if (pkgName.equals("com.yby.live.v6.shark") || pkgName.equals("com.yby.live.v6.flying")) {
            selectedColor = "#5AC4F1";
            textColorRes = R.color.item_program_name_unselect;
        } else if (pkgName.equals("com.yby.live.v6.star") || pkgName.equals("com.yby.nanyang.live")
                || pkgName.equals("com.android.elive.sh") || pkgName.equals("com.android.elive.fami.yzb.sup")) {
            selectedColor = "#FFA54F";
            textColorRes = R.color.item_program_name_unselect;
        } else if (pkgName.equals("com.myv.live")) {
            selectedColor = "#E64A17";
            textColorRes = R.color.item_program_name_unselect;
        } else if (pkgName.equals("com.yby.live.v6.lb")) {
            selectedColor = "#CF000E";
            textColorRes = R.color.item_program_name_unselect;
        } else {
            selectedColor = "#d0a84d";
            textColorRes = R.color.item_program_name_unselect;

        }
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int arg0) {
        return this.items.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // Inflated without a parent, so the inflater does not apply layout params from the row
        // layout's root.
        if (null == convertView) {
             convertView = LayoutInflater.from(mContext).inflate(R.layout.catgory_item2, null);
            holder = new ViewHolder();

            holder.title = (TextView) convertView.findViewById(R.id.catgory_item_text);
            holder.subtitle = (TextView) convertView.findViewById(R.id.catgory_item_text2);
            holder.ll_category = (RelativeLayout) convertView.findViewById(R.id.ll_category);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {
            Model_Classify temp = this.items.get(position);
            String titleText = temp.getClassify();
            // A title containing '/' is split on it, otherwise one containing '&' is split on
            // that. For example, 'News/Sport' gives two parts and two lines. 'A/B/C' gives three
            // parts and falls to the one-line branch, which shows the whole text.
            String[] titleArray = new String[]{};
            if (titleText.contains("/")) {
                titleArray = titleText.split("/");
            } else if (titleText.contains("&")) {
                titleArray = titleText.split("&");
            }
            if (titleArray.length == 2) {
                //两行显示
                holder.title.setText(titleArray[0]);
                holder.subtitle.setText(titleArray[1]);
                holder.title.setTextSize(20);
                holder.subtitle.setTextSize(20);
                holder.subtitle.setVisibility(View.VISIBLE);
            } else {
                //一行显示
                holder.title.setTextSize(25);
                holder.subtitle.setVisibility(View.GONE);
                holder.title.setText(titleText);
                // This colour is then overwritten by the selection block below, which sets both
                // text colours in each case.
                holder.title.setTextColor(ContextCompat.getColor(mContext,textColorRes));
            }
            // Both text colours and the background are set on every path, so a recycled row never
            // keeps an old highlight.
            if (selectedIndex != -1) {
                if (selectedIndex == position) {
                    holder.title.setTextColor(Color.parseColor(selectedColor));
                    holder.subtitle.setTextColor(Color.parseColor(selectedColor));
                    holder.ll_category.setBackgroundResource(R.drawable.white_20);
                } else {
                    holder.title.setTextColor(ContextCompat.getColor(mContext,textColorRes));
                    holder.subtitle.setTextColor(ContextCompat.getColor(mContext,textColorRes));
                    holder.ll_category.setBackgroundResource(R.drawable.transport);
                }
            } else {
                holder.title.setTextColor(ContextCompat.getColor(mContext, textColorRes));
                holder.subtitle.setTextColor(ContextCompat.getColor(mContext, textColorRes));
                holder.ll_category.setBackgroundResource(R.drawable.transport);
            }
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return convertView;
    }

    /**
     * No range check is made; a value that matches no position simply highlights nothing.
     */
    public void setSelectedPosition(int selectedIndex){
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

}

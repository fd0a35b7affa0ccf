/*
 * ListView adapter for a programme list: each row shows the programme name and a five-character
 * start time, and the row at mIndex is drawn highlighted with a bold name. getView inflates a row
 * once, finds its views in initViews and keeps them in the view's tag. bindView then sets the text
 * and colours on every bind. setData swaps the list and setSelectedPosition moves the highlight,
 * and each of them triggers a redraw.
 */
package app.player.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.live.palyer.model.Model_EPG_list;
import com.yby.v10.mercury.tv.R;

import java.util.List;

public class EpgListAdapter extends BaseListAdapter<Model_EPG_list.EpglistBean> {
    static class EpgItemViewHolder {
        public TextView time;
        public TextView name;
        public ImageView icon;
    }
    /**
     * Index of the highlighted row, -1 when none.
     */
    public int mIndex = -1;
    public int textColorRes;

    public EpgListAdapter(Context context, List<Model_EPG_list.EpglistBean> items) {
        super(context, items);
        this.mContext = context;
        textColorRes = R.color.item_program_name_unselect;
    }

    /**
     * ListView Item设置
     */
    @SuppressLint("NewApi")
    public final void bindView(EpgItemViewHolder holder, int n) {
        try {
            final Model_EPG_list.EpglistBean program = items.get(n);
            String time = program.getStartime();
            program.getEndtime();
            String playTime = time;
            holder.name.setText(program.getName());
            // Takes the part after the first space and keeps its first five characters, so 'D
            // 20:15:00' shows '20:15'. A value with no space, or with a shorter time, throws and
            // is caught below.
            holder.time.setText(playTime.split(" ")[1].substring(0, 5));

            if (mIndex == n && program.isTimeShift()) {
                holder.time.setTextColor(Color.parseColor("#FFFFFF"));
                holder.name.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                holder.time.setTextColor(ContextCompat.getColor(mContext, textColorRes));
                holder.name.setTextColor(ContextCompat.getColor(mContext, textColorRes));
            }
            // This block sets both text colours in every case, so it decides the final colours of
            // each row.
            if (mIndex == n) {
                holder.time.setTextColor(Color.parseColor("#FFC62F"));
                holder.name.setTextColor(Color.parseColor("#FFFFFF"));
                holder.name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                holder.time.setTextColor(Color.parseColor("#000000"));
                holder.name.setTextColor(ContextCompat.getColor(mContext, textColorRes));
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重写BaseAdapter 的getView方法
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        EpgItemViewHolder holder;
        View view;

        if (convertView == null) {
            holder = new EpgItemViewHolder();
            view = mInflater.inflate(R.layout.catgory_epg_item, null);
            initViews(holder, view);
            view.setTag(holder);

        } else {
            view = convertView;
            holder = (EpgItemViewHolder) view.getTag();
        }
        bindView(holder, position);

        return view;
    }

    /**
     * Returning false here, while isEnabled returns true for every position, keeps every row
     * selectable.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    public void setData(List<Model_EPG_list.EpglistBean> items) {
        this.items = items;
        super.notifyDataSetChanged();
    }

    public void setSelectedPosition(int index) {
        this.mIndex = index;

        notifyDataSetChanged();
    }

    /**
     * Looks up the row views once per inflated view; icon is found here but bindView never touches
     * it.
     */
    public final void initViews(EpgItemViewHolder holder, View view) {
        holder.time = (TextView) view.findViewById(R.id.catgory_epg_item_time_text);
        holder.name = (TextView) view.findViewById(R.id.catgory_epg_item_name_text);
        holder.icon = (ImageView) view.findViewById(R.id.epg_icon);
    }

}

package app.player.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.palyer.model.Model_LiveProgram;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播频道列表：每行为 频道号 + 频道名，正在播放的频道（按频道号）高亮，收藏的频道名后加 ★
 */
public class ProgramAdapter extends BaseAdapter {
    public static final String PLAYING_COLOR = "#d0a84d";
    public static final String FAVOURITE_MARK = " \u2605";

    public Context mContext;
    public List<Model_LiveProgram> items;
    public List<Model_LiveProgram> favourites;
    /** 正在播放的频道号 */
    public String playingOrder;
    public int selectedPosition = -1;
    public int currentPosition = -1;
    public int classifyIndex;

    public ProgramAdapter(Context context, List<Model_LiveProgram> items, String playingOrder, List<Model_LiveProgram> favourites) {
        this.mContext = context;
        this.items = items != null ? items : new ArrayList<Model_LiveProgram>();
        this.playingOrder = playingOrder;
        this.favourites = favourites != null ? favourites : new ArrayList<Model_LiveProgram>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** 当前频道在所在分类中的位置 */
    public void setCurrentPosition(int programIndex, int classifyIndex) {
        this.currentPosition = programIndex;
        this.classifyIndex = classifyIndex;
        notifyDataSetChanged();
    }

    /** 刷新正在播放的频道号和收藏列表 */
    public void updateList(String order, List<Model_LiveProgram> favs) {
        this.playingOrder = order;
        this.favourites = favs != null ? favs : new ArrayList<Model_LiveProgram>();
        notifyDataSetChanged();
    }

    public void refresh(String order, List<Model_LiveProgram> favs) {
        updateList(order, favs);
    }

    public void selectClassify(int position, int classifyId) {
        this.selectedPosition = position;
        this.classifyIndex = classifyId;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public boolean isFavourite(Model_LiveProgram program) {
        for (Model_LiveProgram fav : favourites) {
            if (fav.getId() != null && fav.getId().equals(program.getId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LinearLayout row = new LinearLayout(mContext);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int padding = (int) (8 * mContext.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            holder = new ViewHolder();
            holder.order = new TextView(mContext);
            holder.order.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            holder.order.setMinEms(3);
            holder.name = new TextView(mContext);
            holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            holder.name.setSingleLine(true);
            row.addView(holder.order);
            row.addView(holder.name);
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Model_LiveProgram program = items.get(position);
        holder.order.setText(program.getOrder());
        holder.name.setText(program.getDname() + (isFavourite(program) ? FAVOURITE_MARK : ""));
        boolean playing = playingOrder != null && playingOrder.equals(program.getOrder());
        int color = playing ? Color.parseColor(PLAYING_COLOR) : Color.WHITE;
        holder.order.setTextColor(color);
        holder.name.setTextColor(color);
        convertView.setBackgroundColor(position == selectedPosition ? Color.parseColor("#33FFFFFF") : Color.TRANSPARENT);
        return convertView;
    }

    static class ViewHolder {
        TextView order;
        TextView name;
    }
}

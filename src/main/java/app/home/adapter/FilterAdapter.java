/*
 * Binds filter labels from a list of SecondModelBean.DataBean.ListBean into a RecyclerView,
 * tinting the labels of items whose isSelect() is true. The constructor picks a highlight text
 * color and a focused-background drawable from the app's package name. FilterFocusListener reads
 * these through the static getters and sets the shared first flag. Each bind attaches a new
 * FilterFocusListener and FilterClickListener that capture that row's position, and clicks are
 * passed on to the OnIndexChangeListener given to the constructor.
 */
package app.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvemex.android.newhome.model.SecondModelBean;
import com.yby.v10.mercury.tv.R;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
    public Context mContext;
    /**
     * Set by FilterFocusListener: true after position 0 gains focus and false after any other
     * position does. Losing focus leaves it unchanged.
     */
    public boolean first;
    public List<SecondModelBean.DataBean.ListBean> items;
    public OnIndexChangeListener mListener;
    /**
     * A color string passed to Color.parseColor; it colors the labels of selected items when they
     * do not have focus.
     */
    public String textColor;
    public int backgroundRes;

    public FilterAdapter(Context context, List<SecondModelBean.DataBean.ListBean> list, OnIndexChangeListener listener) {
        this.items = list;
        mContext = context;
        mListener = listener;

        // Three package names get their own color and drawable pair. Any other package gets the
        // default pair, which is also the fallback if anything in the block throws.
        try {
            String pkg = context.getPackageName();
            if (pkg.equals("com.yby.v6.indonesia")) {
                textColor = "#FFD0A84D";
                backgroundRes = R.drawable.bg_blue_list_item;
            } else if (pkg.equals("com.yby.v10.shark")) {
                textColor = "#FFD0A84D";
                backgroundRes = R.drawable.bg_orange_list_item;
            } else if (pkg.equals("com.yby.v6.star")) {
                textColor = "#ffa54f";
                backgroundRes=R.drawable.bg_list_item_sel;
            } else {
                textColor = "#FFD0A84D";
                backgroundRes=R.drawable.bg_list_item_sel;
            }
        } catch (Exception e) {
            e.printStackTrace();
            textColor="#FFD0A84D";
            backgroundRes=R.drawable.bg_list_item_sel;
        }
    }

    public static int getBackgroundRes(FilterAdapter filterAdapter) {
        return filterAdapter.backgroundRes;
    }

    public static String getTextColor(FilterAdapter filterAdapter) {
        return filterAdapter.textColor;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public boolean isFirst() {
        return first;
    }

    public List<SecondModelBean.DataBean.ListBean> getItems() {
        return items;
    }

    /**
     * Returns the value it has just stored.
     */
    public static boolean setFirst(FilterAdapter filterAdapter, boolean newFirst) {
        filterAdapter.first = newFirst;
        return newFirst;
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new FilterViewHolder(LayoutInflater.from(mContext).inflate(R.layout.row_filter_lable, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder viewHolder, int position) {
        FilterViewHolder.getNameView(viewHolder).setText(items.get(position).getName());
        FilterViewHolder.getNameView(viewHolder).setGravity(Gravity.CENTER);

        // Unselected labels are set back to white because the holder may have been recycled from a
        // selected item.
        if (items.get(position).isSelect()) {
            FilterViewHolder.getNameView(viewHolder).setTextColor(Color.parseColor(textColor));
        } else {
            FilterViewHolder.getNameView(viewHolder).setTextColor(Color.WHITE);
        }
        // Made focusable so the focus listener attached below can fire.
        viewHolder.itemView.setFocusable(true);
        // Both listeners are rebuilt on every bind, so the position they capture matches the
        // holder's current position.
        viewHolder.itemView.setOnFocusChangeListener(new FilterFocusListener(this,viewHolder,position));
        viewHolder.itemView.setOnClickListener(new FilterClickListener(this,position));
    }

    static class FilterViewHolder extends RecyclerView.ViewHolder {

        public static TextView getNameView(FilterViewHolder viewHolder) {
            return viewHolder.nameView;
        }

        public TextView nameView;
        public LinearLayout ll_item;

        public FilterViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tv_name);
            ll_item = view.findViewById(R.id.ll_item);
        }

    }
}

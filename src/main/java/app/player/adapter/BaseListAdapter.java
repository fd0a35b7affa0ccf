/*
 * Shared base for ListView adapters over a List. It keeps the context, an inflater built from that
 * context, and the item list. Count and item lookups come straight from the list, the position
 * serves as the item id, and getView is left to subclasses.
 */
package app.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    public LayoutInflater mInflater;
    public Context mContext;
    public List<T> items;

    public BaseListAdapter(Context context, List<T> items) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(this.mContext);
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}

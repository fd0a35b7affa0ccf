/*
 * Shows programme entries (ItemModel.Data) as rows with a name, a start-to-end time range and an
 * icon that appears only on the selected row. The host marks the selected row with
 * setSelectedPosition, which stores the index and redraws the list. Rows reuse inflated views
 * through a holder kept in the view's tag.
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

import com.jalderen.model.ItemModel;
import com.yby.v10.mercury.tv.R;

import java.util.List;

@SuppressLint("ResourceAsColor")
public class ContentListAdapter extends BaseAdapter {
    public Context mContext;
    public List<ItemModel.Data> contentList;
    /**
     * Starts at -1, which matches no row, so no icon shows until a position is set.
     */
    public int selectedPosition = -1;

    public ContentListAdapter(Context c, List<ItemModel.Data> list) {
        contentList = list;
        mContext = c;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return contentList.size();
    }

    @Override
    public Object getItem(int position) {
        return contentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        ContentHolder holder = null;
        ItemModel.Data map = contentList.get(position);
        if (convertView == null) {
            LayoutInflater factory = LayoutInflater.from(mContext);
            view = factory.inflate(R.layout.list_content_item, null);
            holder = new ContentHolder();
            holder.name = (TextView) view.findViewById(R.id.list_content_name);
            holder.stime = (TextView) view.findViewById(R.id.list_content_stime);
            holder.ico = (ImageView) view.findViewById(R.id.list_content_ico);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ContentHolder) view.getTag();
        }
        // Visibility is set both ways on every bind, so a recycled view doesn't keep the icon from
        // its earlier row.
        holder.ico.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
        // Start and end are joined with a hyphen, so a start of 20:00 and an end of 21:00 show as
        // 20:00-21:00.
        holder.stime.setText(map.getStime() + "-" + map.getEtime());
        holder.name.setText(map.getName());

        return view;
    }

    class ContentHolder {
        public TextView stime, name;
        public ImageView ico;

        public ContentHolder() {}
    }
}

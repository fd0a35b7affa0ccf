/*
 * Backs a list view of VOD videos. Each row shows the video's name, with one background for the
 * selected index and another for all other rows. setSelectedPosition changes the selection and
 * asks the list to redraw. Rows are recycled through a ViewHolder stored in each view's tag.
 */
package app.playback.listeners.vod;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ev.player.model.VodVideo;
import com.yby.v10.mercury.tv.R;

import java.util.List;

/**
 * List adapter for VOD videos that highlights the selected entry.
 */
public class VodAdapter extends BaseAdapter {

    public List<VodVideo> videos;
    public LayoutInflater inflater;
    public Context mContext;
    /**
     * -1 matches no row index, so nothing is highlighted until a position is set.
     */
    public int selectedPosition = -1;

    public VodAdapter(Context context, List<VodVideo> videos) {
        this.inflater = LayoutInflater.from(context);
        // The list is stored by reference, not copied, so getCount and getView read whatever it
        // holds at call time.
        this.videos = videos;
        this.mContext = context;
    }
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return videos.size();
    }
    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }
    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids follow list order rather than the videos
        // themselves.
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to reuse, so a new one is inflated and its
        // TextView cached in the tag; reused rows skip the findViewById lookup.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.vod_item, null);
            holder.name = (TextView) convertView
                    .findViewById(R.id.catgory_item_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        VodVideo video = videos.get(position);
        holder.name.setText(video.getName());

        // Both branches set a background, so a recycled row that was once highlighted gets the
        // plain background again.
        if (selectedPosition == position) {
            convertView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.vod_select));
        } else {
            convertView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.vod_bg));
        }

        return convertView;
    }
    class ViewHolder {
        public TextView name;
    }


}

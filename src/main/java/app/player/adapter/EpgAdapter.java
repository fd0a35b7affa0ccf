/*
 * RecyclerView adapter for a programme-guide popup: each row shows the start and end times on two
 * lines, plus the programme name. Focus, click and long-click listeners are separate classes,
 * created anew on each bind. The click listeners reach back through getListener to the single
 * OnEpgActionListener, which must be set with setListener before any click because they call it
 * without a null check.
 */
package app.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.palyer.model.Model_EPG_list;
import com.yby.v10.mercury.tv.R;

import java.util.List;

public class EpgAdapter extends RecyclerView.Adapter<EpgAdapter.EpgViewHolder> {

    public interface OnEpgActionListener {
        void onItemClick(int position);
        void onItemLongClick(int position);
    }

    public LayoutInflater inflater;
    public OnEpgActionListener listener;
    public Context context;
    public List<Model_EPG_list.EpglistBean> list;

    public EpgAdapter(Context context, List<Model_EPG_list.EpglistBean> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Static accessor that the click and long-click listener classes use to reach the current
     * listener.
     */
    public static OnEpgActionListener getListener(EpgAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public EpgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EpgViewHolder(inflater.inflate(R.layout.epg_pop_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final EpgViewHolder holder, final int position) {
        Model_EPG_list.EpglistBean epg = list.get(position);
        String startTime = epg.getStartime();
        String endTime = epg.getEndtime();
        // Keeps everything from the first space on, space included, so a value like 'D 20:00:00'
        // gives ' 20:00:00'. A value with no space makes indexOf return -1, and substring then
        // throws.
        String time = startTime.substring(startTime.indexOf(" "));
        String etime = endTime.substring(endTime.indexOf(" "));
        holder.time.setText(time + "\n" + etime);
        holder.name.setText(epg.getName());
        // New listener objects are attached on every bind, replacing those left from the holder's
        // earlier position.
        holder.layout.setOnFocusChangeListener(new EpgFocusListener(this, holder));
        holder.layout.setOnClickListener(new EpgClickListener(this, position));
        holder.layout.setOnLongClickListener(new EpgLongClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return (list != null) ? list.size() : 0;
    }

    /**
     * A null list is ignored, but the refresh still fires.
     */
    public void setList(List<Model_EPG_list.EpglistBean> list) {
        if (list != null)
            this.list = list;
        super.notifyDataSetChanged();
    }

    public void setListener(OnEpgActionListener listener) {
        this.listener = listener;
    }

    public static class EpgViewHolder extends RecyclerView.ViewHolder {

        public TextView time;
        public TextView name;
        public LinearLayout layout;

        public EpgViewHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.tv_epg_time);
            name = (TextView) itemView.findViewById(R.id.tv_epg_name);
            layout = (LinearLayout) itemView.findViewById(R.id.pop_epg_layout);
        }
    }
}

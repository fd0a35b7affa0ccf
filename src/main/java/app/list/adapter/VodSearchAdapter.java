/*
 * Lists program names from speech search results as text rows and reports taps by position to a
 * VodItemListener. The data and listener come from the constructor. A null list gives zero rows,
 * and a null listener leaves taps unhandled. Each bind sets a VodClickListener that finds the
 * listener through the static getListener.
 */
package app.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvemex.android.model.SearchResModel_Speech;
import com.yby.v10.mercury.tv.R;

import java.util.List;

public class VodSearchAdapter extends RecyclerView.Adapter<VodSearchAdapter.VodViewHolder> {

    public Context mContext;
    public List<SearchResModel_Speech.ResProgram> mData;
    public VodItemListener mListener;

    public VodSearchAdapter(Context context, List<SearchResModel_Speech.ResProgram> data, VodItemListener listener) {
        mContext = context;
        mData = data;
        mListener = listener;
    }

    /**
     * A static accessor that lets VodClickListener read the listener.
     */
    public static VodItemListener getListener(VodSearchAdapter adapter) {
        return adapter.mListener;
    }

    public interface VodItemListener {
        void onItemClick(int position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VodViewHolder holder, int position) {
        holder.mTextView.setText(mData.get(position).getProgramName());

        // Each bind attaches a new click listener, replacing the one on a recycled itemView.
        holder.itemView.setOnClickListener(new VodClickListener(this, holder));
    }

    @NonNull
    @Override
    public VodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vod_search_item, null);
        return new VodViewHolder(view);
    }


    public static class VodViewHolder extends RecyclerView.ViewHolder {

        public TextView mTextView;

        public VodViewHolder(@NonNull View view) {
            super(view);
            // vod_name is looked up once when the holder is created and reused on every bind.
            mTextView = view.findViewById(R.id.vod_name);
        }
    }
}

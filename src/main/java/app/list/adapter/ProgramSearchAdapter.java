/*
 * Lists program names from speech search results, one text row each, and reports taps by position
 * to a ProgramItemListener. The data list and listener are given in the constructor. A null list
 * shows no rows, and a null listener makes taps do nothing. Each bind attaches a
 * ProgramClickListener that reads the listener through getListener when clicked.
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

public class ProgramSearchAdapter extends RecyclerView.Adapter<ProgramSearchAdapter.ProgramViewHolder> {

    public Context mContext;
    public List<SearchResModel_Speech.ResProgram> mData;
    public ProgramItemListener mListener;

    public ProgramSearchAdapter(Context context, List<SearchResModel_Speech.ResProgram> data, ProgramItemListener listener) {
        mContext = context;
        mData = data;
        mListener = listener;
    }

    /**
     * A static accessor used by ProgramClickListener to reach the listener.
     */
    public static ProgramItemListener getListener(ProgramSearchAdapter adapter) {
        return adapter.mListener;
    }

    public interface ProgramItemListener {
        void onItemClick(int position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ProgramViewHolder holder, int position) {
        holder.mTextView.setText(mData.get(position).getProgramName());

        // A fresh listener is made on each bind and replaces whatever a recycled itemView carried.
        holder.itemView.setOnClickListener(new ProgramClickListener(this, holder));
    }

    @NonNull
    @Override
    public ProgramViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same vod_search_item layout as VodSearchAdapter.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vod_search_item, null);
        return new ProgramViewHolder(view);
    }


    public static class ProgramViewHolder extends RecyclerView.ViewHolder {

        public TextView mTextView;

        public ProgramViewHolder(@NonNull View view) {
            super(view);
            mTextView = view.findViewById(R.id.vod_name);
        }
    }
}

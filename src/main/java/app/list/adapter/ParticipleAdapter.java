/*
 * Shows the name of each KeyName as one text row in a plain RecyclerView. setData swaps the list
 * reference and does not notify, so the caller must signal the change. A null list counts as
 * empty, so the adapter can be attached before data arrives.
 */
package app.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvemex.android.model.KeyName;
import com.yby.v10.mercury.tv.R;

import java.util.List;

public class ParticipleAdapter extends RecyclerView.Adapter<ParticipleAdapter.ParticipleViewHolder> {

    public List<KeyName> mData;

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ParticipleViewHolder holder, int position) {
        // Expects mData to be non-null here, which getItemCount ensures by reporting zero rows for
        // a null list.
        holder.mTextView.setText(mData.get(position).getName());
    }

    @NonNull
    @Override
    public ParticipleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.participle_list_item, null);
        return new ParticipleViewHolder(view);
    }


    public void setData(List<KeyName> data) {
        // Only the reference is stored, so the list redraws after the caller calls a notify
        // method.
        this.mData = data;
    }

    public static class ParticipleViewHolder extends RecyclerView.ViewHolder {

        public TextView mTextView;

        public ParticipleViewHolder(@NonNull View view) {
            super(view);
            // The text view is looked up once per holder and reused on every bind.
            mTextView = view.findViewById(R.id.text_content);
        }
    }
}

/*
 * One-row vlayout delegate adapter that shows a single subtitle heading laid out by a
 * SingleLayoutHelper. Its text comes from HomeVLayoutFragment.allItems at the row's overall
 * position. That shared list must therefore be ordered the same way as the rows of the combined
 * delegate adapter.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yby.v10.mercury.tv.R;

import app.home.content.HomeVLayoutFragment;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

public class SubtitleAdapter extends DelegateAdapter.Adapter<MainViewHolder> {
    public Context mContext;
    public LayoutHelper layoutHelper;

    public SubtitleAdapter(Context context) {
        mContext = context;
        layoutHelper = new com.alibaba.android.vlayout.layout.SingleLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_item_subtitle, parent, false);

        MainViewHolder holder = new MainViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
        TextView textView = (TextView)holder.itemView.findViewById(R.id.tv_subtitle);

        String name = HomeVLayoutFragment.allItems.get(offsetTotal).getTitle();

        textView.setText(name);

    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Exactly one heading row per adapter instance.
        return 1;
    }

}

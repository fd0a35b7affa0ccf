/*
 * Leanback Presenter for the main title row. Each item view shows a GridTypeBean name. When
 * clicked, it reports that bean's id, through a MainTitleClickListener, to the PositionListener
 * given at construction.
 */
package app.home.adapter;

import androidx.leanback.widget.Presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvemex.android.newhome.model.GridTypeBean;
import com.yby.v10.mercury.tv.R;

public class MainTitleAdapter extends Presenter{
    /**
     * Read by MainTitleClickListener at click time, so it may be null or be replaced after
     * construction.
     */
    public PositionListener mListener;

    public MainTitleAdapter(PositionListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_title, parent, false);
        return new MainTitleHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Items of any other type leave the holder's text and click handler as they were.
        if (item instanceof GridTypeBean) {
            MainTitleHolder holder = (MainTitleHolder) viewHolder;
            holder.getTitle().setText(((GridTypeBean)item).getName());

            // A new listener on each bind ties the click to the item now shown, so a recycled view
            // never reports a previous item's id.
            holder.view.setOnClickListener(new MainTitleClickListener(this, item));
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }

    /**
     * Caches the title TextView once per created view so each bind avoids a lookup.
     */
    public static class MainTitleHolder extends ViewHolder {
        public TextView mTvMainTitle;

        public MainTitleHolder(View view) {
            super(view);
            mTvMainTitle = view.findViewById(R.id.tv_main_title);
        }

        TextView getTitle() {
            return mTvMainTitle;
        }
    }
}

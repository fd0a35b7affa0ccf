/*
 * Fills a one-line card with the getDname value of each LiveContent.DataBean.WidgetsBean item. The
 * first parent's context is cached for all later inflation, and the name is written only when it
 * is non-empty.
 */
package app.home.rows;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.calvemex.android.model.LiveContent;
import com.yby.v10.mercury.tv.R;

/**
 * Description:电视直播左侧列表
 */
@SuppressWarnings("WeakerAccess")
public class LiveChannelNamePresenter extends Presenter {

    /**
     * Set from the first parent and kept for the presenter's lifetime.
     */
    public Context mContext;

    public static class ChannelNameHolder extends ViewHolder {
        public final TextView nameView;

        public ChannelNameHolder(View itemView) {
            super(itemView);
            // Uses the same layout and view id as ClassNamePresenter.
            nameView = (TextView) itemView.findViewById(R.id.tv_type_four_name);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        Context context = parent.getContext();
        if (mContext == null) {
            mContext = context;
        }

        View cardView = LayoutInflater.from(mContext).inflate(R.layout.item_live_class_layout, parent, false);

        return new ChannelNameHolder(cardView);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        if (item instanceof LiveContent.DataBean.WidgetsBean) {
            ChannelNameHolder holder = (ChannelNameHolder) viewHolder;
            LiveContent.DataBean.WidgetsBean data = (LiveContent.DataBean.WidgetsBean) item;

            // Null or empty names skip setText, so a recycled cell keeps its old text.
            if (!TextUtils.isEmpty(data.getDname())) {
                holder.nameView.setText(data.getDname());
            }
        }
    }
}

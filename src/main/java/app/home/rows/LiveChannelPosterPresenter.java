/*
 * Shows a channel card with a logo and a name for each LiveContent.DataBean.WidgetsBean item.
 * onCreateViewHolder caches the first parent's context and inflates item_live_fav_layout, reusing
 * the iv_type_three_poster and tv_type_three_name ids of the catch-up card. onBindViewHolder loads
 * getIcon with Glide and sets getDname when present.
 */
package app.home.rows;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import app.util2.DimensionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calvemex.android.model.LiveContent;
import com.yby.v10.mercury.tv.R;

@SuppressWarnings("WeakerAccess")
public class LiveChannelPosterPresenter extends Presenter {

    /**
     * Cached from the first parent and used for inflation and every Glide load.
     */
    public Context mContext;

    public static class LiveChannelPosterHolder extends ViewHolder {
        public final ImageView posterView;
        public final TextView nameView;

        public LiveChannelPosterHolder(View itemView) {
            super(itemView);
            posterView = (ImageView) itemView.findViewById(R.id.iv_type_three_poster);
            nameView = (TextView) itemView.findViewById(R.id.tv_type_three_name);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        Context context = parent.getContext();
        if (mContext == null) {
            mContext = context;
        }

        View cardView = LayoutInflater.from(mContext).inflate(R.layout.item_live_fav_layout, parent, false);

        return new LiveChannelPosterHolder(cardView);
    }

    /**
     * Empty: the next Glide load into the same ImageView replaces any pending request.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        if (item instanceof LiveContent.DataBean.WidgetsBean) {
            LiveChannelPosterHolder holder = (LiveChannelPosterHolder) viewHolder;
            // The target size is what DimensionUtils gives for 272 by 80 dp, and ico_live_default
            // shows until the icon arrives.
            Glide.with(mContext)
                    .load(((LiveContent.DataBean.WidgetsBean) item).getIcon())
                    .apply(new RequestOptions()
                            .override(DimensionUtils.dpToPx(mContext, 272.0F), DimensionUtils.dpToPx(mContext, 80.0F))
                            .placeholder(R.drawable.ico_live_default)).into(holder.posterView);


            // Null or empty names leave the previous text.
            if (!TextUtils.isEmpty(((LiveContent.DataBean.WidgetsBean) item).getDname())) {
                holder.nameView.setText(((LiveContent.DataBean.WidgetsBean) item).getDname());
            }
        }
    }
}

/*
 * Shows a widget bean as a single poster image with no text. The layout is inflated with the first
 * parent's cached context. Binding loads the widget URL through Glide into the poster view and
 * ignores objects of other types.
 */
package app.home.rows;

import androidx.leanback.widget.Presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calvemex.android.model.Content;
import com.yby.v10.mercury.tv.R;

import app.util2.DimensionUtils;

public class ThreePosterPresenter extends Presenter {

    public Context mContext;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {

        // Cached once, so contexts of later parents are never used for inflation or image loading.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_type_three_layout, parent, false);
        return new ThreePosterViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object o) {
        if (o instanceof Content.DataBean.WidgetsBean) {
            ThreePosterViewHolder viewHolder = (ThreePosterViewHolder) holder;

            // Loads without Glide's transition animation at the 124 by 186 size from
            // DimensionUtils.dp. bg_shape_default shows as placeholder until the image arrives.
            com.bumptech.glide.Glide.with(mContext).load(((Content.DataBean.WidgetsBean) o).getUrl())
                    .apply(new com.bumptech.glide.request.RequestOptions().dontAnimate()
                        .override(DimensionUtils.dp(mContext, 124.0F), DimensionUtils.dp(mContext, 186.0F))
                        .placeholder(R.drawable.bg_shape_default))
                    .into(ThreePosterViewHolder.getPosterView(viewHolder));
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder holder) {

    }

    public static class ThreePosterViewHolder extends ViewHolder {
        public final ImageView posterView;

        public ThreePosterViewHolder(View view) {
            super(view);
            posterView = view.findViewById(R.id.iv_type_three_poster);
        }

        public static ImageView getPosterView(ThreePosterViewHolder viewHolder) {
            return viewHolder.posterView;
        }
    }
}

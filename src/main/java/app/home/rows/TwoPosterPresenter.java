/*
 * Shows a widget bean as one wide poster image. Inflation uses the context cached from the first
 * parent. Binding loads the widget URL through Glide into the poster and skips objects that are
 * not widget beans.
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

public class TwoPosterPresenter extends Presenter {

    public Context mContext;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {

        // Cached once, so contexts of later parents are never used for inflation or image loading.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_type_two_layout, parent, false);
        return new TwoPosterViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object o) {
        if (o instanceof Content.DataBean.WidgetsBean) {
            TwoPosterViewHolder viewHolder = (TwoPosterViewHolder) holder;

            // Same height as the three-poster card but wider: the request is fixed to 272 by 186
            // from DimensionUtils.dp, with no animation and the bg_shape_default placeholder.
            com.bumptech.glide.Glide.with(mContext).load(((Content.DataBean.WidgetsBean) o).getUrl())
                    .apply(new com.bumptech.glide.request.RequestOptions().dontAnimate()
                            .override(DimensionUtils.dp(mContext, 272.0F), DimensionUtils.dp(mContext, 186.0F))
                            .placeholder(R.drawable.bg_shape_default))
                    .into(TwoPosterViewHolder.getPosterView(viewHolder));
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder holder) {

    }

    public static class TwoPosterViewHolder extends ViewHolder {
        public final ImageView posterView;

        public TwoPosterViewHolder(View view) {
            super(view);
            posterView = view.findViewById(R.id.iv_type_two_poster);
        }

        public static ImageView getPosterView(TwoPosterViewHolder viewHolder) {
            return viewHolder.posterView;
        }
    }
}

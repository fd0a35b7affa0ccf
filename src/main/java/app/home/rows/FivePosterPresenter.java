/*
 * Shows a poster card with a name for each Content.DataBean.WidgetsBean item. onCreateViewHolder
 * caches the first parent's context and inflates item_type_five_layout. onBindViewHolder uses
 * Glide to load the item's URL into the poster, then sets the name if one is given.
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
import com.calvemex.android.model.Content;
import com.yby.v10.mercury.tv.R;

/**
 * Description:电视点播
 */
@SuppressWarnings("WeakerAccess")
public class FivePosterPresenter extends Presenter {

    /**
     * Cached from the first parent and shared by inflation and every Glide request of this
     * presenter.
     */
    public Context mContext;

    public static class FivePosterHolder extends ViewHolder {
        public final ImageView posterView;
        public final TextView nameView;

        public FivePosterHolder(View itemView) {
            super(itemView);
            posterView = (ImageView) itemView.findViewById(R.id.iv_type_five_poster);
            nameView = (TextView) itemView.findViewById(R.id.tv_type_five_name);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        Context context = parent.getContext();
        if (mContext == null) {
            mContext = context;
        }

        View cardView = LayoutInflater.from(mContext).inflate(R.layout.item_type_five_layout, parent, false);

        return new FivePosterHolder(cardView);
    }

    /**
     * Nothing is cleared here; the next Glide load into the same ImageView replaces the earlier
     * request.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        if (item instanceof Content.DataBean.WidgetsBean) {
            FivePosterHolder holder = (FivePosterHolder) viewHolder;
            // The image is decoded at the pixel size DimensionUtils gives for 272 by 80 dp, with
            // no fade, and bg_shape_default_live shows until it arrives.
            Glide.with(mContext)
                    .load(((Content.DataBean.WidgetsBean) item).getUrl())
                    .apply(new RequestOptions()
                            .dontAnimate()
                            .override(DimensionUtils.dpToPx(mContext, 272.0F), DimensionUtils.dpToPx(mContext, 80.0F))
                            .placeholder(R.drawable.bg_shape_default_live)).into(holder.posterView);

            // A null or empty name skips setText, leaving any text from the card's previous item.
            if (!TextUtils.isEmpty(((Content.DataBean.WidgetsBean) item).getName())) {
                holder.nameView.setText(((Content.DataBean.WidgetsBean) item).getName());
            }
        }
    }
}

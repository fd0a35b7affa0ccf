/*
 * Presents each item of the type-seven row as a focusable card whose poster is either large or
 * small. onCreateViewHolder lazily builds one shared zoom focus handler and the context, then
 * inflates the card. It hands the card layout's focus changes to a FocusChangeForwarder given this
 * presenter and the holder. onBindViewHolder picks the poster size from isBigPic, resizes the
 * image view and loads the widget URL at that same size.
 */
package app.home.rows;

import androidx.leanback.widget.Presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calvemex.android.model.Content;
import com.calvemex.android.newhome.widget.ImgConstraintLayout;
import com.yby.v10.mercury.tv.R;

import app.leanback.focus.FocusZoom;
import app.util2.DimensionUtils;

public class TypeSevenPresenter extends Presenter {
    public Context mContext;
    /**
     * Created on the first onCreateViewHolder and shared by all holders of this presenter. Until
     * then it is null, and getFocusHighlight returns null too.
     */
    public FocusZoom.ZoomFocusHandler mBrowseItemFocusHighlight;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        if (mBrowseItemFocusHighlight == null) {
            mBrowseItemFocusHighlight = new FocusZoom.ZoomFocusHandler(2, false);
        }
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_type_seven_layout, parent, false);
        TypeSevenViewHolder viewHolder = new TypeSevenViewHolder(v);
        // The listener is set on the inner cardLayout, so that card's focus changes, not the root
        // view's, reach the forwarder.
        viewHolder.cardLayout.setOnFocusChangeListener(new FocusChangeForwarder(this, viewHolder));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object o) {
        if (o instanceof Content.DataBean.WidgetsBean) {
            TypeSevenViewHolder viewHolder = (TypeSevenViewHolder) holder;
            Content.DataBean.WidgetsBean widgetsBean = (Content.DataBean.WidgetsBean) o;

            if (widgetsBean.isBigPic()) {
                // The cast requires the poster's parent to be a ConstraintLayout. Both branches
                // set width and height because a recycled holder may still carry the other size,
                // e.g. 198 by 111 left from a small item when a big one is bound.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewHolder.posterImage.getLayoutParams();
                layoutParams.width = DimensionUtils.dp(mContext, 420.0F);
                layoutParams.height = DimensionUtils.dp(mContext, 246.0F);
                viewHolder.posterImage.setLayoutParams(layoutParams);

                // The override matches the layout size just set, so Glide decodes at 420 by 246
                // here and at 198 by 111 in the small branch.
                com.bumptech.glide.Glide.with(mContext).load(widgetsBean.getUrl())
                        .apply(new com.bumptech.glide.request.RequestOptions().dontAnimate()
                            .override(DimensionUtils.dp(mContext, 420.0F), DimensionUtils.dp(mContext, 246.0F))
                            .placeholder(R.drawable.bg_shape_default))
                        .into(viewHolder.posterImage);
            } else {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewHolder.posterImage.getLayoutParams();
                layoutParams.width = DimensionUtils.dp(mContext, 198.0F);
                layoutParams.height = DimensionUtils.dp(mContext, 111.0F);
                viewHolder.posterImage.setLayoutParams(layoutParams);

                com.bumptech.glide.Glide.with(mContext).load(widgetsBean.getUrl())
                        .apply(new com.bumptech.glide.request.RequestOptions().dontAnimate()
                                .override(DimensionUtils.dp(mContext, 198.0F), DimensionUtils.dp(mContext, 111.0F))
                                .placeholder(R.drawable.bg_shape_default))
                        .into(viewHolder.posterImage);
            }

        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder holder) {

    }

    public static class TypeSevenViewHolder extends ViewHolder {
        public final ImageView posterImage;
        public final ImgConstraintLayout cardLayout;

        public TypeSevenViewHolder(View view) {
            super(view);
            posterImage = view.findViewById(R.id.iv_type_seven_poster);
            cardLayout = view.findViewById(R.id.cl_type_seven);
        }

    }

    public static FocusZoom.ZoomFocusHandler getFocusHighlight(TypeSevenPresenter presenter) {
        return presenter.mBrowseItemFocusHighlight;
    }
}

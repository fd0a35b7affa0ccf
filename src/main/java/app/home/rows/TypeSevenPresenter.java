package app.home.rows;

import a.q.i.Ga;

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
import app.util2.screen.DimensionUtils;

public class TypeSevenPresenter extends Ga {
    public Context mContext;
    public FocusZoom.ZoomFocusHandler mBrowseItemFocusHighlight;

    @Override
    public a_2 q(ViewGroup parent) {
        if (mBrowseItemFocusHighlight == null) {
            mBrowseItemFocusHighlight = new FocusZoom.ZoomFocusHandler(2, false);
        }
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_type_seven_layout, parent, false);
        TypeSevenViewHolder viewHolder = new TypeSevenViewHolder(v);
        viewHolder.cardLayout.setOnFocusChangeListener(new FocusChangeForwarder(this, viewHolder));
        return viewHolder;
    }

    @Override
    public void a(a_2 holder, Object o) {
        if (o instanceof Content.DataBean.WidgetsBean) {
            TypeSevenViewHolder viewHolder = (TypeSevenViewHolder) holder;
            Content.DataBean.WidgetsBean widgetsBean = (Content.DataBean.WidgetsBean) o;

            if (widgetsBean.isBigPic()) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewHolder.posterImage.getLayoutParams();
                layoutParams.width = DimensionUtils.dp(mContext, 420.0F);
                layoutParams.height = DimensionUtils.dp(mContext, 246.0F);
                viewHolder.cardLayout.setLayoutParams(layoutParams);

                d.e.a.b_2.sa(mContext).load(widgetsBean.getUrl())
                        .a(new d.e.a.g.i_2().dI()
                            .rb(DimensionUtils.dp(mContext, 420.0F), DimensionUtils.dp(mContext, 246.0F))
                            .Gg(R.drawable.bg_shape_default))
                        .e(viewHolder.posterImage);
            } else {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewHolder.posterImage.getLayoutParams();
                layoutParams.width = DimensionUtils.dp(mContext, 198.0F);
                layoutParams.height = DimensionUtils.dp(mContext, 111.0F);
                viewHolder.cardLayout.setLayoutParams(layoutParams);

                d.e.a.b_2.sa(mContext).load(widgetsBean.getUrl())
                        .a(new d.e.a.g.i_2().dI()
                                .rb(DimensionUtils.dp(mContext, 198.0F), DimensionUtils.dp(mContext, 111.0F))
                                .Gg(R.drawable.bg_shape_default))
                        .e(viewHolder.posterImage);
            }

        }
    }

    @Override
    public void a(a_2 holder) {

    }

    public static class TypeSevenViewHolder extends a_2 {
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

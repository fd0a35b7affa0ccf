package app.home.rows;

import a.q.i.Ga;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calvemex.android.model.Content;
import com.yby.v10.mercury.tv.R;

import app.util2.screen.DimensionUtils;

public class ThreePosterPresenter extends Ga {

    public Context mContext;

    @Override
    public a_2 q(ViewGroup parent) {

        if (mContext == null) {
            mContext = parent.getContext();
        }
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_type_three_layout, parent, false);
        return new ThreePosterViewHolder(v);
    }

    @Override
    public void a(a_2 holder, Object o) {
        if (o instanceof Content.DataBean.WidgetsBean) {
            ThreePosterViewHolder viewHolder = (ThreePosterViewHolder) holder;

            d.e.a.b_2.sa(mContext).load(((Content.DataBean.WidgetsBean) o).getUrl())
                    .a(new d.e.a.g.i_2().dI()
                        .rb(DimensionUtils.dp(mContext, 124.0F), DimensionUtils.dp(mContext, 186.0F))
                        .Gg(R.drawable.bg_shape_default))
                    .e(ThreePosterViewHolder.getPosterView(viewHolder));
        }
    }

    @Override
    public void a(a_2 holder) {

    }

    public static class ThreePosterViewHolder extends a_2 {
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

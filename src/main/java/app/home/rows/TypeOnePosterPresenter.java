/*
 * Shows a poster card with a name for each Content.DataBean.WidgetsBean item. onCreateViewHolder
 * caches the first parent's context and inflates item_type_one_layout. onBindViewHolder uses Glide
 * to load the item's URL into the poster and writes the name when present.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calvemex.android.model.Content;
import com.yby.v10.mercury.tv.R;

/**
 * Description:推荐栏和直播Top3
 */
public class TypeOnePosterPresenter extends Presenter {
    /**
     * Set from the first parent only and used for inflation and Glide.
     */
    public Context mContext;

    public static class TypeOneHolder extends ViewHolder {
        public final ImageView posterView;
        public TextView tv_name;
        public TextView tv_score;

        public TypeOneHolder(View view) {
            super(view);
            posterView = (ImageView) view.findViewById(R.id.iv_type_two_poster);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_score = (TextView) view.findViewById(R.id.tv_score);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        Context context = parent.getContext();
        if (mContext == null) {
            mContext = context;
        }

        View cardView = LayoutInflater.from(mContext).inflate(R.layout.item_type_one_layout, parent, false);

        return new TypeOneHolder(cardView);
    }

    /**
     * Empty: the next Glide load into the poster replaces any pending request.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Items of any other type leave the card unchanged.
        if (item instanceof Content.DataBean.WidgetsBean) {
            TypeOneHolder holder = (TypeOneHolder) viewHolder;
            // No override is set, so Glide sizes the image to the poster view; bg_shape_default
            // shows until it loads, with no fade.
            Glide.with(mContext)
                    .load(((Content.DataBean.WidgetsBean) item).getUrl())
                    .apply(new RequestOptions()
                            .dontAnimate().placeholder(R.drawable.bg_shape_default))
                    .into(holder.posterView);


            // Null or empty names leave the card's previous text.
            if (!TextUtils.isEmpty(((Content.DataBean.WidgetsBean) item).getName())) {
                holder.tv_name.setText(((Content.DataBean.WidgetsBean) item).getName());
            }
        }
    }
}

/*
 * Renders a widget bean as a poster with an optional description. onCreateViewHolder inflates the
 * layout using a context cached from the first parent. onBindViewHolder loads the widget URL into
 * the poster through Glide and fills the description. Objects of any other type are skipped and
 * leave the holder's previous content.
 */
package app.home.rows;

import androidx.leanback.widget.Presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvemex.android.model.Content;
import com.yby.v10.mercury.tv.R;

import app.util2.DimensionUtils;

public class TextPosterPresenter extends Presenter {

    /**
     * Taken from the first parent seen and reused for every later inflation and Glide call. It
     * stays null until onCreateViewHolder runs.
     */
    public Context mContext;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {

        if (mContext == null) {
            mContext = parent.getContext();
        }
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_type_six_layout, parent, false);
        return new TextPosterViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object o) {
        if (o instanceof Content.DataBean.WidgetsBean) {
            TextPosterViewHolder viewHolder = (TextPosterViewHolder) holder;

            // The request is fixed to the 124 by 207 size from DimensionUtils.dp and shows
            // bg_shape_default until the image arrives.
            com.bumptech.glide.Glide.with(mContext).load(((Content.DataBean.WidgetsBean) o).getUrl())
                    .apply(new com.bumptech.glide.request.RequestOptions()
                            .override(DimensionUtils.dp(mContext, 124.0F), DimensionUtils.dp(mContext, 207.0F))
                            .placeholder(R.drawable.bg_shape_default))
                    .into(TextPosterViewHolder.getPosterView(viewHolder));
            String desc = ((Content.DataBean.WidgetsBean) o).getDesc();
            // An empty description leaves the text view untouched, so a reused holder keeps the
            // text of the item it last showed.
            if (!TextUtils.isEmpty(desc)) {
                TextPosterViewHolder.getDescView(viewHolder).setText(desc);
            }
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder holder) {

    }

    public static class TextPosterViewHolder extends ViewHolder {
        public final TextView descView;
        public final ImageView posterView;

        public TextPosterViewHolder(View view) {
            super(view);
            descView = view.findViewById(R.id.tv_desc);
            posterView = view.findViewById(R.id.iv_poster);
        }

        public static ImageView getPosterView(TextPosterViewHolder viewHolder) {
            return viewHolder.posterView;
        }

        public static TextView getDescView(TextPosterViewHolder viewHolder) {
            return viewHolder.descView;
        }
    }
}

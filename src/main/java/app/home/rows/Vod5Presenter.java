/*
 * Binds the same video-on-demand widget beans as the portrait cards, but to the large landscape
 * image style. onCreateViewHolder inflates item_type_vod5_layout into a Vod5ViewHolder.
 * onBindViewHolder loads the picture into iv_type_two_poster through Glide. When
 * AppConfig.hostIpCache has an address for the logo's host, the load is redirected to that address
 * with a Host header; it then fills the name, score, quality label and the voice and subtitle
 * badges.
 */
package app.home.rows;

import androidx.leanback.widget.Presenter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvemex.android.iptv.arb.film.MyApplication;
import com.calvemex.android.model.Vod1Content;
import com.yby.v10.mercury.tv.R;

import app.net.AppConfig;
import app.util2.DimensionUtils;

/**
 * 大图样式
 */
public class Vod5Presenter extends Presenter {

    /**
     * Built once per presenter: images are resized to 380 by 190 dp in pixels, a 2:1 landscape
     * box, with the same error and placeholder drawables and no transition animation.
     */
    public com.bumptech.glide.request.RequestOptions imageOptions;
    /**
     * Set from the first parent seen in onCreateViewHolder and reused for later inflations.
     */
    public Context mContext;

    public Vod5Presenter() {
        super();
        imageOptions = new com.bumptech.glide.request.RequestOptions()
                .error(R.drawable.no_pic)
                .placeholder(R.drawable.transport)
                .override(DimensionUtils.dpToPx(MyApplication.getInstance(), 380),DimensionUtils.dpToPx(MyApplication.getInstance(), 190))
                .dontAnimate();
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object o) {
        // Non-widget items are skipped without touching the views.
        if (o instanceof Vod1Content.DataBean.WidgetsBean) {
            // Safe only because onCreateViewHolder returns a Vod5ViewHolder for every card.
            Vod5ViewHolder vh = (Vod5ViewHolder) viewHolder;
            Vod1Content.DataBean.WidgetsBean bean = (Vod1Content.DataBean.WidgetsBean) o;
            String url = bean.getLogo();
            Uri uri = Uri.parse(url);
            String host = uri.getHost();

            com.bumptech.glide.load.model.GlideUrl requestUrl = null;
            // With no cached address, requestUrl stays null and the unmodified logo URL is used.
            if (!TextUtils.isEmpty(AppConfig.hostIpCache.get(host))) {
                // Every match of the host text is replaced, not only the authority part, and an
                // https scheme is downgraded to http before the original host goes into the
                // header.
                String finalUrl = url.replace(host, AppConfig.hostIpCache.get(host)).replace("https://", "http://");
                String hostName = host;
                com.bumptech.glide.load.model.LazyHeaders headerLess = new com.bumptech.glide.load.model.LazyHeaders.Builder()
                        .addHeader("host", hostName).build();
                requestUrl = new com.bumptech.glide.load.model.GlideUrl(finalUrl, headerLess);
            }

            // Prints null for the request when no cached address was found.
            AppConfig.log("IMAGE:" + host + "," + requestUrl);
            Object data = requestUrl;
            if(requestUrl == null) {
                data = url;
            }
            // The load uses the card's own context, and a new into() on the same ImageView
            // replaces any earlier request for it.
            com.bumptech.glide.Glide.with(viewHolder.view.getContext()).load(data).apply(imageOptions).into(vh.getPoster());

            // A null name counts as empty and clears the text.
            if (!TextUtils.isEmpty(bean.getName())) {
                vh.getNameView().setText(bean.getName());
            } else {
                vh.getNameView().setText("");
            }

            if (!TextUtils.isEmpty(bean.getPf())) {
                vh.getScoreView().setText(bean.getPf());
            } else {
                vh.getScoreView().setText("");
            }

            // Example: quality 2 shows Bluray; 0 or 5 shows an empty label.
            if (bean.getQuality() == 1) {
                vh.getQualityView().setText("HD");
            } else if (bean.getQuality() == 2) {
                vh.getQualityView().setText("Bluray");
            } else if (bean.getQuality() == 3) {
                vh.getQualityView().setText("4K");
            } else {
                vh.getQualityView().setText("");
            }

            // Any value other than the exact string "true" hides the badge and frees its space.
            if (bean.getHasvoice().equals("true")) {
                vh.getVoiceView().setVisibility(View.VISIBLE);
            } else {
                vh.getVoiceView().setVisibility(View.GONE);
            }

            if (bean.getHassubtitle().equals("true")) {
                vh.getSubtitleView().setVisibility(View.VISIBLE);
            } else {
                vh.getSubtitleView().setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {

    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // The context comes from the first parent only and is kept for every later card.
        if (mContext == null) {
            mContext = viewGroup.getContext();
        }
        // Not attached to the parent here, because the Leanback adapter attaches the view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_type_vod5_layout, viewGroup, false);
        return new Vod5ViewHolder(view);
    }

    /**
     * Looks up the large card's child views once when the layout is inflated.
     */
    public static class Vod5ViewHolder extends Presenter.ViewHolder {

        public  TextView tv_name;
        public  TextView tv_score;
        public final ImageView posterView;
        public TextView tv_quality;
        public TextView tv_voice;
        public TextView tv_subtitle;
        public TextView tv_type;

        public Vod5ViewHolder(View view) {
            super(view);
            // The poster uses a different view id from the portrait card layout.
            posterView = view.findViewById(R.id.iv_type_two_poster);
            tv_name = view.findViewById(R.id.tv_name);
            tv_score = view.findViewById(R.id.tv_score);
            tv_subtitle = view.findViewById(R.id.tv_subtitle);
            tv_voice = view.findViewById(R.id.tv_voice);
            tv_type = view.findViewById(R.id.tv_type);
            tv_quality = view.findViewById(R.id.tv_quality);
        }

        public ImageView getPoster() {
            return posterView;
        }

        public TextView getNameView(){ return this.tv_name;}

        public TextView getScoreView(){ return this.tv_score;}

        public TextView getQualityView(){ return this.tv_quality;}

        public TextView getVoiceView(){ return this.tv_voice;}

        public TextView getSubtitleView(){ return this.tv_subtitle;}

    }
}

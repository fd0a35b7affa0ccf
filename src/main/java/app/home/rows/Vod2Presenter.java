/*
 * Binds a video-on-demand widget bean to a smaller poster card for the vod2 layout, with name,
 * score, quality label, and voice and subtitle markers. The image request goes through the
 * host-to-IP entry in AppConfig.hostIpCache when one exists; otherwise the logo URL loads
 * directly. Every bind reuses the single RequestOptions built when the presenter is created. Name,
 * score, quality and both markers are written on each bind, so nothing of them remains from a
 * recycled item.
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
 * 点播条目，所有条目共用同一份图片请求选项
 *
 */
public class Vod2Presenter extends Presenter {

    public Context mContext;
    /**
     * Built once per presenter, sized with MyApplication.getInstance(), so that instance must
     * exist before this presenter is constructed. It fixes the 279 by 155 size, the transport
     * placeholder and no transition, and all binds share it.
     */
    public com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions()
            .placeholder(R.drawable.transport)
            .override(DimensionUtils.dp(MyApplication.getInstance(), 279.0F), DimensionUtils.dp(MyApplication.getInstance(), 155.0F))
            .dontAnimate();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {

        if (mContext == null) {
            mContext = parent.getContext();
        }
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_type_vod2_layout, parent, false);
        return new Vod2ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object o) {
        // Other object types leave the holder untouched.
        if (o instanceof Vod1Content.DataBean.WidgetsBean) {
            Vod2ViewHolder viewHolder = (Vod2ViewHolder) holder;
            Vod1Content.DataBean.WidgetsBean dataBean = (Vod1Content.DataBean.WidgetsBean) o;
            //带header的图片请求,会把host设置到header里面
            com.bumptech.glide.load.model.GlideUrl requestUrl = null;
            //图片链接
            String originUrl = dataBean.getLogo();
            //Host
            String host = Uri.parse(originUrl).getHost();
            //如果是指定host,且有ip映射
            if (!TextUtils.isEmpty(AppConfig.hostIpCache.get(host))) {
                String url = originUrl.replace(host, AppConfig.hostIpCache.get(host)).replace("https://", "http://");
                com.bumptech.glide.load.model.LazyHeaders.Builder builder = new com.bumptech.glide.load.model.LazyHeaders.Builder();
                builder.addHeader("host", host);
                com.bumptech.glide.load.model.LazyHeaders headerRequest = builder.build();
                requestUrl = new com.bumptech.glide.load.model.GlideUrl(url, headerRequest);
            }
            // requestUrl stays null without a mapping, so the log prints null, and the load falls
            // back to the raw logo URL using the holder view's context.
            AppConfig.log("IMAGE:" + host + "," + requestUrl);
            //加载图片
            com.bumptech.glide.Glide.with(holder.view.getContext())
                    .load(requestUrl == null ? originUrl : requestUrl)
                    .apply(requestOptions)
                    .into(Vod2ViewHolder.getPosterView(viewHolder));
            // Empty values write an empty string, so a reused holder does not show the previous
            // item's name or score.
            if (!TextUtils.isEmpty(dataBean.getName())) {
                Vod2ViewHolder.getNameView(viewHolder).setText(dataBean.getName());
            } else {
                Vod2ViewHolder.getNameView(viewHolder).setText("");
            }
            if (!TextUtils.isEmpty(dataBean.getPf())) {
                Vod2ViewHolder.getScoreView(viewHolder).setText(dataBean.getPf());
            } else {
                Vod2ViewHolder.getScoreView(viewHolder).setText("");
            }
            // Codes 1, 2 and 3 become HD, Bluray and 4K. Any other value, e.g. 0 or 4, clears the
            // label.
            if (dataBean.getQuality() == 1) {
                Vod2ViewHolder.getQualityView(viewHolder).setText("HD");
            } else if (dataBean.getQuality() == 2) {
                Vod2ViewHolder.getQualityView(viewHolder).setText("Bluray");
            } else if (dataBean.getQuality() == 3) {
                Vod2ViewHolder.getQualityView(viewHolder).setText("4K");
            } else {
                Vod2ViewHolder.getQualityView(viewHolder).setText("");
            }
            //语言
            if (dataBean.getHasvoice().equals("true")) {
                // Only exactly true shows the marker, and anything else hides it with GONE. The
                // getter must return non-null since equals is called on its result.
                Vod2ViewHolder.getVoiceView(viewHolder).setVisibility(View.VISIBLE);
            } else {
                Vod2ViewHolder.getVoiceView(viewHolder).setVisibility(View.GONE);
            }
            //是否有字幕
            if (dataBean.getHassubtitle().equals("true")) {
                // Subtitle marker follows the same rule as the voice marker.
                Vod2ViewHolder.getSubtitleView(viewHolder).setVisibility(View.VISIBLE);
            } else {
                Vod2ViewHolder.getSubtitleView(viewHolder).setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder holder) {

    }

    /**
     * Caches the vod2 poster view and six text views from the inflated layout, so binding needs no
     * further view lookups.
     */
    public static class Vod2ViewHolder extends ViewHolder {
        public final ImageView iv_type_vod2;
        public TextView tv_name, tv_score, tv_subtitle, tv_voice, tv_type, tv_quality;


        public Vod2ViewHolder(View view) {
            super(view);
            iv_type_vod2 = view.findViewById(R.id.iv_type_vod2);
            tv_name = view.findViewById(R.id.tv_name);
            tv_score = view.findViewById(R.id.tv_score);
            tv_subtitle = view.findViewById(R.id.tv_subtitle);
            tv_voice = view.findViewById(R.id.tv_voice);
            tv_type = view.findViewById(R.id.tv_type);
            tv_quality = view.findViewById(R.id.tv_quality);
        }

        public static ImageView getPosterView(Vod2ViewHolder viewHolder) {
            return viewHolder.iv_type_vod2;
        }

        public static TextView getNameView(Vod2ViewHolder viewHolder) {
            return viewHolder.tv_name;
        }

        public static TextView getScoreView(Vod2ViewHolder viewHolder) {
            return viewHolder.tv_score;
        }

        public static TextView getQualityView(Vod2ViewHolder viewHolder) {
            return viewHolder.tv_quality;
        }

        public static TextView getVoiceView(Vod2ViewHolder viewHolder) {
            return viewHolder.tv_voice;
        }

        public static TextView getSubtitleView(Vod2ViewHolder viewHolder) {
            return viewHolder.tv_subtitle;
        }
    }
}

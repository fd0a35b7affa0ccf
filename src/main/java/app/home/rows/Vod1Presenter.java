/*
 * Binds a video-on-demand widget bean to a wide poster with name, score, quality label, and voice
 * and subtitle markers. Binding first builds the poster request. If AppConfig.hostIpCache holds a
 * non-empty entry for the logo URL's host, the URL is rewritten to that entry over plain http, and
 * the original host name is sent as a host header through a GlideUrl. Otherwise the logo URL is
 * loaded as is. Name, score, quality and both markers are then set or cleared on every bind, so a
 * recycled holder carries none of them over.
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

import com.calvemex.android.model.Vod1Content;
import com.yby.v10.mercury.tv.R;

import app.net.AppConfig;
import app.util2.DimensionUtils;

/**
 * 点播条目：海报、名称、评分、清晰度及配音/字幕标识
 *
 */
public class Vod1Presenter extends Presenter {

    public Context mContext;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {

        if (mContext == null) {
            mContext = parent.getContext();
        }
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_type_vod1_layout, parent, false);
        return new Vod1ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object o) {
        // Objects other than Vod1Content widget beans leave the holder as it was.
        if (o instanceof Vod1Content.DataBean.WidgetsBean) {
            Vod1ViewHolder viewHolder = (Vod1ViewHolder) holder;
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
            // Logs the host and the rewritten request, which prints as null when no mapping
            // applied. The load then uses the GlideUrl if one was built, else the raw logo URL. It
            // takes the holder view's context, the 582 by 250 size from DimensionUtils.dp and the
            // transport drawable as placeholder.
            AppConfig.log("IMAGE:" + host + "," + requestUrl);
            //加载图片
            com.bumptech.glide.Glide.with(holder.view.getContext())
                    .load(requestUrl == null ? originUrl : requestUrl)
                    .apply(new com.bumptech.glide.request.RequestOptions()
                            .dontAnimate()
                            .override(DimensionUtils.dp(mContext, 582.0F), DimensionUtils.dp(mContext, 250.0F))
                            .placeholder(R.drawable.transport))
                    .into(Vod1ViewHolder.getPosterView(viewHolder));
            // Empty name or score writes an empty string instead of skipping, so text from a
            // previously bound item is cleared.
            if (!TextUtils.isEmpty(dataBean.getName())) {
                Vod1ViewHolder.getNameView(viewHolder).setText(dataBean.getName());
            } else {
                Vod1ViewHolder.getNameView(viewHolder).setText("");
            }
            if (!TextUtils.isEmpty(dataBean.getPf())) {
                Vod1ViewHolder.getScoreView(viewHolder).setText(dataBean.getPf());
            } else {
                Vod1ViewHolder.getScoreView(viewHolder).setText("");
            }
            // Quality code 1 maps to HD, 2 to Bluray and 3 to 4K. Any other value, such as 0,
            // blanks the label.
            if (dataBean.getQuality() == 1) {
                Vod1ViewHolder.getQualityView(viewHolder).setText("HD");
            } else if (dataBean.getQuality() == 2) {
                Vod1ViewHolder.getQualityView(viewHolder).setText("Bluray");
            } else if (dataBean.getQuality() == 3) {
                Vod1ViewHolder.getQualityView(viewHolder).setText("4K");
            } else {
                Vod1ViewHolder.getQualityView(viewHolder).setText("");
            }
            //语言
            if (dataBean.getHasvoice().equals("true")) {
                // Only the exact lowercase string true shows the voice marker, and any other value
                // removes it from layout with GONE. getHasvoice must return non-null because
                // equals is called on its result.
                Vod1ViewHolder.getVoiceView(viewHolder).setVisibility(View.VISIBLE);
            } else {
                Vod1ViewHolder.getVoiceView(viewHolder).setVisibility(View.GONE);
            }
            //是否有字幕
            if (dataBean.getHassubtitle().equals("true")) {
                // The subtitle marker follows the same rule, so getHassubtitle must also be
                // non-null.
                Vod1ViewHolder.getSubtitleView(viewHolder).setVisibility(View.VISIBLE);
            } else {
                Vod1ViewHolder.getSubtitleView(viewHolder).setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder holder) {

    }

    /**
     * Looks up the poster and all six text views once per inflated layout, so binding needs no
     * further view lookups.
     */
    public static class Vod1ViewHolder extends ViewHolder {
        public final ImageView posterView;
        public TextView tv_name, tv_score, tv_subtitle, tv_voice, tv_type, tv_quality;


        public Vod1ViewHolder(View view) {
            super(view);
            posterView = view.findViewById(R.id.iv_type_one_poster);
            tv_name = view.findViewById(R.id.tv_name);
            tv_score = view.findViewById(R.id.tv_score);
            tv_subtitle = view.findViewById(R.id.tv_subtitle);
            tv_voice = view.findViewById(R.id.tv_voice);
            tv_type = view.findViewById(R.id.tv_type);
            tv_quality = view.findViewById(R.id.tv_quality);
        }

        public static ImageView getPosterView(Vod1ViewHolder viewHolder) {
            return viewHolder.posterView;
        }

        public static TextView getNameView(Vod1ViewHolder viewHolder) {
            return viewHolder.tv_name;
        }

        public static TextView getScoreView(Vod1ViewHolder viewHolder) {
            return viewHolder.tv_score;
        }

        public static TextView getQualityView(Vod1ViewHolder viewHolder) {
            return viewHolder.tv_quality;
        }

        public static TextView getVoiceView(Vod1ViewHolder viewHolder) {
            return viewHolder.tv_voice;
        }

        public static TextView getSubtitleView(Vod1ViewHolder viewHolder) {
            return viewHolder.tv_subtitle;
        }
    }
}

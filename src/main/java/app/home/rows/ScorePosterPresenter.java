/*
 * Shows a score card image and name for each Content.DataBean.WidgetsBean item. Before loading,
 * onBindViewHolder looks up the image URL's host in AppConfig.hostIpCache. On a hit it puts the
 * cached value in place of the host, switches https to http and sends the original host as a
 * header through a GlideUrl; on a miss it loads the plain URL. Every load reuses one
 * RequestOptions built with the presenter.
 */
package app.home.rows;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import app.net.AppConfig;
import app.util2.DimensionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.calvemex.android.model.Content;
import com.yby.v10.mercury.tv.R;

/**
 * Description:比分
 */
@SuppressWarnings("WeakerAccess")
public class ScorePosterPresenter extends Presenter {
    public Context mContext;
    /**
     * Built once per presenter from the application instance, so sizing needs no view; a failed
     * load shows no_pic, while transport shows during loading.
     */
    public RequestOptions requestOptions = new RequestOptions()
            .error(R.drawable.no_pic)
            .placeholder(R.drawable.transport)
            .override(DimensionUtils.dpToPx(MyApplication.getInstance(), 572.0F), DimensionUtils.dpToPx(MyApplication.getInstance(), 250.0F))//572X250
            .dontAnimate();

    public static class ScorePosterHolder extends ViewHolder {
        public final ImageView poster;
        public TextView tv_name;
        public TextView tv_score;

        public ScorePosterHolder(View view) {
            super(view);
            poster = (ImageView) view.findViewById(R.id.iv_type_one_poster);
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

        View cardView = LayoutInflater.from(mContext).inflate(R.layout.item_type_zero_layout, parent, false);

        return new ScorePosterHolder(cardView);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        if (item instanceof Content.DataBean.WidgetsBean) {
            ScorePosterHolder holder = (ScorePosterHolder) viewHolder;

            Content.DataBean.WidgetsBean data = (Content.DataBean.WidgetsBean) item;

            Object url;
            String path = data.getUrl();
            String host = Uri.parse(path).getHost();
            if (!TextUtils.isEmpty(AppConfig.hostIpCache.get(host))) {
                String tmp = path.replace(host, AppConfig.hostIpCache.get(host));
                tmp = tmp.replace("https://", "http://");
                LazyHeaders httpHeadersRequest = new LazyHeaders.Builder()
                        .addHeader("host", host)
                        .build();
                // The host header lets a server that routes by name answer for the original host
                // while the connection goes to the cached address.
                url = new GlideUrl(tmp, httpHeadersRequest);

            } else url = null;
            AppConfig.log("IMAGE:" + host + "," + url);
            // Uses the holder view's context, not mContext, and loads the GlideUrl when one was
            // built, otherwise the path string.
            Glide.with(viewHolder.view.getContext())
                    .load(url != null ? url : path)
                    .apply(requestOptions)
                    .into(holder.poster);


            if (!TextUtils.isEmpty(data.getName())) {
                holder.tv_name.setText(data.getName());
            }

        }
    }

}

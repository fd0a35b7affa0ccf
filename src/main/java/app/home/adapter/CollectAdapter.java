/*
 * Supplies rows for an AdapterView from a list of ItemEntryBean, each row showing the item's name
 * and its logo image loaded with Glide. getView reuses recycled row views through a
 * CollectViewHolder kept in the view's tag, so child views are looked up only once per inflated
 * row. A logo request can be sent to an IP taken from AppConfig.hostIpCache, with the original
 * host name carried in a request header. setData swaps the backing list and makes the view rebind
 * its visible rows.
 */
package app.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.calvemex.android.newhome.model.ItemEntryBean;
import com.yby.v10.mercury.tv.R;

import app.net.AppConfig;

import java.util.List;

/**
 * getView inflates rows with a null parent, so layout_ attributes on the row layout's root are not
 * applied; this annotation silences the lint warning about that.
 */
@SuppressLint("InflateParams")
public class CollectAdapter extends BaseAdapter {
    public Context mContext;
    public LayoutInflater mInflater;
    /**
     * Held by reference and read directly by getCount, getItem and getView; it must not be null,
     * since getCount calls size() on it.
     */
    public List<ItemEntryBean> items;
    public boolean animating = false;
    public Animation animation = null;

    public CollectAdapter(Context context, List<ItemEntryBean> items) {
        this.items = items;
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        RequestOptions loadingOptions = new RequestOptions()
            .placeholder(R.drawable.pic_loading) // 占位图
            .error(R.drawable.pic_loading)
            .centerCrop()
            .skipMemoryCache(true);
        // Glide's RoundedCorners radius is in pixels, so logos get 15 px corners.
        imageOptions = RequestOptions.bitmapTransform(new RoundedCorners(15)); // 设置圆角
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }


    /**
     * Built once in the constructor and shared by every getView call.
     */
    public RequestOptions imageOptions;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CollectViewHolder holder;
        ItemEntryBean item = items.get(position);
        // A null convertView means there is no recycled row: inflate one, cache its child views in
        // a new holder and store that holder as the tag. Otherwise the tag already holds the
        // holder made when that view was first inflated.
        if (convertView == null) {
            holder = new CollectViewHolder();
            convertView = mInflater.inflate(R.layout.collect_item, null);
            CollectViewHolder.setBigImageView(holder, (ImageView) convertView.findViewById(R.id.iv_big_img));
            CollectViewHolder.setTitleView(holder, (TextView) convertView.findViewById(R.id.tv_mv_title));
            CollectViewHolder.setTopRightIcon(holder, (ImageView) convertView.findViewById(R.id.iv_right_top_icon));
            CollectViewHolder.setScoreView(holder, (TextView) convertView.findViewById(R.id.tv_left_bottom_score));
            CollectViewHolder.setVoiceView(holder, (TextView) convertView.findViewById(R.id.iv_right_bottom_voice));
            CollectViewHolder.setSubtitleView(holder, (TextView) convertView.findViewById(R.id.iv_right_bottom_subtitle));

            convertView.setTag(holder);
        } else {
            holder = (CollectViewHolder) convertView.getTag();
        }

        // Null or empty names become "", so a recycled row never keeps the previous item's title.
        CollectViewHolder.getTitleView(holder).setText(TextUtils.isEmpty(item.getName()) ? "" : item.getName() );

        //若域名有对应的ip，则改用ip请求，并通过host请求头保留原域名。
        String s = item.getLogo();
        String url = s;
        Uri uri = Uri.parse(s);
        // The logo's host is the lookup key into the host-to-IP cache.
        String host = uri.getHost();
        GlideUrl requestUrl = null;
        if (!TextUtils.isEmpty(AppConfig.hostIpCache.get(host))) {
            String ip = AppConfig.hostIpCache.get(host);
            url = s.replace(host, ip);
            url = url.replace("https://", "http://");
            LazyHeaders.Builder builder = new LazyHeaders.Builder();
            builder.addHeader("host",host);
            LazyHeaders headed = builder.build();
            requestUrl = new GlideUrl(url, headed);
        }
        // Logs "IMAGE:null" when no cache redirect was applied.
        AppConfig.log("IMAGE:" + requestUrl);
        // Glide.with(mContext) ties the request to that context's lifecycle, and into() on a
        // recycled ImageView cancels the request that view had before.
        Glide.with(mContext).load(requestUrl != null ? requestUrl : s)
            .apply(imageOptions)
            .into(CollectViewHolder.getBigImage(holder));


        return convertView;
    }


    /**
     * Replaces the list reference, then notifyDataSetChanged makes the AdapterView call getCount
     * again and rebind its visible rows.
     */
    public void setData(List<ItemEntryBean> items) {
        this.items = items;
        super.notifyDataSetChanged();
    }

    /**
     * Holds one row's child views. The static setters take the holder as their first argument and
     * return the view they stored.
     */
    static class CollectViewHolder {

        public static ImageView getBigImage(CollectViewHolder holder) {
            return holder.bigImageView;
        }

        public static TextView getTitleView(CollectViewHolder holder) {
            return holder.titleView;
        }

        public ImageView bigImageView;
        public ImageView topRightIcon;
        public TextView titleView;
        public TextView scoreView;
        public TextView voiceView;
        public TextView subtitleView;

        public CollectViewHolder() {}

        public static ImageView setBigImageView(CollectViewHolder holder, ImageView bigImageView) {
            holder.bigImageView = bigImageView;
            return bigImageView;
        }

        public static ImageView setTopRightIcon(CollectViewHolder holder, ImageView topRightIcon) {
            holder.topRightIcon = topRightIcon;
            return topRightIcon;
        }

        public static TextView setTitleView(CollectViewHolder holder, TextView titleView) {
            holder.titleView = titleView;
            return titleView;
        }

        public static TextView setScoreView(CollectViewHolder holder, TextView scoreView) {
            holder.scoreView = scoreView;
            return scoreView;
        }

        public static TextView setVoiceView(CollectViewHolder holder, TextView voiceView) {
            holder.voiceView = voiceView;
            return voiceView;
        }

        public static TextView setSubtitleView(CollectViewHolder holder, TextView subtitleView) {
            holder.subtitleView = subtitleView;
            return subtitleView;
        }
    }
}

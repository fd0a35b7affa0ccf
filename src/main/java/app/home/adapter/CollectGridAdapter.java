/*
 * Feeds a grid of ItemEntryBean entries into an AdapterView. Each row is a collect_item layout,
 * and its child views are kept in a CollectGridHolder stored as the view tag so rows can be
 * reused. getView sets the title and loads the cover with Glide. Before loading, it rewrites the
 * logo URL when AppConfig.hostIpCache maps the logo's host to a replacement, so the image comes
 * from that replacement over plain HTTP and the original host is sent as a header. updateData
 * swaps the backing list and triggers a redraw.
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

import com.calvemex.android.newhome.model.ItemEntryBean;
import com.yby.v10.mercury.tv.R;

import app.net.AppConfig;

import java.util.List;

/**
 * 收藏
 */
@SuppressLint("InflateParams")
public class CollectGridAdapter extends BaseAdapter {
    /**
     * Backing list read by getCount, getItem and getView, and replaced wholesale by updateData.
     * The reference is stored as passed, so changes made to it elsewhere show up only after
     * notifyDataSetChanged.
     */
    public List<ItemEntryBean> items = null;
    public Context mContext = null;
    public LayoutInflater mInflater = null;

    public boolean fadeEnabled = false;
    public Animation fadeAnimation = null;

    public com.bumptech.glide.request.RequestOptions imageOptions;

    public CollectGridAdapter(Context context, List<ItemEntryBean> gridItems) {
        this.items = gridItems;
        this.mContext = context;

        this.mInflater = LayoutInflater.from(context);

        //  用于图片异步加载的图片参数
        imageOptions = new com.bumptech.glide.request.RequestOptions()
                .placeholder(R.drawable.pic_loading)
                .error(R.drawable.pic_loading)
                .centerCrop()
                .skipMemoryCache(true);

        // This assignment replaces the options built just above, so each cover load uses a bitmap
        // transform that rounds corners with a radius of 15 pixels.
        imageOptions = com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(15));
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
        // Every row reports id 0, so ids cannot tell entries apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CollectGridHolder holder = null;
        final ItemEntryBean entry = items.get(position);

        // A new row is inflated and its child views are cached in a holder set as the view tag.
        // Recycled rows read that holder back instead of repeating the findViewById lookups.
        if (convertView == null) {
            holder = new CollectGridHolder();

            // Inflated without a parent, so the layout parameters on the XML root are not applied
            // to the row.
            convertView = mInflater.inflate(R.layout.collect_item, null);
            holder.setCoverImage(convertView.findViewById(R.id.iv_big_img));
            holder.setTitleView(convertView.findViewById(R.id.tv_mv_title));
            holder.setTopRightIcon(convertView.findViewById(R.id.iv_right_top_icon));
            holder.setScoreView(convertView.findViewById(R.id.tv_left_bottom_score));
            holder.setVoiceView(convertView.findViewById(R.id.iv_right_bottom_voice));
            holder.setSubtitleView(convertView.findViewById(R.id.iv_right_bottom_subtitle));

            convertView.setTag(holder);
        } else {
            holder = (CollectGridHolder) convertView.getTag();
        }

        // A null or empty name is shown as an empty string, so a recycled row never keeps the
        // previous entry's title.
        holder.getTitleView().setText(TextUtils.isEmpty(entry.getName()) ? "" : entry.getName());

        Object logoObj = entry.getLogo();
        com.bumptech.glide.load.model.GlideUrl url = null;
        String logo = entry.getLogo();

        //  对url中配置过的host进行替换
        String host = Uri.parse(logo).getHost();
        // With no mapping for the host, url stays null and the untouched logo string is loaded
        // instead.
        String replacementHost = AppConfig.hostIpCache.get(host);
        if (!TextUtils.isEmpty(replacementHost)) {
            //  替换url
            logo = logo.replace(host, replacementHost);
            // After the host swap the scheme is forced to plain HTTP. For example, a logo on host
            // A that maps to B is fetched from B over HTTP.
            logo = logo.replace("https://", "http://");

            //  添加host头
            com.bumptech.glide.load.model.LazyHeaders.Builder builder = new com.bumptech.glide.load.model.LazyHeaders.Builder();
            // The original host is sent in the Host header so the server at the replacement
            // address can still tell which site is requested.
            builder.addHeader("host", host);
            com.bumptech.glide.load.model.LazyHeaders request = builder.build();
            url = new com.bumptech.glide.load.model.GlideUrl(logo, request);
        }
        // Logs null when no host replacement was applied.
        AppConfig.log("IMAGE:" + url);
        // Glide gets the header-carrying GlideUrl when one was built and the raw logo string
        // otherwise, and draws into the row's cached cover view.
        com.bumptech.glide.Glide.with(mContext).load(url != null ? url : logoObj).apply(imageOptions).into(holder.getCoverImage());

        return convertView;
    }

    /**
     * Stores the new list by reference and asks the AdapterView to redraw every visible row.
     */
    public void updateData(List<ItemEntryBean> items) {
        this.items = items;
        super.notifyDataSetChanged();
    }


    /**
     * Row views cached once per inflated row. getView reads back only coverImage and titleView.
     */
    class CollectGridHolder {
        public ImageView coverImage;       //  封面
        public TextView titleView;         //  影片名称
        public ImageView topRightIcon;     //  右上角的视频质量图标
        public TextView scoreView;         //  评分视图
        public TextView voiceView;         //  有配音
        public TextView subtitleView;      //  有字幕

        public ImageView getCoverImage() {
            return coverImage;
        }

        public TextView getTitleView() {
            return titleView;
        }

        public TextView setVoiceView(TextView voiceView) {
            this.voiceView = voiceView;
            return voiceView;
        }

        public TextView setSubtitleView(TextView subtitleView) {
            this.subtitleView = subtitleView;
            return subtitleView;
        }

        public ImageView setCoverImage(ImageView coverImage) {
            this.coverImage = coverImage;
            return coverImage;
        }

        public ImageView setTopRightIcon(ImageView topRightIcon) {
            this.topRightIcon = topRightIcon;
            return topRightIcon;
        }

        public TextView setTitleView(TextView titleView) {
            this.titleView = titleView;
            return titleView;
        }

        public TextView setScoreView(TextView scoreView) {
            this.scoreView = scoreView;
            return scoreView;
        }
    }
}

/*
 * Shows on-demand program search results as cards with a poster, name, status badge, fast-type
 * marker and an optional language/title label. getView inflates or reuses a row and caches its
 * child views in a ViewHolder tag, then calls bindView for every field and the Glide poster load.
 * This adapter keeps no selection state. setData replaces the backing list without redrawing.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.ev.player.model.VodProgram;
import com.yby.v10.mercury.tv.R;

import app.net.AppConfig;

import java.util.List;

/**
 * 点播频道的节目
 */
public class VodProgramSearchAdapter extends BaseListAdapter<VodProgram> {


    /**
     * Glide options shared by every poster: the loading drawable as placeholder and on error, a
     * center crop, and disk caching of the fetched source data.
     */
    public RequestOptions requestOptions;

    public VodProgramSearchAdapter(Context context, List<VodProgram> list) {
        super(context, list);
        this.requestOptions = new RequestOptions()
                .placeholder(R.drawable.pic_loading)
                .error(R.drawable.pic_loading)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.DATA);
    }

    @SuppressLint("NewApi")
    public final void bindView(ViewHolder holder, View view, int position) {
        VodProgram program = mList.get(position);
        holder.name.setText(program.getName());
        try {
            // Status "0" hides the badge, and "1", "2" and "3" each show their own drawable. Any
            // other value leaves the badge as the reused view had it. A null status throws on
            // equals and is absorbed by the catch, skipping the rest of this block.
            if (program.getStatus().equals("0")) {
                holder.status.setVisibility(View.GONE);
            }
            if (program.getStatus().equals("1")) {
                holder.status.setBackground(mContext.getResources().getDrawable(R.drawable.video_new));//new
                holder.status.setVisibility(View.VISIBLE);
            }
            if (program.getStatus().equals("2")) {
                holder.status.setBackground(mContext.getResources().getDrawable(R.drawable.video_ing));//ing
                holder.status.setVisibility(View.VISIBLE);
            }
            if (program.getStatus().equals("3")) {
                holder.status.setBackground(mContext.getResources().getDrawable(R.drawable.video_end));//end
                holder.status.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
        // A fast-type value of 1 shows the marker icon, and any other value hides it.
        if (program.getFasttype() == 1) {
            holder.iv_search_js.setVisibility(View.VISIBLE);
        } else {
            holder.iv_search_js.setVisibility(View.GONE);
        }
        // The label shows only when both the language and the title type are non-null, joined with
        // a slash over the program_bg background. Otherwise the text, background and visibility
        // are all cleared, so a recycled row keeps none of them.
        if (program.getLanguagenew() != null && program.getTitletype() != null) {
            holder.program_langandtitle.setText(program.getLanguagenew() + "/" + program.getTitletype());
            holder.layoutBg.setBackground(mContext.getResources().getDrawable(R.drawable.program_bg));
            holder.program_langandtitle.setVisibility(View.VISIBLE);
        } else {
            holder.program_langandtitle.setText("");
            holder.layoutBg.setBackground(null);
            holder.program_langandtitle.setVisibility(View.GONE);
        }
        // Hosts with a mapped address are loaded over http from that address, keeping the original host header
        GlideUrl cusUrl = null;
        // String.replace swaps every occurrence of the host text for the mapped address. A host
        // with no entry or an empty entry in hostIpCache loads the original logo URL unchanged.
        String imageUrl = program.getLogo();
        String originImageUrl = imageUrl;
        Uri uri = Uri.parse(imageUrl);
        String host = uri.getHost();
        if (!TextUtils.isEmpty(AppConfig.hostIpCache.get(host))) {
            imageUrl = imageUrl.replace(host, AppConfig.hostIpCache.get(host));
            imageUrl = imageUrl.replace("https://", "http://");
            LazyHeaders.Builder headerRequestBuilder = new LazyHeaders.Builder();
            headerRequestBuilder.addHeader("host", host);
            LazyHeaders header = headerRequestBuilder.build();
            cusUrl = new GlideUrl(imageUrl, header);
        }

        AppConfig.log("IMAGE:" + host + "," + cusUrl);
        // Glide accepts either a String or a GlideUrl, so one load call serves both the rewritten
        // and the original address.
        Object url = cusUrl == null ? originImageUrl : cusUrl;
        Glide.with(mContext)
                .load(url)
                .apply(requestOptions)
                .into(holder.image);

    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.program_search_item, null);
            initViews(holder, view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        bindView(holder, view, position);
        return view;
    }

    /**
     * Only replaces the list; rows update when the caller next triggers notifyDataSetChanged.
     */
    public void setData(List<VodProgram> list) {
        this.mList = list;
    }

    public final void initViews(ViewHolder holder, View view) {
        holder.image = view.findViewById(R.id.program_search_item_image);
        holder.name = view.findViewById(R.id.program_search_item_name);
        holder.status = view.findViewById(R.id.program_search_img_status);
        holder.program_langandtitle = view.findViewById(R.id.program_search_langandtitle);
        holder.layoutBg = view.findViewById(R.id.layout_search_bg);
        holder.iv_search_js = view.findViewById(R.id.iv_search_js);
    }


    static class ViewHolder {
        public ImageView image;
        public TextView name;
        public ImageView status;
        public TextView program_langandtitle;
        public LinearLayout layoutBg;
        public ImageView iv_search_js;

        public ViewHolder() {}
    }
}

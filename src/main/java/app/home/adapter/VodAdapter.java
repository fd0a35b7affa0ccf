/*
 * Binds a list of VOD entries to poster cards in a RecyclerView. Each card shows a split title and
 * a rounded poster loaded through Glide, optionally via a cached host-to-IP mapping. It also shows
 * a quality badge, a score, audio and subtitle markers and an update status. Every bind attaches
 * focus, click and long-press handlers: clicking opens the player and finishes the host activity,
 * and long-pressing saves the entry to the VOD program store. The ItemActionListener hears about
 * focus in the first five items and about the last item being bound.
 */
package app.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.ev.player.model.VodProgram;
import com.kk.taurus.playerbase.entity.VodBean;
import com.calvemex.android.player.BaseVideoViewActivity;
import com.yby.v10.mercury.tv.R;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import db.service.ServiceLocator;
import app.net.AppConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class VodAdapter extends RecyclerView.Adapter<VodAdapter.VodViewHolder> {

    /**
     * Must be an Activity because the click handler calls finish() on it after starting the
     * player.
     */
    public Activity mContext;
    /**
     * Adapter position of the most recently focused card; it stays −1 until any card gains focus.
     */
    public int mPosition = -1;
    public List<VodBean.DataBean> dataList;
    public ItemActionListener mListener;
    public RequestOptions roundOptions;
    /**
     * Width in pixels given to each card's recommendlayout when its holder is built; changing it
     * later affects only holders created afterwards.
     */
    public int itemWidth;

    public VodAdapter(Activity context, List<VodBean.DataBean> data, ItemActionListener listener, int width) {
        this.mContext = context;
        this.dataList = data;
        this.mListener = listener;
        this.itemWidth = width;
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.pic_loading)
                .error(R.drawable.pic_loading)
                .centerCrop()
                .skipMemoryCache(true);
        // Posters are loaded with this rounded-corner transform of radius 15.
        roundOptions = RequestOptions.bitmapTransform(new RoundedCorners(15));
    }

    /**
     * Both callbacks are optional, because every call site checks mListener for null.
     */
    public interface ItemActionListener {
        void onLastItemBound(int position);
        void onFocusNearTop();
    }

    @Override
    public VodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VodViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_six_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final VodViewHolder holder, int position) {
        // The position is read from the holder and captured in pos, so the handlers set below act
        // on the item bound here.
        final int pos = holder.getAdapterPosition();
        final VodBean.DataBean data = dataList.get(pos);
        try {
            // A name like "Ab&Cd" splits so that "Ab" goes to the first title and "Cd" to the
            // second. A part shorter than two characters is not applied, so "Ab&C" leaves the
            // second view with its previous text. A name with no '&', or one like "Ab&" whose
            // split yields one part, puts the whole name in both views.
            String[] vodNames = data.getName().split("&");
            if (vodNames != null && vodNames.length >= 2) {
                if (vodNames[0].length() >= 2) holder.getTitleView(holder).setText(vodNames[0]);
                if (vodNames[1].length() >= 2) holder.getTitleZhView(holder).setText(vodNames[1]);
            } else {
                holder.getTitleView(holder).setText(data.getName());
                holder.getTitleZhView(holder).setText(data.getName());
            }
        } catch (Exception e) {
            // If the split throws, both views fall back to the full name.
            e.printStackTrace();
            holder.getTitleZhView(holder).setText(data.getName());
            holder.getTitleView(holder).setText(data.getName());
        }

        GlideUrl glideUrl = null;
        String oldurl = data.getIconUrl();
        // When hostIpCache holds a non-empty replacement for the poster's host, every occurrence
        // of that host in the URL is replaced and https becomes http. The original host is then
        // sent in a Host header. Otherwise glideUrl stays null and Glide loads the original URL.
        String hhost = Uri.parse(oldurl).getHost();
        if (!TextUtils.isEmpty(AppConfig.hostIpCache.get(hhost))) {
            String new_url = oldurl.replace(hhost, AppConfig.hostIpCache.get(hhost)).replace("https://", "http://");
            LazyHeaders.Builder hr = new LazyHeaders.Builder();
            hr.addHeader("host", hhost);
            LazyHeaders mHeadeRedgRequest = hr.build();
            glideUrl = new GlideUrl(new_url, mHeadeRedgRequest);
        }

        AppConfig.log("IMAGE:" + hhost + "," + glideUrl);
        Glide.with(mContext).load(glideUrl == null ? oldurl : glideUrl).apply(roundOptions).into(holder.getPosterView(holder));

        // Concatenation with "" turns the quality into a string; if getQuality returns null, the
        // result is "null", which matches no badge.
        setQualityBadge(holder.getTopRightIconView(holder), "" + data.getQuality());

        if (!TextUtils.isEmpty(data.getGrade())) {
            holder.getScoreView(holder).setText(data.getGrade());
            holder.getScoreView(holder).setVisibility(View.VISIBLE);
        } else {
            holder.getScoreView(holder).setVisibility(View.GONE);
        }

        // The audio marker shows only when ismultitrack is exactly "1"; the subtitle marker shows
        // whenever subtitleids is non-empty.
        holder.getVoiceView(holder).setVisibility("1".equals(data.getIsmultitrack()) ? View.VISIBLE : View.GONE);
        holder.getSubtitleView(holder).setVisibility(TextUtils.isEmpty(data.getSubtitleids()) ? View.GONE : View.VISIBLE);

        if (TextUtils.isEmpty(data.getUpdatestatus())) {
            holder.getUpdateStatusView(holder).setVisibility(View.GONE);
        } else {
            holder.getUpdateStatusView(holder).setText(data.getUpdatestatus());
            holder.getUpdateStatusView(holder).setVisibility(View.VISIBLE);
        }

        // The listener is replaced on every bind, so it always refers to this bind's pos and data.
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            // Fires on both focus gain and focus loss for positions 0 to 4, so the owner hears
            // about focus movement within the first five items in either direction.
            if (mListener != null && pos <= 4) mListener.onFocusNearTop();
            if (hasFocus) {
                mPosition = pos;
                v.setBackgroundResource(R.drawable.item_white_boader_line);
                TextView title = v.findViewById(R.id.tv_mv_title);
                TextView titlezh = v.findViewById(R.id.tv_mv_title_zh);
                // Only title is null-checked, so titlezh must be present whenever title is.
                if (title != null) {
                    title.setSelected(true);
                    titlezh.setSelected(true);
                }
                ViewPropertyAnimatorCompat zoomInAnim = ViewCompat.animate(v);
                // The focused card grows to 106% and the loss branch returns it to 100%;
                // translationZ stays 1 in both cases.
                zoomInAnim.scaleX(1.06f);
                zoomInAnim.scaleY(1.06f);
                zoomInAnim.translationZ(1.0f);
                zoomInAnim.start();
            } else {
                v.setBackgroundResource(R.drawable.boader_no2);
                TextView title = v.findViewById(R.id.tv_mv_title);
                TextView titlezh = v.findViewById(R.id.tv_mv_title_zh);
                holder.getTitleZhView(holder).setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                holder.getTitleView(holder).setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                holder.getTitleZhView(holder).setTextColor(Color.parseColor("#FFFFFF"));
                holder.getTitleView(holder).setTextColor(Color.parseColor("#FFFFFF"));
                if (title != null) {
                    title.setSelected(false);
                    titlezh.setSelected(false);
                }
                ViewPropertyAnimatorCompat zoomOutAnim = ViewCompat.animate(v);
                zoomOutAnim.scaleX(1.0f);
                zoomOutAnim.scaleY(1.0f);
                zoomOutAnim.translationZ(1.0f);
                zoomOutAnim.start();
            }
        });

        // Builds a VodProgram with sid, logo, name and from "0" and passes it as "intent_param1"
        // with isAutoFinish true. It then starts the player and finishes the host activity, so
        // going back does not return to this list.
        holder.itemView.setOnClickListener(v -> {
            VodProgram dbData = new VodProgram();
            dbData.setSid(String.valueOf(data.getId()));
            dbData.setLogo(data.getIconUrl());
            dbData.setName(data.getName());
            dbData.setFrom("0");
            Intent intent = new Intent(mContext, BaseVideoViewActivity.class);
            intent.putExtra("intent_param1", dbData);
            intent.putExtra("isAutoFinish", true);
            mContext.startActivity(intent);
            mContext.finish();
        });

        // Saves the entry to the VOD program store unless a record with the same sid already
        // exists; the success toast appears in both cases. Returning true consumes the press so
        // the click handler does not also run.
        holder.itemView.setOnLongClickListener(v -> {
            VodProgram dbData = new VodProgram();
            dbData.setSid(String.valueOf(data.getId()));
            dbData.setLogo(data.getIconUrl());
            dbData.setName(data.getName());
            String id = dbData.getSid();
            VodProgram dbResult = ServiceLocator.getVodProgramService(mContext).findBySid(id);
            String msg = mContext.getResources().getString(R.string.collection_success);
            if (dbResult == null) {
                ServiceLocator.getVodProgramService(mContext).insert(dbData);
            }
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            return true;
        });

        // Fires on every bind of the final position; with 20 items that is pos 19, and each rebind
        // of it, for example after scrolling back, calls again.
        if (pos == getItemCount() - 1 && mListener != null) {
            mListener.onLastItemBound(pos);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * A non-static inner class because its constructor reads the enclosing adapter's itemWidth, so
     * holders must be created by that adapter.
     */
    class VodViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, titleZhView, topRightIconView, scoreView, voiceView, subtitleView, updateStatusView;
        public ImageView posterImage;
        public LinearLayout recommendlayout;

        public VodViewHolder(View v) {
            super(v);
            posterImage = v.findViewById(R.id.iv_big_img);
            titleView = v.findViewById(R.id.tv_mv_title);
            titleZhView = v.findViewById(R.id.tv_mv_title_zh);
            topRightIconView = v.findViewById(R.id.iv_right_top_icon);
            scoreView = v.findViewById(R.id.tv_left_bottom_score);
            voiceView = v.findViewById(R.id.iv_right_bottom_voice);
            subtitleView = v.findViewById(R.id.iv_right_bottom_subtitle);
            updateStatusView = v.findViewById(R.id.tv_update_statue);
            recommendlayout = v.findViewById(R.id.recommendlayout);
            // recommendlayout must exist in item_six_layout, since its layout params are changed
            // without a null check.
            ViewGroup.LayoutParams params = recommendlayout.getLayoutParams();
            params.width = itemWidth;
            recommendlayout.setLayoutParams(params);
        }

        /**
         * These accessors read the fields of the holder passed in, so holder.getTitleView(holder)
         * returns the same view as holder.titleView.
         */
        TextView getTitleView(VodViewHolder holder) { return holder.titleView; }
        TextView getTitleZhView(VodViewHolder holder) { return holder.titleZhView; }
        ImageView getPosterView(VodViewHolder holder) { return holder.posterImage; }
        TextView getTopRightIconView(VodViewHolder holder) { return holder.topRightIconView; }
        TextView getScoreView(VodViewHolder holder) { return holder.scoreView; }
        TextView getVoiceView(VodViewHolder holder) { return holder.voiceView; }
        TextView getSubtitleView(VodViewHolder holder) { return holder.subtitleView; }
        TextView getUpdateStatusView(VodViewHolder holder) { return holder.updateStatusView; }
    }

    /**
     * Hides the badge first, so an empty value or any value other than "1", "2" or "3" leaves it
     * hidden, and a recycled view never keeps an old badge. "1" shows HD and "2" shows Blu-ray,
     * both in white text; "3" shows 4K in black text.
     */
    public final void setQualityBadge(TextView view, String quality) {
        view.setVisibility(View.GONE);
        if (TextUtils.isEmpty(quality)) return;
        switch (quality) {
            case "1":
                view.setBackground(mContext.getResources().getDrawable(R.drawable.quality_hd2));
                view.setText("HD");
                view.setTextColor(mContext.getResources().getColor(R.color.white));
                view.setVisibility(View.VISIBLE);
                break;
            case "2":
                view.setBackground(mContext.getResources().getDrawable(R.drawable.quality_bluray2));
                view.setText("Blu-ray");
                view.setTextColor(mContext.getResources().getColor(R.color.white));
                view.setVisibility(View.VISIBLE);
                break;
            case "3":
                view.setBackground(mContext.getResources().getDrawable(R.drawable.quality_4k2));
                view.setText("4K");
                view.setTextColor(mContext.getResources().getColor(R.color.black));
                view.setVisibility(View.VISIBLE);
                break;
        }
    }
}

package app.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.calvemex.android.player.BaseVideoViewActivity;
import com.ev.player.model.VodProgram;
import com.kk.taurus.playerbase.entity.VodBean;
import com.yby.v10.mercury.tv.R;

import java.util.List;

import app.net.AppConfig;
import db.service.ServiceLocator;

/**
 * Poster grid of the second-level and filter pages (NewSecondDynaApiActivity, NewSecondStarActivity,
 * NewFilterActivity): a click opens the VOD screen, a long press adds the film to the favourites,
 * as VodAdapter does; a focused poster is reported to the page (background change, filter panel hidden).
 */
public class VodGridAdapter extends RecyclerView.Adapter<VodGridAdapter.VodViewHolder> {

    public Activity mContext;
    public List<VodBean.DataBean> dataList;
    public BackgroundChangeListener backgroundListener;
    public EmptyStateListener focusListener;
    public RequestOptions roundOptions;
    public int mPosition = 0;

    /** Told which poster got the focus (the filter page changes its background). */
    public interface BackgroundChangeListener {
        default void changeBackground(int position) {
        }
    }

    /** Told when a poster gets the focus (the pages hide their filter panel). */
    public interface EmptyStateListener {
        default void onContentItemFocus() {
        }
    }

    public VodGridAdapter(Activity context, List<VodBean.DataBean> data, BackgroundChangeListener backgroundListener, EmptyStateListener focusListener) {
        this.mContext = context;
        this.dataList = data;
        this.backgroundListener = backgroundListener;
        this.focusListener = focusListener;
        this.roundOptions = RequestOptions.bitmapTransform(new RoundedCorners(15))
                .placeholder(R.drawable.pic_loading)
                .error(R.drawable.pic_loading);
    }

    /** Adapter position of the poster that has (or last had) the focus. */
    public int getPosition() {
        return mPosition;
    }

    @Override
    public VodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VodViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_six_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final VodViewHolder holder, int position) {
        final int pos = holder.getAdapterPosition();
        final VodBean.DataBean data = dataList.get(pos);
        String[] names = data.getName() == null ? new String[0] : data.getName().split("&");
        if (names.length >= 2) {
            holder.titleView.setText(names[0]);
            holder.titleZhView.setText(names[1]);
        } else {
            holder.titleView.setText(data.getName());
            holder.titleZhView.setText("");
        }

        String oldUrl = data.getIconUrl();
        Object model = oldUrl;
        String host = TextUtils.isEmpty(oldUrl) ? null : Uri.parse(oldUrl).getHost();
        if (host != null && !TextUtils.isEmpty(AppConfig.hostIpCache.get(host))) {
            String newUrl = oldUrl.replace(host, AppConfig.hostIpCache.get(host)).replace("https://", "http://");
            model = new GlideUrl(newUrl, new LazyHeaders.Builder().addHeader("host", host).build());
        }
        Glide.with(mContext).load(model).apply(roundOptions).into(holder.posterImage);

        setQualityBadge(holder.topRightIconView, data.getQuality());
        if (TextUtils.isEmpty(data.getGrade())) {
            holder.scoreView.setVisibility(View.GONE);
        } else {
            holder.scoreView.setText(data.getGrade());
            holder.scoreView.setVisibility(View.VISIBLE);
        }
        holder.voiceView.setVisibility("1".equals(data.getIsmultitrack()) ? View.VISIBLE : View.GONE);
        holder.subtitleView.setVisibility(TextUtils.isEmpty(data.getSubtitleids()) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(data.getUpdatestatus())) {
            holder.updateStatusView.setVisibility(View.GONE);
        } else {
            holder.updateStatusView.setText(data.getUpdatestatus());
            holder.updateStatusView.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mPosition = holder.getAdapterPosition();
                v.setBackgroundResource(R.drawable.item_white_boader_line);
                holder.titleView.setSelected(true);
                ViewCompat.animate(v).scaleX(1.06f).scaleY(1.06f).translationZ(1.0f).start();
                if (focusListener != null) {
                    focusListener.onContentItemFocus();
                }
                if (backgroundListener != null) {
                    backgroundListener.changeBackground(mPosition);
                }
            } else {
                v.setBackgroundResource(R.drawable.boader_no2);
                holder.titleView.setSelected(false);
                ViewCompat.animate(v).scaleX(1.0f).scaleY(1.0f).translationZ(1.0f).start();
            }
        });

        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, BaseVideoViewActivity.class);
            intent.putExtra("intent_param1", toProgram(data));
            mContext.startActivity(intent);
        });

        holder.itemView.setOnLongClickListener(v -> {
            VodProgram program = toProgram(data);
            if (ServiceLocator.getVodProgramService(mContext).findBySid(program.getSid()) == null) {
                ServiceLocator.getVodProgramService(mContext).insert(program);
            }
            Toast.makeText(mContext, mContext.getResources().getString(R.string.collection_success), Toast.LENGTH_SHORT).show();
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /** The film as the VOD screen and the favourites take it. */
    public static VodProgram toProgram(VodBean.DataBean data) {
        VodProgram program = new VodProgram();
        program.setSid(String.valueOf(data.getId()));
        program.setLogo(data.getIconUrl());
        program.setName(data.getName());
        program.setFrom("0");
        return program;
    }

    public final void setQualityBadge(TextView view, int quality) {
        switch (quality) {
            case 1:
                view.setBackgroundResource(R.drawable.quality_hd2);
                view.setText("HD");
                view.setVisibility(View.VISIBLE);
                break;
            case 2:
                view.setBackgroundResource(R.drawable.quality_bluray2);
                view.setText("Blu-ray");
                view.setVisibility(View.VISIBLE);
                break;
            case 3:
                view.setBackgroundResource(R.drawable.quality_4k2);
                view.setText("4K");
                view.setVisibility(View.VISIBLE);
                break;
            default:
                view.setVisibility(View.GONE);
                break;
        }
    }

    public static class VodViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, titleZhView, topRightIconView, scoreView, voiceView, subtitleView, updateStatusView;
        public ImageView posterImage;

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
        }
    }
}

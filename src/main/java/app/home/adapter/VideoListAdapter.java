/*
 * RecyclerView adapter for a list of video entries, each drawn as a collect_item card with cover,
 * title, quality badge, score and voice and subtitle markers. Tapping a card plays the entry
 * through playProgram, which picks one of two player activities by the entry's from value. With
 * long press enabled and a removal listener set, a long press opens a delete popup. Its buttons
 * are handled by DeleteConfirmListener and DeleteCancelListener, which edit items directly and
 * call back through mListener. Each bound card also gets an ItemFocusListener that swaps its
 * background on focus changes.
 */
package app.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ev.player.model.VodProgram;
import com.calvemex.android.newhome.model.ItemEntryBean;
import com.calvemex.android.player.BaseVideoViewActivity;
import com.calvemex.android.player.BaseVideoViewActivity14;
import com.yby.v10.mercury.tv.R;

import com.tv.app.ImageLoader;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared with the delete listeners, which remove entries from it directly. A null list gives a
     * count of zero.
     */
    public List<ItemEntryBean> items;
    public Context mContext;
    /**
     * Called by DeleteConfirmListener after an entry is removed. When it is null, long press never
     * sets up deletion.
     */
    public OnItemRemovedListener mListener;
    public com.bumptech.glide.request.RequestOptions imageOptions;

    public void setLongPressEnabled(boolean longPressEnabled) {
        this.longPressEnabled = longPressEnabled;
    }

    /**
     * Read at bind time, so changing it affects only cards bound afterwards.
     */
    public boolean longPressEnabled = false;

    public interface OnItemRemovedListener {
        void onItemRemoved(int position,int type);
    }

    public final int history_item_type = 1;
    public final int TYPE_GRID = 2;
    public final int TYPE_SUBTITLE = 3;
    /**
     * Background resource that ItemFocusListener applies to a focused card.
     */
    public int mBorderColorRes;



    public VideoListAdapter(List<ItemEntryBean> l, Context context, OnItemRemovedListener listener, int borderColorRes) {
        this.items = l;
        this.mContext = context;
        this.mListener = listener;

        imageOptions = new com.bumptech.glide.request.RequestOptions()
                .placeholder(R.drawable.pic_loading)
                .error(R.drawable.pic_loading).centerCrop().skipMemoryCache(true);
        // Replaces the options built just above, so every cover load uses a rounded-corner
        // transform with a radius of 15.
        imageOptions = com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(15));
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType() == 1 ? TYPE_GRID : TYPE_GRID;
    }

    public List<ItemEntryBean> getItemList() {
        return items;
    }

    /**
     * Holds a card's child views, looked up once in bindViews when the holder is created.
     */
    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {
        public ImageView coverImage;       //  封面
        public TextView titleView;         //  影片名称
        public ImageView topRightIcon;     //  右上角的视频质量图标
        public TextView scoreView;         //  评分视图
        public TextView voiceView;         //  有配音
        public TextView subtitleView;      //  有字幕

        public ItemHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the current index even after earlier rows have been
            // removed.
            ItemEntryBean entry = items.get(getAdapterPosition());
            playProgram(entry.getLanguage(), entry.getSid(), entry.getLogo(), entry.getName(), entry.getIsdspwd(), entry.getFrom());
        }

        public final void bindViews(View view) {
            coverImage = view.findViewById(R.id.iv_big_img);
            titleView = view.findViewById(R.id.tv_mv_title);
            topRightIcon = view.findViewById(R.id.iv_right_top_icon);
            scoreView = view.findViewById(R.id.tv_left_bottom_score);
            voiceView = view.findViewById(R.id.iv_right_bottom_voice);
            subtitleView = view.findViewById(R.id.iv_right_bottom_subtitle);
        }
    }

    /**
     * 根据内容ID播放节目
     *
     */
    public void playProgram(String language, int sid, String logo, String name, String isdspwd, String from) {
        // The entry is packed into a VodProgram sent as intent_param1, with isAuto set to "0". The
        // int sid is stored as a string.
        VodProgram vodProgram = new VodProgram();
        vodProgram.setLanguage(language);
        vodProgram.setSid(sid + "");
        vodProgram.setLogo(logo);
        vodProgram.setName(name);
        vodProgram.setIsdspwd(isdspwd);

        // A from value of "1" opens BaseVideoViewActivity14. Any other value, null included, opens
        // BaseVideoViewActivity.
        if ("1".equals(from)) {
            Intent intent = new Intent(mContext, BaseVideoViewActivity14.class);
            intent.putExtra("intent_param1", vodProgram);
            intent.putExtra("isAuto", "0");
            mContext.startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, BaseVideoViewActivity.class);
            intent.putExtra("intent_param1", vodProgram);
            intent.putExtra("isAuto", "0");
            mContext.startActivity(intent);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same collect_item card.
        View view= LayoutInflater.from(mContext).inflate(R.layout.collect_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // adapterPos is captured by the long-press and focus listeners. After a removal, those
        // captured positions stay correct only because DeleteConfirmListener rebinds the shifted
        // rows.
        int adapterPos = holder.getAdapterPosition();
        ItemEntryBean entry = items.get(adapterPos);
        ItemHolder itemHolder = (ItemHolder) holder;

        ImageLoader.loadImage(mContext, entry.getLogo(), itemHolder.coverImage, imageOptions);

        // A null or empty name shows as an empty string, so a recycled card never keeps an old
        // title.
        itemHolder.titleView.setText(TextUtils.isEmpty(entry.getName()) ? "" : entry.getName());

        setQualityIcon(itemHolder.topRightIcon, entry.getQuality());

        //  左下角评分
        if (!TextUtils.isEmpty(entry.getPf())) {
            itemHolder.scoreView.setText(entry.getPf());
            itemHolder.scoreView.setVisibility(View.VISIBLE);
        } else {
            itemHolder.scoreView.setVisibility(View.GONE);
        }

        //  是否显示配音
        itemHolder.voiceView.setVisibility(entry.isHasvoice() ? View.VISIBLE : View.GONE);

        //  通过数据来设置是否要显示字幕
        itemHolder.subtitleView.setVisibility(entry.isHassubtitle() ? View.VISIBLE: View.GONE);

        // A new listener on each bind holds this entry object, so the tap plays whatever the card
        // currently shows.
        holder.itemView.setOnClickListener(new VideoListItemClickListener(this, entry));

        // Long press is wired only when it is enabled and someone is listening for removals.
        if (this.longPressEnabled && mListener != null) {
            holder.itemView.setOnLongClickListener(new VideoListItemLongClickListener(this, adapterPos, holder));
        }

        holder.itemView.setOnFocusChangeListener(new ItemFocusListener(this, adapterPos));
    }

    public final void setQualityIcon(ImageView qualityIcon, String quality) {
        // A null or empty quality hides the badge.
        if (TextUtils.isEmpty(quality)) {
            qualityIcon.setVisibility(View.GONE);
            return;
        }

        //  根据配置的视频质量进行处理，其中：0 -- 标清，1 -- 高清，2 -- 蓝光，3 -- 4K
        switch(quality) {
            case "0":   //  标清
                qualityIcon.setBackground(mContext.getResources().getDrawable(R.drawable.quality_sd));
                qualityIcon.setVisibility(View.VISIBLE);
                break;
            case "1":   //  高清
                qualityIcon.setBackground(mContext.getResources().getDrawable(R.drawable.quality_hd));
                qualityIcon.setVisibility(View.VISIBLE);
                break;
            case "2":   //  蓝光
                qualityIcon.setBackground(mContext.getResources().getDrawable(R.drawable.quality_bluray));
                qualityIcon.setVisibility(View.VISIBLE);
                break;
            case "3":   //  4K
                qualityIcon.setBackground(mContext.getResources().getDrawable(R.drawable.quality_4k));
                qualityIcon.setVisibility(View.VISIBLE);
                break;
            default:
                qualityIcon.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * 影片删除确认
     */
    public final void showDeleteDialog(int position, RecyclerView.ViewHolder holder) {
        // position is the index the confirm listener will delete. Any exception is printed, and no
        // popup is shown.
        try {
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.delete_dialog, null);
            // Full width, wrapped height and focusable, so the popup's buttons receive key input
            // while it is open.
            final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            Button btnDesc = contentView.findViewById(R.id.dialog_submit);
            Button btnCancel = contentView.findViewById(R.id.dialog_cancel);

            btnDesc.setOnClickListener(new DeleteConfirmListener(this, position, popupWindow));

            btnCancel.setOnClickListener(new DeleteCancelListener(this, popupWindow));

            TextView tvMsg = (TextView) contentView.findViewById(R.id.text_content);
            tvMsg.setText(mContext.getResources().getString(R.string.txt_favo_delete_title));

            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
            // Anchored to the bottom of the window holding the given view.
            popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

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

/**
 * History (titleType 1) and favourites (titleType 2) grid of the DynaApi and Star homes: a click plays
 * the film, a long press (in edit mode) asks whether to delete the entry from the database.
 */
public class EntryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ItemEntryBean> items;
    public Context mContext;
    public OnItemRemovedListener mListener;
    public int focusBgRes;
    public boolean editable = false;
    public com.bumptech.glide.request.RequestOptions imageOptions;

    public interface OnItemRemovedListener {
        /** an entry was deleted; titleType 1 history, 2 favourites */
        void onItemRemoved(int position, int titleType);

        default void onFocus(int position) {
        }
    }

    public EntryAdapter(List<ItemEntryBean> items, Context context, OnItemRemovedListener listener, int focusBgRes) {
        this.items = items;
        this.mContext = context;
        this.mListener = listener;
        this.focusBgRes = focusBgRes;
        imageOptions = com.bumptech.glide.request.RequestOptions
                .bitmapTransform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(15))
                .placeholder(R.drawable.pic_loading)
                .error(R.drawable.pic_loading);
    }

    public static List<ItemEntryBean> getItems(EntryAdapter adapter) {
        return adapter.items;
    }

    public static Context getContext(EntryAdapter adapter) {
        return adapter.mContext;
    }

    public static OnItemRemovedListener getListener(EntryAdapter adapter) {
        return adapter.mListener;
    }

    public static int getFocusBackground(EntryAdapter adapter) {
        return adapter.focusBgRes;
    }

    public static void showItemMenu(EntryAdapter adapter, int position, RecyclerView.ViewHolder holder) {
        adapter.showDeleteMenu(position);
    }

    public List<ItemEntryBean> getItems() {
        return items;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class EntryHolder extends RecyclerView.ViewHolder {
        public ImageView coverImage;
        public TextView titleView;
        public ImageView topRightIcon;
        public TextView scoreView;
        public TextView voiceView;
        public TextView subtitleView;

        EntryHolder(View view) {
            super(view);
            coverImage = view.findViewById(R.id.iv_big_img);
            titleView = view.findViewById(R.id.tv_mv_title);
            topRightIcon = view.findViewById(R.id.iv_right_top_icon);
            scoreView = view.findViewById(R.id.tv_left_bottom_score);
            voiceView = view.findViewById(R.id.iv_right_bottom_voice);
            subtitleView = view.findViewById(R.id.iv_right_bottom_subtitle);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.collect_item, parent, false);
        return new EntryHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemEntryBean entry = items.get(position);
        EntryHolder entryHolder = (EntryHolder) holder;
        ImageLoader.loadImage(mContext, entry.getLogo(), entryHolder.coverImage, imageOptions);
        entryHolder.titleView.setText(TextUtils.isEmpty(entry.getName()) ? "" : entry.getName());
        setQualityIcon(entryHolder.topRightIcon, entry.getQuality());
        if (!TextUtils.isEmpty(entry.getPf())) {
            entryHolder.scoreView.setText(entry.getPf());
            entryHolder.scoreView.setVisibility(View.VISIBLE);
        } else {
            entryHolder.scoreView.setVisibility(View.GONE);
        }
        entryHolder.voiceView.setVisibility(entry.isHasvoice() ? View.VISIBLE : View.GONE);
        entryHolder.subtitleView.setVisibility(entry.isHassubtitle() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new ItemClickListener(this, entry));
        if (editable) {
            holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, position, holder));
        }
        holder.itemView.setOnFocusChangeListener(new FocusChangeListener(this, position));
    }

    public final void setQualityIcon(ImageView qualityIcon, String quality) {
        if (TextUtils.isEmpty(quality)) {
            qualityIcon.setVisibility(View.GONE);
            return;
        }
        // 0 标清, 1 高清, 2 蓝光, 3 4K
        switch (quality) {
            case "0":
                qualityIcon.setBackground(mContext.getResources().getDrawable(R.drawable.quality_sd));
                qualityIcon.setVisibility(View.VISIBLE);
                break;
            case "1":
                qualityIcon.setBackground(mContext.getResources().getDrawable(R.drawable.quality_hd));
                qualityIcon.setVisibility(View.VISIBLE);
                break;
            case "2":
                qualityIcon.setBackground(mContext.getResources().getDrawable(R.drawable.quality_bluray));
                qualityIcon.setVisibility(View.VISIBLE);
                break;
            case "3":
                qualityIcon.setBackground(mContext.getResources().getDrawable(R.drawable.quality_4k));
                qualityIcon.setVisibility(View.VISIBLE);
                break;
            default:
                qualityIcon.setVisibility(View.GONE);
                break;
        }
    }

    /** Plays the entry: BaseVideoViewActivity14 for from "1", BaseVideoViewActivity otherwise. */
    public void openItem(String language, int sid, String logo, String name, String isdspwd, String from) {
        VodProgram vodProgram = new VodProgram();
        vodProgram.setLanguage(language);
        vodProgram.setSid(sid + "");
        vodProgram.setLogo(logo);
        vodProgram.setName(name);
        vodProgram.setIsdspwd(isdspwd);
        vodProgram.setFrom("0");
        Intent intent = new Intent(mContext, "1".equals(from) ? BaseVideoViewActivity14.class : BaseVideoViewActivity.class);
        intent.putExtra("intent_param1", vodProgram);
        intent.putExtra("isAuto", "0");
        mContext.startActivity(intent);
    }

    /** Delete confirmation for the entry at position. */
    public final void showDeleteMenu(int position) {
        try {
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.delete_dialog, null);
            PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            Button submit = contentView.findViewById(R.id.dialog_submit);
            Button cancel = contentView.findViewById(R.id.dialog_cancel);
            submit.setOnClickListener(new DeleteItemClickListener(this, position, popupWindow));
            cancel.setOnClickListener(new DismissPopupListener(this, popupWindow));
            TextView message = contentView.findViewById(R.id.text_content);
            message.setText(mContext.getResources().getString(R.string.txt_favo_delete_title));
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

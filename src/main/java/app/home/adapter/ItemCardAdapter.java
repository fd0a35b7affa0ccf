/*
 * Supplies a fixed number of poster cards to one section of a vlayout DelegateAdapter, placed by
 * the LayoutHelper given at construction. Each card is bound from the static
 * HomeVLayoutFragment.allItems, indexed by the card's position across the whole delegate list
 * rather than within this section. Binding loads the logo and shows or hides the title, score,
 * voice and subtitle markers. applyQuality turns the quality code into a corner badge.
 */
package app.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.calvemex.android.newhome.model.ItemEntryBean;
import com.yby.v10.mercury.tv.R;

import app.home.content.HomeVLayoutFragment;
import com.tv.app.ImageLoader;

import java.util.ArrayList;

public class ItemCardAdapter extends DelegateAdapter.Adapter<MainViewHolder> {
    /**
     * Fixed at construction. HomeVLayoutFragment.allItems must hold an entry for every overall
     * position these cards take, or the lookup in onBindViewHolderWithOffset throws.
     */
    public int mCount = 0;
    public LayoutHelper layoutHelper;
    public VirtualLayoutManager.LayoutParams layoutParams;
    public Context mContext;

    /**
     * Convenience constructor: cards span the full width, with the given height in pixels.
     */
    public ItemCardAdapter(Context context, LayoutHelper layoutHelper, ArrayList<ItemEntryBean> firstRowItems, int size, int height) {
        this(context, layoutHelper, firstRowItems, size, new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * firstRowItems is not stored. Card content comes from the static list read in
     * onBindViewHolderWithOffset.
     */
    public ItemCardAdapter(Context context, LayoutHelper layoutHelper, ArrayList<ItemEntryBean> firstRowItems,
                           int count, VirtualLayoutManager.LayoutParams layoutParams) {
        this.mContext = context;
        this.layoutHelper = layoutHelper;
        this.mCount = count;
        this.layoutParams = layoutParams;
        RequestOptions cacheOptions = new RequestOptions()
            .placeholder(R.drawable.no_pic) // 占位图
            .error(R.drawable.no_pic) // 出错图
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.DATA); // 缓存图片源文件

        imageOptions = RequestOptions.bitmapTransform(new RoundedCorners(15)); // 设置圆角

        RequestOptions priorityOptions = new RequestOptions()
            .placeholder(R.drawable.no_pic) // 占位图
            .error(R.drawable.no_pic) // 出错图
            .centerCrop()
            .priority(Priority.HIGH) // 设置加载优先级
            .diskCacheStrategy(DiskCacheStrategy.DATA) // 缓存图片源文件
            .override(Target.SIZE_ORIGINAL);
        // Holds the same 15 px rounded-corner transform as imageOptions; it is used only for
        // overall positions 0 and 1.
        bigImageOptions = RequestOptions.bitmapTransform(new RoundedCorners(15));
    }

    public RequestOptions imageOptions;

    public RequestOptions bigImageOptions;

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        // Each view gets its own copy of the shared params, so changing one view's params leaves
        // the others and the template untouched.
        holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(layoutParams));
    }

    @Override
    public int getItemViewType(int position) {
        // All cards share one view type.
        return 1;
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_vlayout, parent, false));
    }


    @Override
    public void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
        // Child views are looked up on every bind, because this adapter keeps no references to
        // them.
        ImageView bigImage = holder.itemView.findViewById(R.id.iv_big_img);//bigimage
        TextView titleView = holder.itemView.findViewById(R.id.tv_mv_title);//标题
        TextView rightTopImage = holder.itemView.findViewById(R.id.iv_right_top_icon);//右上角标签
        TextView scoreText = holder.itemView.findViewById(R.id.tv_left_bottom_score);//左下角评分
        TextView voiceImage = holder.itemView.findViewById(R.id.iv_right_bottom_voice);// 右下角-声道
        TextView subtitleImage = holder.itemView.findViewById(R.id.iv_right_bottom_subtitle);// 右下角-字幕

        // vlayout passes offsetTotal as the position in the whole DelegateAdapter. For example, if
        // earlier sections hold 3 items, this section's first card reads allItems.get(3).
        ItemEntryBean item = HomeVLayoutFragment.allItems.get(offsetTotal);

        // Only the first two cards of the whole list, overall positions 0 and 1, take
        // bigImageOptions.
        if (offsetTotal <= 1) {
            ImageLoader.loadImage(mContext, item.getLogo(), bigImage, bigImageOptions);
        } else {
            ImageLoader.loadImage(mContext, item.getLogo(), bigImage, imageOptions);
        }

        boolean notShowName = item.isNotShowName();
        // A hidden title is also cleared, so a recycled view keeps no stale text.
        if (notShowName) {
            titleView.setText("");
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(item.getName());
            titleView.setVisibility(View.VISIBLE);
        }
        String quality = item.getQuality();
        applyQuality(rightTopImage, quality);

        // A non-empty score is shown as given. A null or empty one hides the label and clears its
        // text.
        if (!TextUtils.isEmpty(item.getPf())) {
            scoreText.setText(item.getPf());
            scoreText.setVisibility(View.VISIBLE);
        } else {
            scoreText.setText("");
            scoreText.setVisibility(View.GONE);
        }

        // The voice and subtitle markers follow their boolean flags on every bind, so recycled
        // views are always reset.
        voiceImage.setVisibility(item.isHasvoice() ? View.VISIBLE : View.GONE);
        subtitleImage.setVisibility(item.isHassubtitle() ? View.VISIBLE : View.GONE);

    }

    /**
     * Maps quality codes "0" to "3" to SD, HD, Blu-ray and 4K badges. Each badge has its own
     * background drawable and 14 sp text; "3" uses black text and the others white. A null or
     * empty code, or any other code such as "5", hides the badge.
     */
    public final void applyQuality(TextView rightTopImage, String quality) {
        if (TextUtils.isEmpty(quality)) {
            rightTopImage.setVisibility(View.GONE);
            return;
        }
        switch (quality) {
            case "0":
                rightTopImage.setBackground(mContext.getResources().getDrawable(R.drawable.quality_sd2));
                rightTopImage.setText("SD");
                rightTopImage.setTextSize(14);
                rightTopImage.setTextColor(mContext.getResources().getColor(R.color.white));
                rightTopImage.setVisibility(View.VISIBLE);
                break;
            case "1":
                rightTopImage.setBackground(mContext.getResources().getDrawable(R.drawable.quality_hd2));
                rightTopImage.setText("HD");
                rightTopImage.setTextSize(14);
                rightTopImage.setTextColor(mContext.getResources().getColor(R.color.white));
                rightTopImage.setVisibility(View.VISIBLE);
                break;
            case "2":
                rightTopImage.setBackground(mContext.getResources().getDrawable(R.drawable.quality_bluray2));
                rightTopImage.setText("Blu-ray");
                rightTopImage.setTextSize(14);
                rightTopImage.setTextColor(mContext.getResources().getColor(R.color.white));
                rightTopImage.setVisibility(View.VISIBLE);
                break;
            case "3":
                rightTopImage.setBackground(mContext.getResources().getDrawable(R.drawable.quality_4k2));
                rightTopImage.setText("4K");
                rightTopImage.setTextSize(14);
                rightTopImage.setTextColor(mContext.getResources().getColor(R.color.black));
                rightTopImage.setVisibility(View.VISIBLE);
                break;
            default:
                rightTopImage.setVisibility(View.GONE);
                break;
        }
    }

}

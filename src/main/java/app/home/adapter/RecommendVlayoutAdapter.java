/*
 * Supplies a fixed number of cards to one section of a vlayout DelegateAdapter, each showing an
 * icon and a name from the static LiveFragment.secondRowItems. The lookup uses the position within
 * this section, not the overall offset, so the section reads that list from index 0 wherever it
 * sits. The count and layout params are set at construction. onBindViewHolder applies the params,
 * and onBindViewHolderWithOffset loads the icon and sets the title.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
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
import com.veldavia.http.model.HomeDataBean;
import com.yby.v10.mercury.tv.R;

import app.home.content.LiveFragment;
import com.tv.app.ImageLoader;

import java.util.ArrayList;

public class RecommendVlayoutAdapter extends DelegateAdapter.Adapter<MainViewHolder> {
    /**
     * Must not exceed the size of LiveFragment.secondRowItems, because each position indexes that
     * list directly.
     */
    public int mCount = 0;
    public LayoutHelper layoutHelper;
    public VirtualLayoutManager.LayoutParams layoutParams;
    public Context mContext;

    /**
     * Convenience constructor: cards span the full width, with the given height in pixels.
     */
    public RecommendVlayoutAdapter(Context context, LayoutHelper layoutHelper, ArrayList<HomeDataBean.ListBean> firstRowItems,int size,int height) {
        this(context,layoutHelper,firstRowItems,size,new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height));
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
     * firstRowItems is not stored; binding reads the static LiveFragment.secondRowItems instead.
     */
    public RecommendVlayoutAdapter(Context context, LayoutHelper layoutHelper, ArrayList<HomeDataBean.ListBean> firstRowItems,
                              int count, VirtualLayoutManager.LayoutParams layoutParams) {
        this.mContext = context;
        this.layoutHelper = layoutHelper;
        this.mCount = count;
        this.layoutParams = layoutParams;
        RequestOptions cacheOptions = new RequestOptions()
            .placeholder(R.drawable.pic_loading) // 占位图
            .error(R.drawable.pic_loading) // 出错图
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.DATA); // 缓存图片源文件
        imageOptions = RequestOptions.bitmapTransform(new RoundedCorners(15)); // 设置圆角

        RequestOptions priorityOptions = new RequestOptions()
            .placeholder(R.drawable.pic_loading) // 占位图
            .error(R.drawable.pic_loading) // 出错图
            .centerCrop()
            .priority(Priority.HIGH) // 设置加载优先级
            .diskCacheStrategy(DiskCacheStrategy.DATA) // 缓存图片源文件
            .override(Target.SIZE_ORIGINAL);
        // Both option fields hold the same 15 px rounded-corner transform, so the first two cards
        // load just like the rest.
        bigImageOptions = RequestOptions.bitmapTransform(new RoundedCorners(15));
    }

    public RequestOptions imageOptions;

    public RequestOptions bigImageOptions;

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        // Each view gets its own copy of the shared params, so the template is never changed
        // through a view.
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
        return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_live_vlayout, parent, false));
    }

    @Override
    public void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
        ImageView bigImage = holder.itemView.findViewById(R.id.iv_big_img);//bigimage
        TextView titleView = holder.itemView.findViewById(R.id.tv_mv_title);//标题

        // position is local to this section. If four cards come before this section, this
        // section's card 0 still reads secondRowItems.get(0).
        HomeDataBean.ListBean item = LiveFragment.secondRowItems.get(position);
        // The first two cards of this section take bigImageOptions.
        if (position <= 1){
            ImageLoader.loadImage(mContext, item.getIcon(), bigImage, bigImageOptions);
        }else{
            ImageLoader.loadImage(mContext, item.getIcon(), bigImage, imageOptions);
        }


        // The title is set on every bind, so a recycled view never shows the previous item's name.
        titleView.setText(item.getDname());


    }

}

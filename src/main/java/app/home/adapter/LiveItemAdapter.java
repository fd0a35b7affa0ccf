/*
 * Supplies a vlayout block of channel tiles for a DelegateAdapter-based home screen, with a fixed
 * item count, a LayoutHelper and template layout params given at construction. onBindViewHolder
 * gives each view its own copy of the params. onBindViewHolderWithOffset then reads the entry at
 * that position from the static LiveFragment.thirdRowItems list, loads its icon through
 * ImageLoader with rounded-corner options and shows its name.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.veldavia.http.model.HomeDataBean;
import com.yby.v10.mercury.tv.R;

import app.home.content.LiveFragment;
import com.tv.app.ImageLoader;

import java.util.ArrayList;

public class LiveItemAdapter extends DelegateAdapter.Adapter<MainViewHolder> {

    /** 上下文 */
    public Context mContext;
    /** 与Adapter绑定的layoutHelper*/
    public LayoutHelper layoutHelper;
    /**
     * Number of tiles reported; it must not exceed the size of LiveFragment.thirdRowItems, because
     * the bind step indexes that list without a bounds check.
     */
    public int mCount = 0;
    public RequestOptions options2;
    public RequestOptions options3;
    public VirtualLayoutManager.LayoutParams layoutParams;
    /**
     * Convenience constructor that wraps the height in MATCH_PARENT-wide layout params; for
     * example, height 180 gives MATCH_PARENT by 180.
     */
    public LiveItemAdapter(Context context, LayoutHelper layoutHelper, ArrayList<HomeDataBean.ListBean> data, int count, int height) {
        this(context, layoutHelper, data, count, new VirtualLayoutManager.LayoutParams(
                VirtualLayoutManager.LayoutParams.MATCH_PARENT, height));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    public LiveItemAdapter(Context context, LayoutHelper layoutHelper, ArrayList<HomeDataBean.ListBean> data, int count, VirtualLayoutManager.LayoutParams layoutParams) {
        mContext = context;
        this.layoutHelper = layoutHelper;
        this.mCount = count;
        this.layoutParams = layoutParams;
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.pic_loading).error(R.drawable.pic_loading).centerCrop().diskCacheStrategy(DiskCacheStrategy.DATA);
        options2 = RequestOptions.bitmapTransform(new RoundedCorners(15));
        RequestOptions priorityOptions = new RequestOptions()
                .placeholder(R.drawable.pic_loading).error(R.drawable.pic_loading).centerCrop()
                .priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.DATA).override(Integer.MIN_VALUE);
        options3 = RequestOptions.bitmapTransform(new RoundedCorners(15));
    }

    /**
     * 额外设置layoutParams的,会使用此回调 , 比如执行view动画效果时候, 各种margin值
     * @param position item中的位置
     */
    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        // Each view gets its own params copy so that edits to one item's size or margins cannot
        // leak into the others.
        holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(layoutParams));
        //其他的绑定放到onBindViewHolderWithOffset中处理
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_live_vlayout, parent,
                        false));
    }

    /**
     * @param position LayoutHelper中的位置
     * @param offsetTotal 该item在全局的位置
     */
    @Override
    public void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
        ImageView imageView = holder.itemView.findViewById(R.id.iv_big_img);
        TextView t = holder.itemView.findViewById(R.id.tv_mv_title);
        // The position is local to this block, starting at 0 for its first tile, so it indexes
        // thirdRowItems directly; a position at or past the list size makes get throw.
        HomeDataBean.ListBean dataBean = LiveFragment.thirdRowItems.get(position);
        // The first two tiles (positions 0 and 1) load with options3 and the rest with options2;
        // the constructor builds both as 15-pixel rounded-corner transforms.
        if (position <= 1){
            ImageLoader.loadImage(mContext, dataBean.getIcon(),
                    imageView, options3);
        }else {
            ImageLoader.loadImage(mContext, dataBean.getIcon(),
                    imageView, options2);
        }
        t.setText(dataBean.getDname());
    }

    /**
     * Constant view type 1 means every tile in this block is inflated from item_live_vlayout.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

}

package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.yby.v10.mercury.tv.R;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

/** Section title "Categories" above the live class grid. */
public class LiveHeaderAdapter extends DelegateAdapter.Adapter<MainViewHolder> {

    /** 上下文 */
    public Context mContext;
    /** 与Adapter绑定的layoutHelper*/
    public LayoutHelper layoutHelper;

    public LiveHeaderAdapter(Context context) {
        mContext = context;
        layoutHelper = new SingleLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * 额外设置layoutParams的,会使用此回调 , 比如执行view动画效果时候, 各种margin值
     * @param position item中的位置
     */
    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.row_item_subtitle, parent,
                        false));
    }

    /**
     * @param position LayoutHelper中的位置
     * @param offsetTotal 该item在全局的位置
     */
    @Override
    public void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
        TextView t = holder.itemView.findViewById(R.id.tv_subtitle);
        t.setText(mContext.getResources().getString(R.string.str_classify));
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}

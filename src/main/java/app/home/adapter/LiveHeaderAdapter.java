package app.home.adapter;

import android.content.Context;
import android.widget.TextView;

import com.yby.v10.mercury.tv.R;

/** Section title "Categories" above the live class grid (SubtitleAdapter2 with its own text). */
public class LiveHeaderAdapter extends SubtitleAdapter2 {

    public LiveHeaderAdapter(Context context) {
        super(context);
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
}

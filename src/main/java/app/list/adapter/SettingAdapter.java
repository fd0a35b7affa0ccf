/*
 * Shows each BTParameter.DlcnfDTO entry by its speedtype at a fixed width. The row at
 * selectedPosition gets a red title and a visible tag image, and every other row gets a white
 * title with the tag GONE. selectedPosition starts at Java's default of 0, so the first row is
 * highlighted until it is changed. Both setters store the same field and take effect on the next
 * bind.
 */
package app.list.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvemex.android.model.BTParameter;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;
import com.yby.v10.mercury.tv.R;

public class SettingAdapter extends CommonRecyclerViewAdapter<BTParameter.DlcnfDTO> {

    /**
     * Defaults to 0, so row 0 is selected from the start.
     */
    public int selectedPosition;
    public int itemWidth;

    public SettingAdapter(Context context, int w) {
        super(context);
        this.itemWidth = w;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder holder, BTParameter.DlcnfDTO item, int position) {
        RelativeLayout itemLayout = holder.getHolder().getView(R.id.list_item_layout);
        ViewGroup.LayoutParams lp = itemLayout.getLayoutParams();
        lp.width = itemWidth;
        itemLayout.setLayoutParams(lp);

        TextView title = (TextView) holder.getHolder().getView(com.owen.R.id.title);
        ImageView tag = (ImageView) holder.getHolder().getView(R.id.tv_tag);

        //设置标题
        holder.getHolder().setText(com.owen.R.id.title, item.getSpeedtype());

        // Both branches reset the color and the tag visibility, so a recycled row never keeps
        // another row's selected state.
        if (position == selectedPosition) {
            title.setTextColor(mContext.getResources().getColor(R.color.color_red2));
            tag.setVisibility(View.VISIBLE);
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.white));
            tag.setVisibility(View.GONE);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Delegates directly, so both method names have the same effect.
     */
    public void setCheckedPosition(int position) {
        setSelectedPosition(position);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_list_setting;
    }
}

/*
 * Binds category names into list rows and marks one row as selected. getView either reuses a
 * recycled row through the ViewHolder kept in its tag or inflates a new one, then calls bindView
 * to write the name and styling. selectedPosition is the only state bindView reads to decide which
 * row gets the larger text.
 */
package app.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvemex.android.model.Second_list_Model;
import com.yby.v10.mercury.tv.R;

import java.util.List;

//搜索分类adapter
public class SecondListCategoryAdapter extends BaseListAdapter<Second_list_Model> {
    /**
     * Index of the highlighted row; -1 matches no position, so no row is styled as selected until
     * a caller sets it.
     */
    public int selectedPosition = -1; //默认-1

    public SecondListCategoryAdapter(Context context, List<Second_list_Model> list) {
        super(context, list);
    }

    @SuppressLint("NewApi")
    public final void bindView(ViewHolder holder, int position) {
        Second_list_Model secondListBean = mList.get(position);
        holder.categoryText.setText(secondListBean.getName());

        // The selected row gets 25sp text and a brief 1% grow, while every other row is set back
        // to 22sp, so a recycled view does not keep the selected text size.
        if (selectedPosition == position) {
            holder.categoryText.setTextSize(25);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(holder.categoryText, "scaleX", 1f, 1.01f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(holder.categoryText, "scaleY", 1f, 1.01f);
            AnimatorSet scaleSmallAnimator = new AnimatorSet();
            scaleSmallAnimator.playTogether(scaleX, scaleY);
            scaleSmallAnimator.start();
        } else {
            holder.categoryText.setTextSize(22);
        }

    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.search_leftmenu_catgory_item, null);
            initViews(holder, view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        bindView(holder, position);
        return view;
    }

    public final void initViews(ViewHolder holder, View view) {
        holder.categoryText = view.findViewById(R.id.search_catgory_item_text);
    }

    static class ViewHolder {
        public TextView categoryText;

        public ViewHolder() {}
    }
}

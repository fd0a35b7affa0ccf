/*
 * Leanback presenter that inflates a one-line card and fills it with the category name of each
 * LiveBackContent.DataBean.WidgetsBean item. The first parent's context is cached and used for
 * every later inflation, and binding writes the name only when it is non-empty.
 */
package app.home.rows;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.calvemex.android.model.LiveBackContent;
import com.yby.v10.mercury.tv.R;

/**
 * Description:电视回看分类名称View
 */
@SuppressWarnings("WeakerAccess")
public class ClassNamePresenter extends Presenter {

    /**
     * Set from the first parent passed to onCreateViewHolder and never replaced afterwards.
     */
    public Context mContext;

    public static class ClassNameHolder extends ViewHolder {
        public final TextView nameView;

        public ClassNameHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_type_four_name);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        Context context = parent.getContext();
        if (mContext == null) {
            mContext = context;
        }

        View cardView = LayoutInflater.from(mContext).inflate(R.layout.item_live_class_layout, parent, false);

        return new ClassNameHolder(cardView);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Items of any other type leave the holder as it was.
        if (item instanceof LiveBackContent.DataBean.WidgetsBean) {
            ClassNameHolder holder = (ClassNameHolder) viewHolder;
            LiveBackContent.DataBean.WidgetsBean data = (LiveBackContent.DataBean.WidgetsBean) item;

            // TextUtils.isEmpty is true for a null or empty name, so setText is skipped and a
            // recycled card keeps its previous text.
            if (!TextUtils.isEmpty(data.getClassName())) {
                holder.nameView.setText(data.getClassName());
            }
        }
    }
}

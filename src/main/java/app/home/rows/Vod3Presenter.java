/*
 * Shows a WidgetsBean2 as a text-only entry. The layout is inflated with the first parent's cached
 * context, and binding writes the widget's name into its single text view.
 */
package app.home.rows;

import androidx.leanback.widget.Presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvemex.android.model.Vod1Content;
import com.yby.v10.mercury.tv.R;

/**
 * 只显示名称的点播条目
 *
 */
public class Vod3Presenter extends Presenter {

    public Context mContext;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {

        if (mContext == null) {
            // Cached once, so later parents' contexts are never used for inflation.
            mContext = parent.getContext();
        }
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_type_vod3_layout, parent, false);
        return new Vod3ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object o) {
        if (o instanceof Vod1Content.DataBean.WidgetsBean2) {
            Vod3ViewHolder viewHolder = (Vod3ViewHolder) holder;
            Vod1Content.DataBean.WidgetsBean2 dataBean2 = (Vod1Content.DataBean.WidgetsBean2) o;
            // An empty name leaves the text view as it was, so a recycled holder can keep an
            // earlier item's name. Objects of other types are ignored entirely.
            if (!TextUtils.isEmpty(dataBean2.getName())) {
                Vod3ViewHolder.getNameView(viewHolder).setText(dataBean2.getName());
            }

        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder holder) {

    }

    public static class Vod3ViewHolder extends ViewHolder {
        public final TextView nameView;


        public Vod3ViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tv_type_vod3_name);
        }

        public static TextView getNameView(Vod3ViewHolder viewHolder) {
            return viewHolder.nameView;
        }
    }
}

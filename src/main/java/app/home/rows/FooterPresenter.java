/*
 * Inflates a footer card with back-to-top and look-around areas and gives each area a click
 * listener that holds this presenter. Footers carry no item data, so binding and unbinding do
 * nothing.
 */
package app.home.rows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.yby.v10.mercury.tv.R;

/**
 * Description:Footer
 */
public class FooterPresenter extends Presenter {
    public static class FooterHolder extends ViewHolder {
        public final TextView backToTopView;
        public final TextView lookAroundView;

        public FooterHolder(View itemView) {
            super(itemView);
            // The holder keeps the two labels, while clicks are taken by their cl_ containers.
            backToTopView = itemView.findViewById(R.id.tv_back_to_top);
            lookAroundView = itemView.findViewById(R.id.tv_look_around);
        }
    }

    /**
     * Cached from the first parent and reused for each later inflation.
     */
    public Context mContext;

    @Override
    public FooterPresenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Context context = parent.getContext();
        if (mContext == null) {
            mContext = context;
        }

        View cardView = LayoutInflater.from(mContext).inflate(R.layout.item_type_footer_layout, parent, false);
        // Listeners are set once per created view, not per bind, so recycled footers keep them.
        cardView.findViewById(R.id.cl_back_to_top).setOnClickListener(new BackToTopClickListener(this));
        cardView.findViewById(R.id.cl_look_around).setOnClickListener(new LookAroundClickListener(this));

        return new FooterPresenter.FooterHolder(cardView);
    }

    @Override
    public void onUnbindViewHolder(FooterPresenter.ViewHolder viewHolder) {

    }

    @Override
    public void onBindViewHolder(FooterPresenter.ViewHolder viewHolder, Object item) {

    }
}

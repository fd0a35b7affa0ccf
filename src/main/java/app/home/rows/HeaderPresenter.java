/*
 * Row header presenter for the home screen that inflates a chosen layout and shows each Row's
 * header name in its row_header TextView. The no-argument constructor uses lb_img_row_header, and
 * both shorter constructors turn fading on. Binding hides the whole header when the row or its
 * header item is missing; otherwise it shows the header with its name and content description.
 */
package app.home.rows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowHeaderPresenter;

import com.yby.v10.mercury.tv.R;

/**
 * Description:主页面分栏标题样式
 */
@SuppressWarnings("WeakerAccess")
public class HeaderPresenter extends RowHeaderPresenter {
    /**
     * When true, each newly created header view starts at select level 0.
     */
    public final boolean fadeEnabled;

    public static class HeaderHolder extends ViewHolder {

        public HeaderHolder(View rootView) {
            super(rootView);
        }
    }

    public final int layoutResId;

    public HeaderPresenter() {
        this(R.layout.lb_img_row_header);
    }

    public HeaderPresenter(int layoutResId) {
        this(layoutResId, true);
    }

    public HeaderPresenter(int layoutResId, boolean fadeEnabled) {
        this.layoutResId = layoutResId;
        this.fadeEnabled = fadeEnabled;
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        HeaderHolder vh = new HeaderHolder(root);
        if (fadeEnabled) {
            setSelectLevel(vh, 0f);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // A null item gives a null header; any non-null item must be a Row, or the cast throws
        // ClassCastException.
        HeaderItem header = item == null ? null : ((Row) item).getHeaderItem();

        if (header == null) {
            // Guarded so layouts without a row_header view still bind; clearing the text stops a
            // recycled header from showing a stale name.
            if (viewHolder.view.findViewById(R.id.row_header) != null) {
                ((TextView) viewHolder.view.findViewById(R.id.row_header)).setText(null);
            }
            viewHolder.view.setContentDescription(null);
            // GONE takes the header out of layout instead of leaving an empty gap.
            viewHolder.view.setVisibility(View.GONE);
        } else {
            if (viewHolder.view.findViewById(R.id.row_header) != null) {
                //设置分栏标题
                ((TextView) viewHolder.view.findViewById(R.id.row_header))
                        .setText(header.getName());
            }
            viewHolder.view.setContentDescription(header.getContentDescription());
            viewHolder.view.setVisibility(View.VISIBLE);
        }
    }
}

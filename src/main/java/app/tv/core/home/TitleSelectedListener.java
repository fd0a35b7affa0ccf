package app.tv.core.home;

import android.widget.TextView;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.calvemex.android.newhome.NewHomeV10Activity;
import com.yby.v10.mercury.tv.R;

import app.net.AppConfig;

/**
 * Selection in the home title bar: marks the selected title and shows its page.
 * A page change made here is flagged (skipNextPageSelect) so that TabPageChangeListener
 * does not take it for a swipe; a selection that follows a swipe (pageSwiped) only clears the flag.
 */
public class TitleSelectedListener extends OnChildViewHolderSelectedListener {
    public final NewHomeV10Activity activity;

    public TitleSelectedListener(NewHomeV10Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
        super.onChildViewHolderSelected(parent, child, position, subposition);
        if (child == null || position < 0) {
            return;
        }
        TextView titleView = (TextView) child.itemView.findViewById(R.id.tv_main_title);
        TextView oldTitle = activity.selectedTitle;
        if (oldTitle != null && oldTitle != titleView) {
            oldTitle.setTextColor(activity.getResources().getColor(R.color.white));
            oldTitle.getPaint().setFakeBoldText(false);
            oldTitle.invalidate();
        }
        if (titleView != null) {
            titleView.getPaint().setFakeBoldText(true);
            titleView.invalidate();
            activity.selectedTitle = titleView;
        }
        if (position != NewHomeV10Activity.getSelectedTab(activity)) {
            if (activity.pageSwiped) {
                activity.pageSwiped = false;
            } else {
                NewHomeV10Activity.setSkipNextPageSelect(activity, true);
            }
            // the background follows the new page once the title has been captured (TitleCaptureRunnable)
            AppConfig.bgSwitchPending = true;
        }
        activity.selectPage(position);
    }
}

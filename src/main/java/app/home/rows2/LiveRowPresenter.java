/*
 * Row presenter for live-channel rows. It styles each row's grid and header when the row view is
 * created and attaches a LiveItemListener, which calls back into startPlayer. startPlayer opens
 * MyPlayerActivity only while MyApplication.liveMode is set. Otherwise it logs the application
 * flags, starts the application task if none is running, and opens nothing for that click.
 */
package app.home.rows2;

import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.ListRowPresenter;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;

import com.live.palyer.MyPlayerActivity;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.yby.v10.mercury.tv.R;

import app.common.BaseRowPresenter;
import app.util2.DimensionUtils;

import java.util.ArrayList;

public class LiveRowPresenter extends BaseRowPresenter {

    public int scrollStrategy = 1;
    public int startIndex = 0;
    /**
     * Used to build the player intent and to start it, so it must be able to start an activity
     * without a new-task flag, as an Activity context can.
     */
    public Context mContext;

    public LiveRowPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Static entry point used by LiveItemListener; it only forwards to startPlayer on the given
     * presenter.
     */
    public static void launchPlayer(LiveRowPresenter presenter, int classId, int clickIndex) {
        presenter.startPlayer(classId, clickIndex);
    }

    public final void startPlayer(int classId, int clickIndex) {

        if (!MyApplication.liveMode) {
            // Prints paused, updating, taskRunning and liveMode, in that order.
            Log.d("TVBusServer", MyApplication.paused + "," + MyApplication.updating + "," + MyApplication.taskRunning + "," + MyApplication.liveMode);
            // The taskRunning check stops repeated clicks from starting the task again while it is
            // already running.
            if (!MyApplication.taskRunning) {
                MyApplication.getInstance().startTask();
            }
            return;
        }

        ComponentName mainComponentName = new ComponentName(mContext, MyPlayerActivity.class);
        try {
            Intent intent = new Intent();
            // The application's history keys list is passed as the ids extra as it is.
            ArrayList<String> playClassIds = MyApplication.getInstance().historyKeys;
            intent.putStringArrayListExtra("ids", playClassIds);
            intent.putExtra("classify", classId);
            // Receives the channel number LiveItemListener parsed from the widget id.
            intent.putExtra("channelIndex", clickIndex);
            intent.setComponent(mainComponentName);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @SuppressLint("RestrictedApi")
    @Override
    public void initializeRowViewHolder(RowPresenter.ViewHolder holder) {
        super.initializeRowViewHolder(holder);
        ListRowPresenter.ViewHolder vh = (ListRowPresenter.ViewHolder) holder;
        vh.getGridView().setHorizontalSpacing(DimensionUtils.dpToPx(vh.getGridView().getContext(), 24));
        // A value of 1 is Leanback's FOCUS_SCROLL_ITEM: the grid scrolls only as far as needed to
        // keep the focused item in view.
        vh.getGridView().setFocusScrollStrategy(1);

        // The header layout must contain a TextView with id row_header, or the following calls
        // fail on null.
        TextView tv = (TextView) holder.getHeaderViewHolder().view.findViewById(R.id.row_header);
        // The size is set in pixels after converting 15 dp, so the system font scale does not
        // enlarge it the way sp units would.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionUtils.dpToPx(tv.getContext(), 15));
        tv.setTextColor(tv.getContext().getResources().getColor(R.color.white));
        tv.setPadding(0, 0, 0, 20);
        // Each row view holder gets its own listener, tied to this presenter.
        holder.setOnItemViewClickedListener(new LiveItemListener(this));
    }
}

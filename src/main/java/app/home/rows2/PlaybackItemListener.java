/*
 * Opens PlayBackActivity when a LiveBackContent widget is clicked, passing the widget's class name
 * and channel name as extras. It then sets AppConfig.liveClicked to false after every click,
 * including clicks on other item types.
 */
package app.home.rows2;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.ListRowPresenter;

import android.content.Context;
import android.content.Intent;

import com.calvemex.android.model.LiveBackContent;
import com.jalderen.PlayBackActivity;

import app.net.AppConfig;

public class PlaybackItemListener implements BaseOnItemViewClickedListener {


    public final PlaybackRowPresenter playbackRowPresenter;

    public PlaybackItemListener(PlaybackRowPresenter playbackRowPresenter) {
        this.playbackRowPresenter = playbackRowPresenter;
    }

    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object o, RowPresenter.ViewHolder rowViewHolder, Object row) {
        if (o instanceof LiveBackContent.DataBean.WidgetsBean) {
            // The row holder is cast only to reach a context through its grid view; the cast holds
            // for rows built by a ListRowPresenter.
            ListRowPresenter.ViewHolder vh = (ListRowPresenter.ViewHolder) rowViewHolder;
            Context context = vh.getGridView().getContext();
            Intent intent = new Intent(vh.getGridView().getContext(), PlayBackActivity.class);
            LiveBackContent.DataBean.WidgetsBean bean = (LiveBackContent.DataBean.WidgetsBean) o;
            // putExtra returns the same intent, so both extras are set before startActivity runs.
            context.startActivity(intent.putExtra("className", bean.getClassName()).putExtra("channelName", bean.getName()));
        }
        // Cleared on any click here, the counterpart of LiveItemListener setting it to true.
        AppConfig.liveClicked = false;
    }
}

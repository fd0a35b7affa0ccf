/*
 * Handles clicks and focus on a menu in BaseVideoViewActivity14 whose items each hold an episode
 * list, reaching the activity's views and adapters through its static accessors. A click activates
 * that menu entry and loads its list into the episodes adapter. Selection changes are posted to
 * the activity's handler rather than handled here.
 */
package app.player.ui;

import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.calvemex.android.player.BaseVideoViewActivity14;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.yby.v10.mercury.tv.R;

import app.player.menu.model.MenuItem;

import java.util.List;

public class CategoryItemListener extends SimpleOnItemListener {

    public final BaseVideoViewActivity14 activity;

    public CategoryItemListener(BaseVideoViewActivity14 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(TvRecyclerView parent, View itemView, int pos) {
        BaseVideoViewActivity14.getEpisodesMenuList(this.activity).setItemActivated(pos);
        MenuItem episodeModel = (MenuItem) BaseVideoViewActivity14.getEpisodesMenuAdapter(this.activity).getItem(pos);
        // The menu item's action must be a List of episode entries; any other type fails the cast.
        BaseVideoViewActivity14.getEpisodesAdapter(this.activity).setDatas((List) episodeModel.getAction());
        BaseVideoViewActivity14.getEpisodesAdapter(this.activity).notifyDataSetChanged();
    }

    @Override
    public void onItemPreSelected(final TvRecyclerView parent, final View itemView, final int position) {
        super.onItemPreSelected(parent, itemView, position);
        // The title is recolored only for the menu adapter's selected position.
        if (position == BaseVideoViewActivity14.getEpisodesMenuAdapter(this.activity).getSelectedPosition()) {
            AppCompatTextView tvSearch = (AppCompatTextView) itemView.findViewById(com.owen.R.id.title);
            tvSearch.setTextColor(activity.getResources().getColor(R.color.color_FFA54F));
        }
    }

    @Override
    public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
        Message message = BaseVideoViewActivity14.getHandler(this.activity).obtainMessage();
        // Message code 3000 carries the newly selected position as a boxed Integer.
        message.what = 3000;
        message.obj = position;
        BaseVideoViewActivity14.getHandler(this.activity).sendMessage(message);
    }
}

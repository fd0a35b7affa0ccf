/*
 * Reacts to clicks and focus on the episode list of BaseVideoViewActivity14, comparing each
 * entry's title with the data source's playing position, which holds the title of the current
 * episode. Clicking a different episode resets the signed URL and start position, marks that
 * episode as playing and restarts playback. The playing entry gets the highlight color when it is
 * pre-selected and turns white when it is selected.
 */
package app.player.ui;

import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.kk.taurus.playerbase.entity.ContentInfo;
import com.calvemex.android.player.BaseVideoViewActivity14;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.yby.v10.mercury.tv.R;

import app.player.PlayerDelegate;

public class EpisodeItemListener extends SimpleOnItemListener {

    public final BaseVideoViewActivity14 activity;

    public EpisodeItemListener(BaseVideoViewActivity14 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(TvRecyclerView parent, View itemView, int pos) {
        ContentInfo.CliList cliList = (ContentInfo.CliList) BaseVideoViewActivity14.getEpisodesAdapter(this.activity).getItem(pos);
        // Clicking the episode already playing skips the restart and only sends the key event
        // below.
        if (!cliList.getTitle().equals(BaseVideoViewActivity14.getDataSource(this.activity).getPlayingPos())) {
            // The new episode starts at position 0, with the static signed URL cleared before play
            // is called.
            PlayerDelegate.signedUrl = "";
            BaseVideoViewActivity14.getDataSource(this.activity).setPlayingPos(cliList.getTitle());
            BaseVideoViewActivity14.getDataSource(this.activity).setStartPos(0);
            BaseVideoViewActivity14.getEpisodesAdapter(this.activity).setPlayingTitle(cliList.getTitle());
            BaseVideoViewActivity14.getEpisodesAdapter(this.activity).notifyDataSetChanged();
            BaseVideoViewActivity14.getPlayerPresenter(this.activity).play(BaseVideoViewActivity14.getDataSource(this.activity));
        }

        // An ACTION_UP event for KEYCODE_0 goes to the key event cover after every click, whether
        // or not playback restarted.
        KeyEvent longKeyDown = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_0);
        BaseVideoViewActivity14.getKeyEventCover(this.activity).handleKey(longKeyDown);
    }

    @Override
    public void onItemPreSelected(final TvRecyclerView parent, final View itemView, final int position) {
        super.onItemPreSelected(parent, itemView, position);
        // Any exception while looking up or recoloring the entry is printed and swallowed, so it
        // does not propagate out of the callback.
        try {
            ContentInfo.CliList cliList = (ContentInfo.CliList) BaseVideoViewActivity14.getEpisodesAdapter(this.activity).getItem(position);
            if (cliList.getTitle().equals(BaseVideoViewActivity14.getDataSource(this.activity).getPlayingPos())) {
                AppCompatTextView tvSearch = (AppCompatTextView) itemView.findViewById(com.owen.R.id.title);
                tvSearch.setTextColor(activity.getResources().getColor(R.color.color_FFA54F));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemSelected(final TvRecyclerView parent, final View itemView, final int position) {
        super.onItemSelected(parent, itemView, position);
        ContentInfo.CliList cliList = (ContentInfo.CliList) BaseVideoViewActivity14.getEpisodesAdapter(this.activity).getItem(position);
        if (cliList.getTitle().equals(BaseVideoViewActivity14.getDataSource(this.activity).getPlayingPos())) {
            AppCompatTextView tvSearch = (AppCompatTextView) itemView.findViewById(com.owen.R.id.title);
            tvSearch.setTextColor(activity.getResources().getColor(R.color.white));
        }
    }
}

/*
 * Handles a click on an entry of the option list in the player's key-event cover and acts on it
 * according to its menu category. Every branch reads and writes state held by the KeyEventCover:
 * the option and menu adapters, the player config, the data source and the line list that
 * ItemSelectListener fills when the line menu is focused. Episode and line changes are kept by
 * saving the player config. Subtitle, audio track, speed and zoom choices are applied through the
 * cover's views and dialogs.
 */
package app.player.cover;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import com.calvemex.android.model.ItemDatas;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import app.toast.ToastUtils;
import app.player.menu.model.MenuItem;
import app.player.menu.TrackInfo;
import app.util3.UrlUtils;

import java.io.Serializable;
import java.util.List;

public class ItemClickListener extends SimpleOnItemListener {

    /**
     * Shared cover whose adapters, config and views every branch reads and changes; it is set once
     * in the constructor.
     */
    final KeyEventCover keyEventCover;

    public ItemClickListener(KeyEventCover keyEventCover) {
        this.keyEventCover = keyEventCover;
    }

    @Override
    public void onItemClick(TvRecyclerView parent, View itemView, int position) {
        // The position indexes the option adapter, so the item is the clicked option, not a menu
        // category.
        MenuItem item = (MenuItem) keyEventCover.getOptionAdapter().getItem(position);
        // When the adapter reports this position and title as already selected, the click is
        // ignored and nothing is reloaded or saved.
        boolean handle = keyEventCover.getOptionAdapter().isSelected(new Pair<>(position, item.getTitle()));
        if (handle) return;
        switch (item.getMenuType()) {
            case MenuType_Anthology:
                // Without a data source the episode click does nothing at all.
                if (keyEventCover.getDataSource() != null) {
                    // The episode is tracked by its title. The config is updated and saved, then
                    // the menu list is rebuilt from it.
                    keyEventCover.getPlayerConfig().setPlayingPos(item.getTitle());
                    keyEventCover.getOptionAdapter().setEpisodeSelected(new Pair<>(position, item.getTitle()));
                    keyEventCover.getOptionAdapter().notifyDataSetChanged();
                    keyEventCover.getDataSource().save(keyEventCover.getPlayerConfig());
                    // The last argument is true only when no subtitle is selected.
                    List<MenuItem> menuBeans = ItemDatas.getMenuBeans(keyEventCover.getContext(), keyEventCover.getPlayerConfig(), keyEventCover.getSelectedSubtitle() != null ? false : true);
                    keyEventCover.getMenuAdapter().setDatas(menuBeans);
                    keyEventCover.getMenuAdapter().notifyDataSetChanged();
                }
                break;
            case MenuType_Subtitle:
                final String url = (String) item.getAction();
                // An empty action leaves the current subtitle and the selection untouched.
                if (UrlUtils.isEmpty(url)) {
                    return;
                }
                // True when the action is a suffix of "setting", including "setting" itself. That
                // case only shows and focuses the settings view and skips subtitle loading.
                if ("setting".endsWith((String) item.getAction())) {
                    keyEventCover.getSettingView().setVisibility(View.VISIBLE);
                    keyEventCover.getSettingView().requestFocus();
                    break;
                }
                // Clears the shown subtitle text and marks the option. It then loads the subtitle
                // from a URL built from the action and the config's publish id.
                keyEventCover.getSubtitleView().clearTxt();
                keyEventCover.getOptionAdapter().setSubtitleSelected(new Pair<>(position, item.getTitle()));
                keyEventCover.getOptionAdapter().notifyDataSetChanged();
                String purl = UrlUtils.buildSubtitleUrl(url, keyEventCover.getPlayerConfig().getPublishid());
                keyEventCover.getSubtitleView().setSubtitlePath(purl, false);
                break;
            case MenuType_AudioTrack:
                Bundle bundle = new Bundle();
                // The action must be an Integer here. The dialog gets the title and that number
                // wrapped in a TrackInfo under the serializable_data key.
                bundle.putSerializable("serializable_data", new TrackInfo(item.getTitle(), (Integer) item.getAction()));
                keyEventCover.showAudioTrackDialog(bundle);
                keyEventCover.getOptionAdapter().setAudioTrackSelected(new Pair<>(position, item.getTitle()));
                keyEventCover.getOptionAdapter().notifyDataSetChanged();
                break;
            case MenuType_Speed:
                Bundle bundle4 = new Bundle();
                // The action must be a Float. Unboxing throws if it is null and the cast fails if
                // it is another type.
                bundle4.putFloat("float_data", (Float) item.getAction());
                keyEventCover.showSpeedDialog(bundle4);
                keyEventCover.getOptionAdapter().setSpeedSelected(new Pair<>(position, item.getTitle()));
                keyEventCover.getOptionAdapter().notifyDataSetChanged();
                break;
            case MenuType_Zoom:
                Bundle bundle3 = new Bundle();
                bundle3.putSerializable("serializable_data", (Serializable) item.getAction());
                keyEventCover.showZoomDialog(bundle3);
                keyEventCover.getOptionAdapter().setZoomSelected(new Pair<>(position, item.getTitle()));
                keyEventCover.getOptionAdapter().notifyDataSetChanged();
                break;
            case MenuType_Player:
                ToastUtils.show("设置播放器666");
                break;
            case MenuType_Line:
                // The action must be a Boolean. A false action or an empty line list shows the
                // same toast as an out-of-range position.
                if ((boolean) item.getAction() && keyEventCover.getOtherUrls() != null && !keyEventCover.getOtherUrls().isEmpty()) {
                    // Guards the index into the line list. With three lines, positions 0 to 2 pass
                    // and position 3 falls to the toast.
                    if (keyEventCover.getOtherUrls().size() - 1 >= position) {
                        keyEventCover.getOptionAdapter().setLineSelected(new Pair<>(position, item.getTitle()));
                        keyEventCover.getOptionAdapter().notifyDataSetChanged();
                        // The clarity is stored as an index into the line list, the same index
                        // ItemSelectListener reads back to mark the current line.
                        keyEventCover.getPlayerConfig().setPlayClarity(position);
                        // Saving the current playback position as the start position lets the new
                        // line begin where the old one was.
                        keyEventCover.getPlayerConfig().setStartPos(keyEventCover.videoView.getCurrentPosition());
                        keyEventCover.getDataSource().save(keyEventCover.getPlayerConfig());
                        ToastUtils.show("切换");
                    } else {
                        ToastUtils.show("Not enough storage, please switch to a lower resolution !");
                    }
                } else {
                    ToastUtils.show("Not enough storage, please switch to a lower resolution !");
                }
                break;
        }
    }
}

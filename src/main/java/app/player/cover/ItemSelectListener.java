/*
 * Fills the option list when focus moves onto a category in the player's menu list, and shows the
 * menu layout. Each category puts its choices into the option adapter of the shared KeyEventCover.
 * Episodes come from the player config, subtitles, speeds and zooms are built by ItemDatas around
 * the current value, audio tracks come from the cover, and lines are parsed from the playing
 * episode's JSON. The line branch also stores the parsed list on the cover, and ItemClickListener
 * then indexes that list by clicked position.
 */
package app.player.cover;

import android.util.Pair;
import android.view.View;

import com.kk.taurus.playerbase.entity.ContentInfo;
import com.calvemex.android.model.ItemDatas;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import app.json.GsonHolder;
import app.toast.ToastUtils;
import app.player.menu.model.MenuItem;
import app.util.StringUtils;
import app.util3.UrlUtils;
import com.google.gson.Gson;

import java.util.List;

public class ItemSelectListener extends SimpleOnItemListener {

    final KeyEventCover keyEventCover;

    public ItemSelectListener(KeyEventCover keyEventCover) {
        this.keyEventCover = keyEventCover;
    }

    @Override
    public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
        // The menu layout is made visible on every selection, before any category is checked.
        keyEventCover.getMenuLayout().setVisibility(View.VISIBLE);
        // Here the position indexes the menu adapter, so the item is a category, not an option.
        MenuItem item = (MenuItem) keyEventCover.getMenuAdapter().getItem(position);
        switch (item.getMenuType()) {
            case MenuType_Anthology:
                keyEventCover.getOptionAdapter().setDatas(keyEventCover.getPlayerConfig().getCliListList());
                // The episode mark pairs the menu position with the playing title from the config.
                keyEventCover.getOptionAdapter().setEpisodeSelected(new Pair<>(position, keyEventCover.getPlayerConfig().getPlayingPos()));
                keyEventCover.getOptionAdapter().notifyDataSetChanged();
                break;
            case MenuType_Subtitle:
                keyEventCover.getOptionAdapter().setDatas(ItemDatas.getSubtitles(keyEventCover.getCurrentSubtitle()));
                keyEventCover.getOptionAdapter().notifyDataSetChanged();
                break;
            case MenuType_AudioTrack:
                // With no audio tracks the adapter keeps whatever options it showed before and is
                // only refreshed.
                if (keyEventCover.getAudioTracks() != null && !keyEventCover.getAudioTracks().isEmpty()) {
                    keyEventCover.getOptionAdapter().setDatas(keyEventCover.getAudioTracks());
                }
                keyEventCover.getOptionAdapter().notifyDataSetChanged();
                break;
            case MenuType_Speed:
                keyEventCover.getOptionAdapter().setDatas(ItemDatas.getSpeedBeans(keyEventCover.getCurrentSpeed()));
                keyEventCover.getOptionAdapter().notifyDataSetChanged();
                break;
            case MenuType_Zoom:
                keyEventCover.getOptionAdapter().setDatas(ItemDatas.getZoomBeans(keyEventCover.getCurrentZoom()));
                keyEventCover.getOptionAdapter().notifyDataSetChanged();
                break;
            case MenuType_Player:
                ToastUtils.show("设置播放器555");
                break;
            case MenuType_Line:
                String currenPlay = keyEventCover.getPlayerConfig().getPlayingPos();
                List<ContentInfo.CliList> cliListList = keyEventCover.getPlayerConfig().getCliListList();
                // Without a playing title or an episode list, the method returns before touching
                // the option adapter.
                if (UrlUtils.isEmpty(currenPlay) || cliListList == null || cliListList.isEmpty()) return;
                // find the episode that is playing now
                ContentInfo.CliList cliItem = null;
                for (ContentInfo.CliList item1 : cliListList) {
                    // Matching is by exact title, and the first episode with the playing title
                    // wins. If none matches, the line branch changes nothing.
                    if (item1.getTitle().equals(currenPlay)) {
                        cliItem = item1;
                        break;
                    }
                }
                if (cliItem != null) {
                    try {
                        // The other-url field holds a JSON list that may be wrapped in escaped
                        // quotes, and those edges are stripped before parsing.
                        String urls = StringUtils.stripEdges(cliItem.getOtherurl(), "\\\"");
                        if (!UrlUtils.isEmpty(urls)) {
                            Gson gson = GsonHolder.getGson();
                            // The parsed list replaces the cover's line list. On a parse failure
                            // the exception is printed and the previous list stays.
                            keyEventCover.setOtherUrls(gson.fromJson(urls, new AltOtherUrlToken(this).getType()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ContentInfo.OtherUrl playClarity = null;
                    // The stored clarity is an index. With two lines and clarity 2, the bounds
                    // check leaves playClarity null and no line is marked.
                    int playindex = keyEventCover.getPlayerConfig().getPlayClarity();
                    if (keyEventCover.getOtherUrls() != null && !keyEventCover.getOtherUrls().isEmpty()) {
                        if (keyEventCover.getOtherUrls().size() - 1 >= playindex) {
                            playClarity = keyEventCover.getOtherUrls().get(playindex);
                        }
                    }
                    // mark the line with the same title as the current clarity
                    if (playClarity != null) {
                        // Lines are marked by title, not index. The first line whose non-empty
                        // title equals the current clarity's title is selected, even when it sits
                        // at another index.
                        final int size = keyEventCover.getOtherUrls().size();
                        for (int i = 0; i < size; i++) {
                            ContentInfo.OtherUrl url = keyEventCover.getOtherUrls().get(i);
                            String title = url.getTitle();
                            if (UrlUtils.isEmpty(title)) {
                                continue;
                            }
                            if (title.equals(playClarity.getTitle())) {
                                keyEventCover.getOptionAdapter().setLineSelected(new Pair<>(i, title));
                                break;
                            }
                        }
                    }
                    // The option list is replaced only when there are lines to show; otherwise it
                    // keeps its earlier contents.
                    if (keyEventCover.getOtherUrls() != null && !keyEventCover.getOtherUrls().isEmpty()) {
                        keyEventCover.getOptionAdapter().setDatas(keyEventCover.getOtherUrls());
                        keyEventCover.getOptionAdapter().notifyDataSetChanged();
                    }
                }
                break;
        }
    }
}

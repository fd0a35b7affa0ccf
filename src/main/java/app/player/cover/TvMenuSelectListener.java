/*
 * Fills the TV controller's option list when focus moves to a row of its menu list, choosing the
 * data by the row's menu type. Each branch replaces the option adapter's data and refreshes it.
 * The Line branch also parses the current episode's alternative URLs from JSON, stores them on the
 * controller through setOtherUrlsOf and marks the current clarity. TvMenuClickListener later uses
 * that stored list with the row position as index, so the Line list shown here must match
 * otherUrls entry for entry. Clicks on menu rows do nothing here.
 */
package app.player.cover;

import android.util.Pair;
import android.view.View;

import com.kk.taurus.playerbase.entity.ContentInfo;
import com.calvemex.android.model.ItemDatas;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import app.json.GsonHolder;
import app.player.menu.model.MenuItem;
import app.util.StringUtils;
import app.util3.UrlUtils;

import java.util.List;

public class TvMenuSelectListener extends SimpleOnItemListener {
    public final TvControllerCover controller;

    public TvMenuSelectListener(TvControllerCover controller) {
        this.controller = controller;
    }

    @Override
    public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
        // The menu group is shown on every selection, even when a branch leaves the option data
        // unchanged.
        TvControllerCover.menuGroupOf(controller).setVisibility(View.VISIBLE);
        MenuItem item = (MenuItem) TvControllerCover.menuAdapterOf(controller).getItem(position);
        switch (item.getMenuType()) {
            case MenuType_Anthology:
                TvControllerCover.optionAdapterOf(controller).setDatas(TvControllerCover.dataSourceOf(controller).getCliListList());
                // The pair combines the menu row position with the title of the playing episode.
                TvControllerCover.optionAdapterOf(controller).setEpisodeSelected(new Pair<>(position, TvControllerCover.dataSourceOf(controller).getPlayingPos()));
                TvControllerCover.optionAdapterOf(controller).notifyDataSetChanged();

                break;
            case MenuType_Subtitle:
                TvControllerCover.optionAdapterOf(controller).setDatas(ItemDatas.getSubtitles(TvControllerCover.subtitleContextOf(controller)));
                TvControllerCover.optionAdapterOf(controller).notifyDataSetChanged();
                break;
            case MenuType_AudioTrack:
                // With no audio tracks, the previous option data is kept and only refreshed.
                if (TvControllerCover.audioTracksOf(controller) != null && !TvControllerCover.audioTracksOf(controller).isEmpty()) {
                    TvControllerCover.optionAdapterOf(controller).setDatas(TvControllerCover.audioTracksOf(controller));
                }
                TvControllerCover.optionAdapterOf(controller).notifyDataSetChanged();
                break;
            case MenuType_Zoom:
                TvControllerCover.optionAdapterOf(controller).setDatas(ItemDatas.getZoomBeans(TvControllerCover.zoomContextOf(controller)));
                TvControllerCover.optionAdapterOf(controller).notifyDataSetChanged();
                break;
            case MenuType_Speed:
                TvControllerCover.optionAdapterOf(controller).setDatas(ItemDatas.getSpeedBeans(TvControllerCover.speedContextOf(controller)));
                TvControllerCover.optionAdapterOf(controller).notifyDataSetChanged();
                break;
            case MenuType_Line:
                // For Line nothing changes when no episode is playing or the DataSource has no
                // episode list.
                String playingPos = TvControllerCover.dataSourceOf(controller).getPlayingPos();
                List<ContentInfo.CliList> cliListList = TvControllerCover.dataSourceOf(controller).getCliListList();

                // 此处需要处理清晰度
                if (!UrlUtils.isEmpty(playingPos)
                        && cliListList != null && !cliListList.isEmpty()) {
                    ContentInfo.CliList filter = null;
                    // The first episode whose title equals playingPos is used; if none matches,
                    // the option list stays as it was.
                    for (ContentInfo.CliList cli : cliListList) {
                        if (cli.getTitle().equals(playingPos)) {
                            filter = cli;
                            break;
                        }
                    }
                    if (filter != null) {
                        // A parse error is caught and printed. otherUrls then keeps whatever list
                        // was stored before, and the rest of this branch uses that list.
                        try {
                            String otherUrl = filter.getOtherurl();
                            otherUrl = StringUtils.stripEdges(otherUrl, "\\\"");
                            if (!UrlUtils.isEmpty(otherUrl)) {
                                TvControllerCover.setOtherUrlsOf(controller, GsonHolder.getGson()
                                        .fromJson(otherUrl, new TvOtherUrlToken(this).getType()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        int playClarity = TvControllerCover.dataSourceOf(controller).getPlayClarity();

                        ContentInfo.OtherUrl otherUrl = null;
                        if (TvControllerCover.otherUrlsOf(controller) != null && !TvControllerCover.otherUrlsOf(controller).isEmpty()) {
                            // playClarity is used as an index only when it is in range. Example:
                            // with three URLs, clarity 2 picks the last entry, while clarity 3
                            // leaves otherUrl null and no row is marked.
                            if (TvControllerCover.otherUrlsOf(controller).size() - 1 >= playClarity) {
                                otherUrl = (ContentInfo.OtherUrl) TvControllerCover.otherUrlsOf(controller).get(playClarity);
                            }
                        }

                        if (otherUrl != null) {
                            int size = TvControllerCover.otherUrlsOf(controller).size();
                            // The marked row is the first index whose title equals the current
                            // clarity's title, so with duplicate titles the earliest one is
                            // marked; empty titles are skipped.
                            for (int i = 0; i < size; i++) {
                                String t = ((ContentInfo.OtherUrl) TvControllerCover.otherUrlsOf(controller).get(i)).getTitle();
                                if (!UrlUtils.isEmpty(t)) {
                                    if (t.equals(otherUrl.getTitle())) {
                                        TvControllerCover.optionAdapterOf(controller).setLineSelected(new Pair<>(i, t));
                                        break;
                                    }
                                }
                            }
                        }

                        // A missing or empty list leaves the previous option data in place.
                        if (TvControllerCover.otherUrlsOf(controller) != null && !TvControllerCover.otherUrlsOf(controller).isEmpty()) {
                            TvControllerCover.optionAdapterOf(controller).setDatas(TvControllerCover.otherUrlsOf(controller));
                            TvControllerCover.optionAdapterOf(controller).notifyDataSetChanged();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onItemClick(TvRecyclerView parent, View itemView, int position) {
    }
}

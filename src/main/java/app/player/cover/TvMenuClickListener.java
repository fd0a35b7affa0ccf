/*
 * Applies the option a user clicks in the TV controller's option list, chosen by the menu type of
 * the clicked item. Each branch reads and updates state held by TvControllerCover through its
 * static accessors: the DataSource, the option and menu adapters, the player and the stream
 * player. Most branches notify the controller or replay the DataSource, then mark the clicked row
 * as selected in the option adapter and refresh it. Clicking a row that is already selected does
 * nothing.
 */
package app.player.cover;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import com.calvemex.android.model.ItemDatas;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import app.player.menu.model.MenuItem;
import app.player.menu.TrackInfo;
import app.toast.ToastUtils;
import app.util3.UrlUtils;

import java.io.Serializable;

public class TvMenuClickListener extends SimpleOnItemListener {
    public final TvControllerCover controller;

    public TvMenuClickListener(TvControllerCover controller) {
        this.controller = controller;
    }

    @Override
    public void onItemClick(TvRecyclerView parent, View itemView, int position) {
        // Rows are MenuItem objects, and getAction holds a value whose type depends on the menu
        // type: String, Integer, Serializable, Float or Boolean. If the type does not match, the
        // cast in that branch throws ClassCastException.
        MenuItem item = (MenuItem) TvControllerCover.optionAdapterOf(controller).getItem(position);
        // The early return keeps a repeated click on the active choice from replaying or notifying
        // again.
        if (TvControllerCover.optionAdapterOf(controller).isSelected(new Pair<>(position, item.getTitle())))
            return;

        switch (item.getMenuType()) {
            case MenuType_Anthology:
                // The menu panel is hidden first, even when no stream player is set.
                if (TvControllerCover.menuPanelOf(controller).getVisibility() == View.VISIBLE) {
                    TvControllerCover.menuPanelOf(controller).setVisibility(View.GONE);
                }
                // Without a stream player, the episode change is not applied at all.
                if (TvControllerCover.streamPlayerOf(controller) != null) {

                    TvControllerCover.dataSourceOf(controller).setPlayingPos(item.getTitle());
                    TvControllerCover.optionAdapterOf(controller).setEpisodeSelected(new Pair<>(position, item.getTitle()));
                    TvControllerCover.optionAdapterOf(controller).notifyDataSetChanged();

                    TvControllerCover.streamPlayerOf(controller).play(TvControllerCover.dataSourceOf(controller));

                    // The menu list is rebuilt from the updated DataSource. The last argument is
                    // true when subMenu is null.
                    TvControllerCover.menuAdapterOf(controller).setDatas(ItemDatas.getMenuBeans(TvControllerCover.menuContextOf(controller),
                            TvControllerCover.dataSourceOf(controller), (TvControllerCover.subMenuOf(controller) == null)));
                    TvControllerCover.menuAdapterOf(controller).notifyDataSetChanged();
                }

                break;
            case MenuType_Subtitle:
                String action = (String) item.getAction();
                if (UrlUtils.isEmpty(action))
                    break;

                // An action that the string "setting" ends with opens the settings view and skips
                // subtitle loading.
                if ("setting".endsWith((String) item.getAction())) {
                    TvControllerCover.settingsViewOf(controller).setVisibility(View.VISIBLE);
                    TvControllerCover.settingsViewOf(controller).requestFocus();
                    break;
                }

                // Existing subtitle text is cleared before the new selection is marked and the new
                // path is set.
                TvControllerCover.playerOf(controller).clearTxt();
                TvControllerCover.optionAdapterOf(controller).setSubtitleSelected(new Pair<>(position, item.getTitle()));
                TvControllerCover.optionAdapterOf(controller).notifyDataSetChanged();

                // The subtitle URL is built from the action and the DataSource's publish id.
                String subtitleUrl = UrlUtils.buildSubtitleUrl(action,
                        TvControllerCover.dataSourceOf(controller).getPublishid());

                TvControllerCover.playerOf(controller).setSubtitlePath(subtitleUrl, false);
                break;
            case MenuType_AudioTrack:
                Bundle audioTrackData = new Bundle();
                // A new Bundle carries a TrackInfo made from the row title and the Integer action,
                // under serializable_data.
                audioTrackData.putSerializable("serializable_data",
                        new TrackInfo(item.getTitle(), (Integer) item.getAction()));
                controller.notifyAudioTrack(audioTrackData);

                TvControllerCover.optionAdapterOf(controller).setAudioTrackSelected(new Pair<>(position, item.getTitle()));

                TvControllerCover.optionAdapterOf(controller).notifyDataSetChanged();
                break;
            case MenuType_Zoom:
                Bundle zoomData = new Bundle();
                zoomData.putSerializable("serializable_data", (Serializable) item.getAction());
                controller.notifyZoom(zoomData);

                TvControllerCover.optionAdapterOf(controller).setZoomSelected(new Pair<>(position, item.getTitle()));
                TvControllerCover.optionAdapterOf(controller).notifyDataSetChanged();
                break;
            case MenuType_Speed:
                Bundle speedData = new Bundle();
                // Speed is sent as a Float under float_data.
                speedData.putFloat("float_data", (Float) item.getAction());
                controller.notifySpeed(speedData);

                TvControllerCover.optionAdapterOf(controller).setSpeedSelected(new Pair<>(position, item.getTitle()));
                TvControllerCover.optionAdapterOf(controller).notifyDataSetChanged();
                break;
            case MenuType_Line:
                // A false action, or a position outside otherUrls, falls through to the toast
                // below. Example: with two URLs, positions 0 and 1 switch lines but position 2
                // does not.
                if ((Boolean) item.getAction()) {

                    if (TvControllerCover.otherUrlsOf(controller) != null && !TvControllerCover.otherUrlsOf(controller).isEmpty()
                            && (TvControllerCover.otherUrlsOf(controller).size() - 1 >= position)) {

                        TvControllerCover.optionAdapterOf(controller).setLineSelected(new Pair<>(position, item.getTitle()));

                        TvControllerCover.optionAdapterOf(controller).notifyDataSetChanged();

                        // 设置当前播放为选择的清晰度,切换播放
                        TvControllerCover.dataSourceOf(controller).setPlayClarity(position);
                        // The row position is used directly as the clarity index. This relies on
                        // the option list being filled from otherUrls in the same order, which
                        // TvMenuSelectListener does. Playback restarts from the player's current
                        // position.
                        TvControllerCover.dataSourceOf(controller).setStartPos(controller.player.getCurrentPosition());
                        TvControllerCover.streamPlayerOf(controller).play(TvControllerCover.dataSourceOf(controller));
                        ToastUtils.show("切换");
                        break;
                    }
                }
                ToastUtils.show("Not enough storage, please switch to a lower resolution !");
                break;
        }
    }
}

/*
 * Dispatches messages for BaseVideoViewActivity14 by their what code. Code 3145730 arrives after
 * content info is stored on the activity. It fills the detail texts and tag views, then runs two
 * delayed steps of 100 ms each. The first builds the episode menus; the second starts playback
 * through a ChannelPlayer and loads recommendations. Other codes show error toasts, parse a search
 * response from a URL, or switch the visible episode group. Unknown codes are ignored.
 */
package app.player.ui;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.kk.taurus.playerbase.entity.ContentInfo;
import com.kk.taurus.playerbase.entity.VodBean;
import com.calvemex.android.model.EpisodesBean;
import com.calvemex.android.model.ItemDatas;
import com.calvemex.android.player.BaseVideoViewActivity14;
import com.yby.v10.mercury.tv.R;

import app.player.menu.model.MenuItem;
import app.net.AppConfig;
import app.player.stream.ChannelPlayer;
import app.util.StringUtils;

import java.util.List;

public class PlayerMessageHandler extends Handler {

    public final BaseVideoViewActivity14 videoActivity;

    public PlayerMessageHandler(BaseVideoViewActivity14 videoActivity) {
        this.videoActivity = videoActivity;
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;

        switch (what) {

            // Content-loaded message, sent after a ContentInfo has been stored on the activity.
            case 3145730:

                // Returns early, without hiding the loading view, when the activity is destroyed
                // or no content is set, so released views are not touched.
                if (BaseVideoViewActivity14.isActivityDestroyed(videoActivity) || BaseVideoViewActivity14.getContentInfo(videoActivity) == null) return;

                ContentInfo.Data content = BaseVideoViewActivity14.getContentInfo(videoActivity).getData();

                if (content != null) {
                    // Global flag: an ishttp value of 1 turns it on, and any other value turns it
                    // off. It is set before the player is created in the delayed step.
                    AppConfig.isHttp = content.getIshttp() == 1;

                    BaseVideoViewActivity14.getVideoActors(videoActivity).setText(videoActivity.getString(R.string.drama_leading_actor_prompt_new, content.getProtagonist()));
                    BaseVideoViewActivity14.getVideoIntroduction(videoActivity).setText(videoActivity.getString(R.string.drama_detail_info_new, content.getDrama()));
                    BaseVideoViewActivity14.getVideoType(videoActivity).setText(videoActivity.getString(R.string.drama_regisseur_prompt_new, content.getRegisseur()));

                    BaseVideoViewActivity14.setIntroductionText(videoActivity, content.getDrama());
                    BaseVideoViewActivity14.setShowName(videoActivity, content.getShowname());

                    // The whole tag row is hidden only when all four fields are empty strings. A
                    // null field does not equal "", so in that case the row stays visible.
                    if ("".equals(content.getPing()) &&
                            "".equals(content.getYear()) &&
                            "".equals(content.getRegion()) &&
                            "".equals(content.getCountry())) {
                        BaseVideoViewActivity14.getLlTag(videoActivity).setVisibility(View.GONE);
                    }
                    Log.e("SSSS", BaseVideoViewActivity14.getContentInfo(videoActivity).getData().getPing() + "==" + BaseVideoViewActivity14.getContentInfo(videoActivity).getData().getYear() + "==" + BaseVideoViewActivity14.getContentInfo(videoActivity).getData().getRegion() + "==" + BaseVideoViewActivity14.getContentInfo(videoActivity).getData().getRegion());


                    // Whether the rating view is shown depends on getGrade, but its text comes
                    // from getPing.
                    if (!"".equals(content.getGrade())) {
                        BaseVideoViewActivity14.getTvPingfen(videoActivity).setText(String.valueOf(content.getPing()));
                        BaseVideoViewActivity14.getTvPingfen(videoActivity).setPadding(10, 0, 10, 0);

                    } else {
                        BaseVideoViewActivity14.getTvPingfen(videoActivity).setVisibility(View.GONE);
                    }

                    // Any exception while filling the year view is swallowed, so the region and
                    // country views below are still filled.
                    try {
                        if (!"".equals(content.getYear())) {
                            BaseVideoViewActivity14.getTvShijian(videoActivity).setText(content.getYear());
                            BaseVideoViewActivity14.getTvShijian(videoActivity).setPadding(10, 0, 10, 0);

                        } else {
                            BaseVideoViewActivity14.getTvShijian(videoActivity).setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                    if (!"".equals(content.getRegion())) {
                        BaseVideoViewActivity14.getTvDiqu(videoActivity).setText(content.getRegion());
                        BaseVideoViewActivity14.getTvDiqu(videoActivity).setPadding(10, 0, 10, 0);
                    } else {
                        BaseVideoViewActivity14.getTvDiqu(videoActivity).setVisibility(View.GONE);
                    }
                    if (!"".equals(content.getCountry())) {
                        BaseVideoViewActivity14.getTvLeixing(videoActivity).setText(content.getCountry());
                        BaseVideoViewActivity14.getTvLeixing(videoActivity).setPadding(10, 0, 10, 0);
                    } else {
                        BaseVideoViewActivity14.getTvLeixing(videoActivity).setVisibility(View.GONE);
                    }


                    // The logo is copied to the VOD program only when it is non-empty; otherwise
                    // the program keeps its current logo.
                    BaseVideoViewActivity14.setLogo(videoActivity, content.getLogo());
                    if (!TextUtils.isEmpty(BaseVideoViewActivity14.getLogo(videoActivity))) {
                        BaseVideoViewActivity14.getVodProgram(videoActivity).setLogo(BaseVideoViewActivity14.getLogo(videoActivity));
                    }

                    // First delayed step, 100 ms later: the VOD program is serialized into the
                    // data source JSON before the episode setup and the nested playback step run.
                    BaseVideoViewActivity14.getHandler(videoActivity).postDelayed(() -> {
                        BaseVideoViewActivity14.getDataSource(videoActivity).setJson((new Gson().toJson(BaseVideoViewActivity14.getVodProgram(videoActivity))));

                        List<ContentInfo.CliList> cliList = content.getList();
                        // Episode menus appear only with two or more episodes; the size() > 1
                        // check already implies the list is not empty.
                        if (cliList != null && !cliList.isEmpty() && cliList.size() > 1) {
                            String playingPos = BaseVideoViewActivity14.getDataSource(videoActivity).getPlayingPos();
                            // If no playing position was restored, the first episode's title
                            // becomes the position and the menu selects group 0.
                            if (StringUtils.isEmpty(playingPos)) {
                                playingPos = cliList.get(0).getTitle();
                                BaseVideoViewActivity14.getDataSource(videoActivity).setPlayingPos(playingPos);
                                BaseVideoViewActivity14.getEpisodesMenuAdapter(videoActivity).setSelectedPosition(0);
                            }

                            // Groups of 10 episodes each feed the menu adapter; the first group
                            // fills the episode list.
                            BaseVideoViewActivity14.setEpisodes(videoActivity, ItemDatas.splitIntoGroups(cliList, 10));
                            BaseVideoViewActivity14.getEpisodesMenuAdapter(videoActivity).setDatas(BaseVideoViewActivity14.getEpisodes(videoActivity));
                            BaseVideoViewActivity14.getEpisodesMenuAdapter(videoActivity).notifyDataSetChanged();

                            BaseVideoViewActivity14.getEpisodesAdapter(videoActivity).setDatas((List) ((EpisodesBean) BaseVideoViewActivity14.getEpisodes(videoActivity).get(0)).getAction());
                            BaseVideoViewActivity14.getEpisodesAdapter(videoActivity).setPlayingTitle(playingPos);
                            BaseVideoViewActivity14.getEpisodesAdapter(videoActivity).notifyDataSetChanged();
                            BaseVideoViewActivity14.getLayoutSemuaEpisode(videoActivity).setVisibility(View.VISIBLE);

                            // Runs after both adapters hold the new data, so the selection by
                            // title can find the matching episode.
                            BaseVideoViewActivity14.callSelectEpisodeByName(videoActivity, playingPos);
                        } else {
                            // With exactly one episode, its title becomes the playing position but
                            // the episode panel is hidden. With a null or empty list, the position
                            // is left unchanged.
                            if (cliList != null && !cliList.isEmpty()) {
                                String playingPos = cliList.get(0).getTitle();
                                BaseVideoViewActivity14.getDataSource(videoActivity).setPlayingPos(playingPos);
                            }
                            BaseVideoViewActivity14.getLayoutSemuaEpisode(videoActivity).setVisibility(View.GONE);
                        }


                        // Second delayed step, 200 ms after the message. The data provider and
                        // data source are set before start(); the key, completion and clarity
                        // covers are then wired to the same ChannelPlayer.
                        BaseVideoViewActivity14.getHandler(videoActivity).postDelayed(() -> {
                            BaseVideoViewActivity14.setPlayerPresenter(videoActivity, new ChannelPlayer(BaseVideoViewActivity14.getContentInfo(videoActivity), videoActivity.getBaseContext()));
                            BaseVideoViewActivity14.getVideoView(videoActivity).setDataProvider(BaseVideoViewActivity14.getPlayerPresenter(videoActivity));
                            BaseVideoViewActivity14.getVideoView(videoActivity).setDataSource(BaseVideoViewActivity14.getDataSource(videoActivity));
                            BaseVideoViewActivity14.getVideoView(videoActivity).start();
                            BaseVideoViewActivity14.getKeyEventCover(videoActivity).setProvider(BaseVideoViewActivity14.getPlayerPresenter(videoActivity));
                            BaseVideoViewActivity14.getCompleteCover(videoActivity).setListener(BaseVideoViewActivity14.getPlayerPresenter(videoActivity));
                            BaseVideoViewActivity14.getLoadingCover(videoActivity).setClarityListener(BaseVideoViewActivity14.getPlayerPresenter(videoActivity));

                            List<VodBean.DataBean> recommendlist = content.getRecommend();
                            if (recommendlist != null && !recommendlist.isEmpty()) {

                                // Recommendations are appended to the activity's existing list,
                                // not put in its place, before the adapter is notified.
                                BaseVideoViewActivity14.getVodBeans(videoActivity).addAll(recommendlist);
                                BaseVideoViewActivity14.getRecommendAdapter(videoActivity).notifyDataSetChanged();
                                BaseVideoViewActivity14.getLayoutRecommend(videoActivity).setVisibility(View.VISIBLE);
                            } else {
                                BaseVideoViewActivity14.getLayoutRecommend(videoActivity).setVisibility(View.GONE);
                            }
                        }, 100);

                    }, 100);

                }
                // The loading animation is hidden whenever content info exists, even if its data
                // is null. The delayed steps above may still be pending at this point.
                BaseVideoViewActivity14.getLoadingAnimView(videoActivity).setVisibility(View.GONE);
                break;
            // Sent when the content info could not be parsed or converted.
            case 3145731:
                Toast.makeText(videoActivity.getBaseContext(), "Code:2000", Toast.LENGTH_SHORT).show();
                break;
            // Failure message: msg.obj carries the text to show, for example "Code:2000" from
            // VideoInfoCallback. The loading view is hidden first.
            case 3145728:
                BaseVideoViewActivity14.getLoadingAnimView(videoActivity).setVisibility(View.GONE);
                Toast.makeText(videoActivity.getBaseContext(), String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
                break;


            case 5:
                Toast.makeText(videoActivity, "Err: 501", Toast.LENGTH_LONG).show();
                break;
            // msg.obj must be a String URL. A wrong type throws ClassCastException, which is
            // caught and printed.
            case 2000:
                try {
                    String url = (String) msg.obj;
                    BaseVideoViewActivity14.callParseSearchResponse(videoActivity, url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // msg.obj is the Integer position of an episode menu entry. That entry's action list
            // becomes the visible episodes, and the menu list moves its selection to the same
            // position. A bad position or type is caught and printed.
            case 3000:
                try {
                    int postion = (Integer) msg.obj;
                    MenuItem mi = (MenuItem) BaseVideoViewActivity14.getEpisodesMenuAdapter(videoActivity).getItem(postion);
                    BaseVideoViewActivity14.getEpisodesAdapter(videoActivity).setDatas((List) mi.getAction());
                    BaseVideoViewActivity14.getEpisodesAdapter(videoActivity).notifyDataSetChanged();

                    BaseVideoViewActivity14.getEpisodesMenuList(videoActivity).setSelection(postion);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Codes 6 to 10 each only show a fixed code toast.
            case 6:
                Toast.makeText(videoActivity, "Code:3000", Toast.LENGTH_LONG).show();
                break;
            case 7:
                Toast.makeText(videoActivity, "Code:3003", Toast.LENGTH_LONG).show();
                break;
            case 8:
                Toast.makeText(videoActivity, "Code:3005", Toast.LENGTH_LONG).show();
                break;
            case 10:
                Toast.makeText(videoActivity, "Code:3002", Toast.LENGTH_LONG).show();
                break;
            case 9:
                Toast.makeText(videoActivity, "Code:3004", Toast.LENGTH_LONG).show();
                break;
            default:
        }
    }
}

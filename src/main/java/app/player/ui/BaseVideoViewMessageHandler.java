/*
 * Runs on the player activity's handler and dispatches by message code. Search results (2000) go
 * to the activity's parser, and an episode-group refresh (3000) rebuilds the episode grid. Several
 * codes only show a toast. Code 3145730 fills the detail panel from the loaded content info and
 * then starts playback. That path shares a lot of state with the activity: the episode lists, the
 * data source, the line buttons and the global MyApplication.isDlUrl. It runs in stages: the
 * detail views are filled at once, episode grouping and line choice run after a 100 ms post, and
 * the player is built after a further 100 ms post.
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
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.calvemex.android.model.EpisodesBean;
import com.calvemex.android.model.ItemDatas;
import com.calvemex.android.player.BaseVideoViewActivity;
import com.yby.v10.mercury.tv.R;

import app.net.AppConfig;
import app.player.stream.StreamPlayer;
import app.util.StringUtils;
import app.player.menu.model.MenuItem;

import java.util.List;

public class BaseVideoViewMessageHandler extends Handler {
	private final BaseVideoViewActivity activity;

	public BaseVideoViewMessageHandler(BaseVideoViewActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("HandlerLeak")
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			// The payload is the raw string from BaseVideoViewErrorCallback.onSuccess. Any parse
			// failure is caught and only printed, so the screen stays as it was.
			case 2000:
				try {
					String strMsg = (String) msg.obj;
					activity.parseSearchResults(strMsg);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// Codes 5, 6, 9 and 10 are sent by BaseVideoViewErrorCallback.onFailure.
			case 5:
				Toast.makeText(activity, "Err: 501", Toast.LENGTH_LONG).show();
				break;
			// obj must be a boxed Integer group index. The rebuild happens only while pendingSeek
			// is set, and it clears that flag, so later 3000 messages do nothing until the flag is
			// raised again. A bad cast or index is caught and printed.
			case 3000:
				try {
					int posIndex = (int) msg.obj;
					if (activity.pendingSeek) {
						MenuItem item = (MenuItem) activity.episodesMenuAdapter.getItem(posIndex);
						activity.episodesAdapter.setDatas((List) item.getAction());
						activity.episodesMenuList.setSelection(posIndex);
						activity.episodesAdapter.notifyDataSetChanged();
						activity.pendingSeek = false;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 3145731:
				Toast.makeText(activity.getBaseContext(), "Code:2000", Toast.LENGTH_SHORT).show();
				break;
			// Hides the loading animation before showing obj as text. Because String.valueOf is
			// used, a null obj shows the word "null".
			case 3145728:
				activity.loadingAnim.setVisibility(View.GONE);
				Toast.makeText(activity.getBaseContext(), String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
				break;
			case 10:
				Toast.makeText(activity, "Code:3002", Toast.LENGTH_LONG).show();
				break;
			case 9:
				Toast.makeText(activity, "Code:3004", Toast.LENGTH_LONG).show();
				break;
			case 8:
				Toast.makeText(activity, "Code:3005", Toast.LENGTH_LONG).show();
				break;
			case 7:
				Toast.makeText(activity, "Code:3003", Toast.LENGTH_LONG).show();
				break;
			case 6:
				Toast.makeText(activity, "Code:3000", Toast.LENGTH_LONG).show();
				break;
			case 3145730:
				// Runs only for a single-content page with loaded content info. In that case the
				// loading animation below is hidden even when data is null.
				if (!activity.isList && activity.contentInfo != null) {
					ContentInfo.Data data = activity.contentInfo.getData();
					if (data != null) {
						// The global AppConfig.isHttp follows getIshttp, and only the value 1 sets
						// it true.
						if (data.getIshttp() == 1){
							AppConfig.isHttp = true;
						}else {
							AppConfig.isHttp = false;
						}
						//初始化导演、主演等简介信息
						String regisseur = data.getRegisseur();
						String container = data.getDrama();
						String protagonist = data.getProtagonist();
						activity.video_actors.setText(activity.getString(R.string.drama_leading_actor_prompt_new, protagonist));
						activity.video_introduction.setText(activity.getString(R.string.drama_detail_info_new, container));
						activity.introText = container;
						activity.showName = data.getShowname();
						activity.video_type.setText(activity.getString(R.string.drama_regisseur_prompt_new, regisseur));
						// The tag row is hidden only when all four fields equal the empty string.
						// A null field does not count here, while the region and genres checks
						// below use TextUtils.isEmpty, which treats null as empty.
						if ("".equals(data.getGrade())&& "".equals(data.getYear())
								&& "".equals(data.getRegion()) && "".equals(data.getGenres())) {
							activity.ll_tag.setVisibility(View.GONE);
						}
						// DataTitleGrade
						if (!"".equals(data.getGrade())){
							activity.tv_pingfen.setText(String.valueOf(data.getGrade()));
							activity.tv_pingfen.setPadding(10,0,10,0);
						}else {
							activity.tv_pingfen.setVisibility(View.GONE);
						}

						// Dashes go after the fourth and sixth characters of the year. Inserting
						// at 6 first keeps index 4 unchanged: "abcdefgh" becomes "abcdef-gh", then
						// "abcd-ef-gh". A null value or one shorter than six characters throws,
						// and the catch leaves tv_shijian as it was.
						try {
							if (!"".equals(data.getYear())){
								StringBuffer sb = new StringBuffer(data.getYear());
								sb.insert(6, "-");
								sb.insert(4,"-");
								activity.tv_shijian.setText(sb);
								activity.tv_shijian.setPadding(10,0,10,0);
							}else {
								activity.tv_shijian.setVisibility(View.GONE);
							}
						} catch (Exception e) {
							e.getMessage();
						}

						if (!TextUtils.isEmpty(data.getRegion())){
							activity.tv_diqu.setText(data.getRegion());
							activity.tv_diqu.setPadding(10,0,10,0);
						}else {
							activity.tv_diqu.setVisibility(View.GONE);
						}
						if (!TextUtils.isEmpty(data.getGenres())){
							activity.tv_leixing.setText(data.getGenres());
							activity.tv_leixing.setPadding(10,0,10,0);
						}else {
							activity.tv_leixing.setVisibility(View.GONE);
						}

						activity.logo = data.getLogo();
						if (!TextUtils.isEmpty(activity.logo)){
							activity.program.setLogo(activity.logo);
						}
						// Episode setup is posted 100 ms later on the same handler. It therefore
						// runs after this message returns and after the loading animation below
						// has been hidden.
						activity.handler.postDelayed(() -> {
							activity.mDataSource.setJson(new Gson().toJson(activity.program));
							List<ContentInfo.CliList> listJuji = data.getList();
							// More than one entry means a series. One entry or none takes the
							// single-video branch below.
							if (listJuji != null && !listJuji.isEmpty() && listJuji.size() > 1) {
								activity.isSingleVideo = false;
								// The episode to highlight comes from the data source's playing
								// position, falling back to the first entry's title when that is
								// empty.
								activity.title = activity.mDataSource.getPlayingPos();
								if (StringUtils.isEmpty(activity.title)) {
									activity.title = listJuji.get(0).getTitle();
									activity.mDataSource.setPlayingPos(activity.title);
								}
								try {
									// 数据初始化
									for (int i = 0; i < listJuji.size(); i++) {
										if (!TextUtils.isEmpty(listJuji.get(i).getOtherurl())) {
											activity.fastEpisodes.add(listJuji.get(i));
										}
										if (!TextUtils.isEmpty(listJuji.get(i).getDlurl())) {
											activity.routineEpisodes.add(listJuji.get(i));
										}
									}
									// The three flags are exclusive: both lines, only the fast
									// line, or only the routine line. The final else is reached
									// only when both lists are empty.
									boolean isX = activity.fastEpisodes.size() > 0 && activity.routineEpisodes.size() > 0;
									boolean isY = activity.fastEpisodes.size() > 0 && activity.routineEpisodes.size() == 0;
									boolean isZ = activity.routineEpisodes.size() > 0 && activity.fastEpisodes.size() == 0;
									if (isX) {
										Log.e("AAAA", "同时有急速线路，又有常规线路");
										activity.fast_source.setVisibility(View.VISIBLE);
										activity.routine_source.setVisibility(View.VISIBLE);
										// With history, the saved play type picks the line: "http"
										// selects the fast line, and anything else, including
										// null, selects the routine one. Without history the fast
										// line is the default.
										if (activity.history != null) {
											Log.e("AAAA", "第N次播放该影片，有历史记录");
											if (activity.mDataSource.getPlayType() != null &&
													activity.mDataSource.getPlayType().equals("http")) {
												Log.e("AAAA", "http");
												activity.fast_source.setImageResource(R.drawable.fast_source_sel);
												activity.routine_source.setImageResource(R.drawable.routine_source);
												activity.episodes = ItemDatas.groupItems(activity.fastEpisodes,10);
												MyApplication.isDlUrl = false;
											} else {
												// 常规线路
												activity.fast_source.setImageResource(R.drawable.fast_source);
												activity.routine_source.setImageResource(R.drawable.routine_source_sel);
												Log.e("AAAA", "DL");
												activity.episodes = ItemDatas.groupItems(activity.routineEpisodes,10);
												MyApplication.isDlUrl = true;
											}
										} else {
											Log.e("AAAA", "首次播放该影片==" + MyApplication.isDlUrl);
											// 默认是急速线路
											activity.fast_source.setImageResource(R.drawable.fast_source_sel);
											activity.routine_source.setImageResource(R.drawable.routine_source);
											MyApplication.isDlUrl = false;
											activity.episodes = ItemDatas.groupItems(activity.fastEpisodes,10);
										}
									} else if (isY) {
										Log.e("AAAA", "只有急速线路");
										activity.fast_source.setVisibility(View.GONE);
										activity.routine_source.setVisibility(View.GONE);
										activity.episodes = ItemDatas.groupItems(activity.fastEpisodes,10);
										MyApplication.isDlUrl = false;
									} else if (isZ) {
										Log.e("AAAA", "只有常规线路");
										activity.fast_source.setVisibility(View.GONE);
										activity.routine_source.setVisibility(View.GONE);
										activity.episodes = ItemDatas.groupItems(listJuji,10);
										MyApplication.isDlUrl = true;
									} else {
										Log.e("AAAA", "其它情况");
										activity.fast_source.setVisibility(View.GONE);
										activity.routine_source.setVisibility(View.GONE);
										activity.episodes = ItemDatas.groupItems(listJuji,10);
										MyApplication.isDlUrl = true;
									}
								} catch (Exception e) {
									e.getMessage();
									Log.e("AAAA", "只有常规线路==e==" + e.getMessage());
									// 只有常规线路
									activity.episodes = ItemDatas.groupItems(listJuji,10);
									MyApplication.isDlUrl = true;
								}
								activity.episodesMenuAdapter.setDatas(activity.episodes);
								activity.episodesMenuAdapter.notifyDataSetChanged();
								// The first group's action list fills the episode grid, so
								// episodes must hold at least one group at this point.
								activity.episodesAdapter.setDatas((List) ((EpisodesBean) activity.episodes.get(0)).getAction());
								activity.episodesAdapter.setPlayingTitle(activity.title);
								activity.episodesAdapter.notifyDataSetChanged();
								activity.layoutSemuaEpisode.setVisibility(View.VISIBLE);
								activity.selectEpisodeByName(activity.title);
							} else {
								try {
									activity.isSingleVideo = true;
									if (listJuji != null && !listJuji.isEmpty()) {
										String temp = listJuji.get(0).getTitle();
										activity.mDataSource.setPlayingPos(temp);
										if (!TextUtils.isEmpty(listJuji.get(0).getOtherurl()) && !TextUtils.isEmpty(listJuji.get(0).getDlurl())) {
											// 同时有急速线路，又有常规线路
											activity.fast_source.setVisibility(View.VISIBLE);
											activity.routine_source.setVisibility(View.VISIBLE);
											if (activity.history != null) {
												if (activity.mDataSource.getPlayType() != null &&
														activity.mDataSource.getPlayType().equals("http")) {
													Log.e("AAAA", "http");
													// 急速线路
													activity.fast_source.setImageResource(R.drawable.fast_source_sel);
													activity.routine_source.setImageResource(R.drawable.routine_source);
													MyApplication.isDlUrl = false;
												} else {
													// 常规线路
													activity.fast_source.setImageResource(R.drawable.fast_source);
													activity.routine_source.setImageResource(R.drawable.routine_source_sel);
													Log.e("AAAA", "DL");
													MyApplication.isDlUrl = true;
												}
											} else {
												MyApplication.isDlUrl = false;
												// 默认是急速线路
												activity.fast_source.setImageResource(R.drawable.fast_source_sel);
												activity.routine_source.setImageResource(R.drawable.routine_source);
											}
										} else {
											activity.fast_source.setVisibility(View.GONE);
											activity.routine_source.setVisibility(View.GONE);
										}
									}
									activity.episodesList.setVisibility(View.GONE);
									activity.layoutSemuaEpisode.setVisibility(View.GONE);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							try {
								// A second 100 ms post builds the StreamPlayer only after the data
								// source JSON and playing position above are set. It then hands
								// the player to the video view and the covers.
								activity.handler.postDelayed(() -> {
									activity.playerPresenter = new StreamPlayer(
											activity.contentInfo, activity.getBaseContext());
									activity.videoView.setDataProvider(activity.playerPresenter);
									activity.videoView.setDataSource(activity.mDataSource);
									activity.videoView.start();
									BaseVideoViewActivity.setPlaybackReady(activity, true);
									activity.keyEventCover.setProvider(activity.playerPresenter);
									activity.completeCover.setListener(activity.playerPresenter);
									activity.loadingCover.setListener(activity.playerPresenter);
									// Recommendations are appended to vodBeans, which the adapter
									// shows after the notify. A null or empty list hides the
									// recommend row.
									List<VodBean.DataBean> listDatasImg = data.getRecommend();
									if (listDatasImg != null && !listDatasImg.isEmpty()) {
										activity.vodBeans.addAll(listDatasImg);
										activity.recommendAdapter.notifyDataSetChanged();
										activity.layoutRecommend.setVisibility(View.VISIBLE);
									} else {
										activity.layoutRecommend.setVisibility(View.GONE);
									}
								}, 100);
							} catch (Exception e) {
								e.getMessage();
							}
						}, 100);
					}
					activity.loadingAnim.setVisibility(View.GONE);
				}
				break;
			default:
				break;
		}
	}
}

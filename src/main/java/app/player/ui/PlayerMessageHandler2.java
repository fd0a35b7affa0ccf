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
import d.m.a.c.b.EpisodeModel;
import d.m.a.c.b.MenuItem;

import java.util.List;

public class PlayerMessageHandler2 extends Handler {
	private final BaseVideoViewActivity activity;

	public PlayerMessageHandler2(BaseVideoViewActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("HandlerLeak")
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 2000:
				try {
					String strMsg = (String) msg.obj;
					activity.showStatusMessage(strMsg);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 5:
				Toast.makeText(activity, "Err: 501", Toast.LENGTH_LONG).show();
				break;
			case 3000:
				try {
					int posIndex = (int) msg.obj;
					if (activity.isTemp) {
						MenuItem item = (EpisodeModel) activity.mMenuAdapter.getItem(posIndex);
						activity.mEpisodeAdapter.setDatas((List) item.getAction());
						activity.mMenuRecyclerView.setSelection(posIndex);
						activity.mEpisodeAdapter.notifyDataSetChanged();
						activity.isTemp = false;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 3145731:
				Toast.makeText(activity.getBaseContext(), "Code:2000", Toast.LENGTH_SHORT).show();
				break;
			case 3145728:
				activity.mLoadingLayout.setVisibility(View.GONE);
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
				if (!activity.isList && activity.mLoadingData != null) {
					ContentInfo.Data data = activity.mLoadingData.getData();
					if (data != null) {
						if (data.getIshttp() == 1){
							AppConfig.isHttp = true;
						}else {
							AppConfig.isHttp = false;
						}
						//初始化导演、主演等简介信息
						String regisseur = data.getRegisseur();
						String container = data.getDrama();
						String protagonist = data.getProtagonist();
						activity.tv_protagonist.setText(activity.getString(R.string.drama_leading_actor_prompt_new, protagonist));
						activity.tv_description.setText(activity.getString(R.string.drama_detail_info_new, container));
						activity.mDataDscription = container;
						activity.mShowName = data.getShowname();
						activity.tv_regisseur.setText(activity.getString(R.string.drama_regisseur_prompt_new, regisseur));
						if ("".equals(data.getGrade())&& "".equals(data.getYear())
								&& "".equals(data.getRegion()) && "".equals(data.getGenres())) {
							activity.tag_layout.setVisibility(View.GONE);
						}
						// DataTitleGrade
						if (!"".equals(data.getGrade())){
							activity.tv_grade.setText(String.valueOf(data.getGrade()));
							activity.tv_grade.setPadding(10,0,10,0);
						}else {
							activity.tv_grade.setVisibility(View.GONE);
						}

						try {
							if (!"".equals(data.getYear())){
								StringBuffer sb = new StringBuffer(data.getYear());
								sb.insert(6, "-");
								sb.insert(4,"-");
								activity.tv_year.setText(sb);
								activity.tv_year.setPadding(10,0,10,0);
							}else {
								activity.tv_year.setVisibility(View.GONE);
							}
						} catch (Exception e) {
							e.getMessage();
						}

						if (!TextUtils.isEmpty(data.getRegion())){
							activity.tv_region.setText(data.getRegion());
							activity.tv_region.setPadding(10,0,10,0);
						}else {
							activity.tv_region.setVisibility(View.GONE);
						}
						if (!TextUtils.isEmpty(data.getGenres())){
							activity.tv_genres.setText(data.getGenres());
							activity.tv_genres.setPadding(10,0,10,0);
						}else {
							activity.tv_genres.setVisibility(View.GONE);
						}

						activity.LOGo = data.getLogo();
						if (!TextUtils.isEmpty(activity.LOGo)){
							activity.mPlayerBackView.setLogo(activity.LOGo);
						}
						activity.mHandlerPlayerInfo.postDelayed(() -> {
							activity.historyRecord.setJson(new Gson().toJson(activity.mPlayerBackView));
							List<ContentInfo.CliList> listJuji = data.getList();
							if (listJuji != null && !listJuji.isEmpty() && listJuji.size() > 1) {
								activity.isSingleVideo = false;
								activity.StrTemp = activity.historyRecord.getPlayingPos();
								if (StringUtils.isEmpty(activity.StrTemp)) {
									activity.StrTemp = listJuji.get(0).getTitle();
									activity.historyRecord.setPlayingPos(activity.StrTemp);
								}
								try {
									// 数据初始化
									for (int i = 0; i < listJuji.size(); i++) {
										if (!TextUtils.isEmpty(listJuji.get(i).getOtherurl())) {
											activity.list.add(listJuji.get(i));
										}
										if (!TextUtils.isEmpty(listJuji.get(i).getDlurl())) {
											activity.list2.add(listJuji.get(i));
										}
									}
									boolean isX = activity.list.size() > 0 && activity.list2.size() > 0;
									boolean isY = activity.list.size() > 0 && activity.list2.size() == 0;
									boolean isZ = activity.list2.size() > 0 && activity.list.size() == 0;
									if (isX) {
										Log.e("AAAA", "同时有急速线路，又有常规线路");
										activity.mFastSourceSwitch.setVisibility(View.VISIBLE);
										activity.mRoutineSourceSwitch.setVisibility(View.VISIBLE);
										if (activity.mPlayHistory != null) {
											Log.e("AAAA", "第N次播放该影片，有历史记录");
											if (activity.historyRecord.getPlayType() != null &&
													activity.historyRecord.getPlayType().equals("http")) {
												Log.e("AAAA", "http");
												activity.mFastSourceSwitch.setImageResource(R.drawable.fast_source_sel);
												activity.mRoutineSourceSwitch.setImageResource(R.drawable.routine_source);
												activity.mEpisodesList = ItemDatas.groupItems(activity.list,10);
												MyApplication.isDlUrl = false;
											} else {
												// 常规线路
												activity.mFastSourceSwitch.setImageResource(R.drawable.fast_source);
												activity.mRoutineSourceSwitch.setImageResource(R.drawable.routine_source_sel);
												Log.e("AAAA", "DL");
												activity.mEpisodesList = ItemDatas.groupItems(activity.list2,10);
												MyApplication.isDlUrl = true;
											}
										} else {
											Log.e("AAAA", "首次播放该影片==" + MyApplication.isDlUrl);
											// 默认是急速线路
											activity.mFastSourceSwitch.setImageResource(R.drawable.fast_source_sel);
											activity.mRoutineSourceSwitch.setImageResource(R.drawable.routine_source);
											MyApplication.isDlUrl = false;
											activity.mEpisodesList = ItemDatas.groupItems(activity.list,10);
										}
									} else if (isY) {
										Log.e("AAAA", "只有急速线路");
										activity.mFastSourceSwitch.setVisibility(View.GONE);
										activity.mRoutineSourceSwitch.setVisibility(View.GONE);
										activity.mEpisodesList = ItemDatas.groupItems(activity.list,10);
										MyApplication.isDlUrl = false;
									} else if (isZ) {
										Log.e("AAAA", "只有常规线路");
										activity.mFastSourceSwitch.setVisibility(View.GONE);
										activity.mRoutineSourceSwitch.setVisibility(View.GONE);
										activity.mEpisodesList = ItemDatas.groupItems(listJuji,10);
										MyApplication.isDlUrl = true;
									} else {
										Log.e("AAAA", "其它情况");
										activity.mFastSourceSwitch.setVisibility(View.GONE);
										activity.mRoutineSourceSwitch.setVisibility(View.GONE);
										activity.mEpisodesList = ItemDatas.groupItems(listJuji,10);
										MyApplication.isDlUrl = true;
									}
								} catch (Exception e) {
									e.getMessage();
									Log.e("AAAA", "只有常规线路==e==" + e.getMessage());
									// 只有常规线路
									activity.mEpisodesList = ItemDatas.groupItems(listJuji,10);
									MyApplication.isDlUrl = true;
								}
								activity.mMenuAdapter.setDatas(activity.mEpisodesList);
								activity.mMenuAdapter.notifyDataSetChanged();
								activity.mEpisodeAdapter.setDatas((List) ((EpisodesBean) activity.mEpisodesList.get(0)).getAction());
								activity.mEpisodeAdapter.setPlayingTitle(activity.StrTemp);
								activity.mEpisodeAdapter.notifyDataSetChanged();
								activity.mListLayout.setVisibility(View.VISIBLE);
								activity.updatePos(activity.StrTemp);
							} else {
								try {
									activity.isSingleVideo = true;
									if (listJuji != null && !listJuji.isEmpty()) {
										String temp = listJuji.get(0).getTitle();
										activity.historyRecord.setPlayingPos(temp);
										if (!TextUtils.isEmpty(listJuji.get(0).getOtherurl()) && !TextUtils.isEmpty(listJuji.get(0).getDlurl())) {
											// 同时有急速线路，又有常规线路
											activity.mFastSourceSwitch.setVisibility(View.VISIBLE);
											activity.mRoutineSourceSwitch.setVisibility(View.VISIBLE);
											if (activity.mPlayHistory != null) {
												if (activity.historyRecord.getPlayType() != null &&
														activity.historyRecord.getPlayType().equals("http")) {
													Log.e("AAAA", "http");
													// 急速线路
													activity.mFastSourceSwitch.setImageResource(R.drawable.fast_source_sel);
													activity.mRoutineSourceSwitch.setImageResource(R.drawable.routine_source);
													MyApplication.isDlUrl = false;
												} else {
													// 常规线路
													activity.mFastSourceSwitch.setImageResource(R.drawable.fast_source);
													activity.mRoutineSourceSwitch.setImageResource(R.drawable.routine_source_sel);
													Log.e("AAAA", "DL");
													MyApplication.isDlUrl = true;
												}
											} else {
												MyApplication.isDlUrl = false;
												// 默认是急速线路
												activity.mFastSourceSwitch.setImageResource(R.drawable.fast_source_sel);
												activity.mRoutineSourceSwitch.setImageResource(R.drawable.routine_source);
											}
										} else {
											activity.mFastSourceSwitch.setVisibility(View.GONE);
											activity.mRoutineSourceSwitch.setVisibility(View.GONE);
										}
									}
									activity.mEpisodeLayout.setVisibility(View.GONE);
									activity.mListLayout.setVisibility(View.GONE);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							try {
								activity.mHandlerPlayerInfo.postDelayed(() -> {
									activity.mDataProvider = new StreamPlayer(
											activity.mLoadingData, activity.getBaseContext());
									activity.mVideoView.setDataProvider(activity.mDataProvider);
									activity.mVideoView.setDataSource(activity.historyRecord);
									activity.mVideoView.start();
									activity.mRecyclerViewTV.bindProvider(activity.mDataProvider);
									activity.mToolbarAdapter.bindProvider(activity.mDataProvider);
									activity.mQualityAdapter.bindProvider(activity.mDataProvider);
									List<VodBean.DataBean> listDatasImg = data.getRecommend();
									if (listDatasImg != null && !listDatasImg.isEmpty()) {
										activity.mRecommendList.addAll(listDatasImg);
										activity.mVodAdapter.notifyDataSetChanged();
										activity.mSelect.setVisibility(View.VISIBLE);
									} else {
										activity.mSelect.setVisibility(View.GONE);
									}
								}, 100);
							} catch (Exception e) {
								e.getMessage();
							}
						}, 100);
					}
					activity.mLoadingLayout.setVisibility(View.GONE);
				}
				break;
			default:
				break;
		}
	}
}

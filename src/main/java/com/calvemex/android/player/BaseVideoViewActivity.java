/*
 * Runs a video detail screen for remote-control use. It reads a VodProgram from the launching
 * intent, asks the server for its details, and embeds a BaseVideoView that carries loading,
 * key-event and completion covers. Episodes are shown in pages, with a row of recommendations
 * below them. onCreate sets the order: views and adapters first, then listeners, then the program
 * from the intent, its title and favourite state, then any saved play history, which is folded
 * into the shared DataSource. Callback and helper classes are built with this activity and can
 * reach its fields through the static get and set wrappers at the end. Play history is written on
 * pause, and a title search opens a popup whose results launch another detail screen.
 */
package com.calvemex.android.player;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.tordarel.utils.common.DLString;
import cn.tordarel.utils.common.Debuger;

import com.ev.player.model.Model_history;
import com.ev.player.model.VodProgram;
import com.kk.taurus.playerbase.entity.ContentInfo;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.entity.VodBean;
import com.kk.taurus.playerbase.widget.AspectFrameLayout;
import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.calvemex.android.activity.OneKeyCruiseActivity;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.calvemex.android.model.EpisodesBean;
import com.calvemex.android.model.KeyName;
import com.calvemex.android.model.OneKey;
import com.calvemex.android.model.SearchResModel_Speech;
import com.calvemex.android.player.view.LockableNestedScrollView;
import com.moonclound.android.view.LevelMenuItem;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.yby.v10.mercury.tv.R;

import app.net.AppConfig;
import app.net.HttpRequester;
import app.net.ParamBuilder;
import app.util.StringUtils;
import app.http.HttpClient2;
import app.thread.ThreadUtils;
import db.service.ServiceLocator;
import com.google.gson.Gson;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import app.list.adapter.EpisodeListAdapter;
import app.list.adapter.MenuEpisodeAdapter;
import app.list.adapter.ParticipleAdapter;
import app.list.adapter.VodSearchAdapter;
import app.home.adapter.VodAdapter;
import app.home.widget.ItemOffsetDecoration;
import app.home.widget.ItemSpacingDecoration;
import app.player.ui.EpisodeListUpdater;
import app.player.ui.LegacyKeyNameLoadCallback;
import app.player.ui.VideoDetailCallback;
import app.player.ui.BaseVideoViewMessageHandler;
import app.player.ui.NoVerticalScrollLayoutManager;
import app.player.ui.BaseVideoViewErrorCallback;
import app.player.ui.SpeechSearchAdapter;
import app.player.ui.EpisodeSelectListener;
import app.player.ui.PlaylistItemListener;
import app.player.ui.BaseVideoViewEventListener;
import app.player.ui.StopPlaybackTask;
import app.player.ui.RefreshEpisodesRunnable;
import app.player.cover.KeyEventCover;
import app.player.cover.LoadingCover2;
import app.player.cover.CompleteCoverSecondary;
import com.calvemex.android.player.factory.CoverFactory;
import app.player.stream.StreamPlayer;
import app.download.DisplayUtils;
import app.ui.widget.popup.PopupDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The interfaces it implements supply onClick for its own buttons, onFavoritesRequested and
 * onItemClick, so this one object serves as the screen, the cover callback and the search-list
 * listener.
 */
public class BaseVideoViewActivity extends AppCompatActivity implements View.OnClickListener, KeyEventCover.Callback, VodSearchAdapter.VodItemListener {

    public ContentInfo contentInfo;
    public View contentView;
    /**
     * This is the list handed to recommendAdapter in initAdapters, so filling it and notifying
     * that adapter is how the recommendation row gets its items.
     */
    public ArrayList<VodBean.DataBean> vodBeans = new ArrayList<>();
    public boolean isFullScreen = false;
    public int maxProgress = 100;
    public BaseVideoView videoView;
    /**
     * Set to true in onDestroy before the stop task is queued; other code reads it through
     * wasDestroyed.
     */
    public boolean destroyed;
    public String TAG = "BaseVideoViewActivity";
    public LevelMenuItem acrionPlay;
    public LevelMenuItem acrionFullPlay;
    public LevelMenuItem acrionFavorites;
    public LevelMenuItem introduction;
    public LevelMenuItem otherSearch;
    public LevelMenuItem routine_source;
    public LevelMenuItem fast_source;
    public TextView video_type;
    public TextView video_actors;
    public TextView video_introduction;
    public TextView video_name;
    public VodProgram program;
    public Model_history history;
    public AppCompatTextView series_title;
    public TextView tv_name;
    public TextView tv_pingfen;
    public TextView tv_shijian;
    public TextView tv_diqu;
    public TextView tv_leixing;
    public LinearLayout ll_tag;
    public LinearLayout ll_show;
    public TextView tv_show_jianjie;
    public TextView tv_show_name;
    public String logo;
    public LinearLayout layoutSemuaEpisode;
    public int mIndex = 1;
    public AspectFrameLayout layoutVideoView;
    /**
     * Null until bindProgramInfo creates it in onCreate. loadPlayHistory writes the saved episode
     * and start position into it, and savePlayHistory and the source buttons read it back.
     */
    public DataSource mDataSource;
    public List<EpisodesBean> episodes;
    public TvRecyclerView episodesMenuList;
    public TvRecyclerView episodesList;
    public TvRecyclerView recommendList;
    public ImageView loadingAnim;
    public LoadingCover2 loadingCover;//加载视图
    public CompleteCoverSecondary completeCover;//播放结束视图
    public ReceiverGroup mReceiverGroup;
    public KeyEventCover keyEventCover;
    public StreamPlayer playerPresenter;
    public MenuEpisodeAdapter episodesMenuAdapter;
    public EpisodeListAdapter episodesAdapter;
    public VodAdapter recommendAdapter;
    /**
     * parseSearchResults clears and refills this list, and onItemClick indexes into it by adapter
     * position, so it must hold exactly the items the search adapter shows.
     */
    public List<SearchResModel_Speech.ResProgram> searchResults = new ArrayList<>();
    public VodSearchAdapter searchAdapter;
    public PopupDialog popupDialog;
    /**
     * The fast and routine lists are checked for entries before the source buttons hide the
     * episode rows and post a delayed refresh.
     */
    public List<ContentInfo.CliList> fastEpisodes = new ArrayList<>();
    public List<ContentInfo.CliList> routineEpisodes = new ArrayList<>();
    public String introText = "";
    public String showName = "";
    public List<KeyName> keyNames = new ArrayList<>();
    /**
     * onResume reads this: when the view is in a playback state and this is false, playback is
     * started again through playerPresenter.
     */
    public boolean wasPlaying;
    /**
     * onKeyUp sets this to true when left or right is released while the episode page menu has
     * focus.
     */
    public boolean pendingSeek = false;
    /**
     * This value travels as msg.obj in the message with what 3000 that onKeyUp sends; setPos is
     * the shown way to change it.
     */
    public int pos = 0;

    /**
     * Index of the ten-episode page that selectEpisodeByName picked last.
     */
    public int currentPage = 0;
    /**
     * Mirrors whether episodesMenuList has focus, as kept by its focus listener in setListener.
     * onKeyUp needs it to decide whether to send the 3000 message.
     */
    public boolean episodesMenuFocused = false;
    public String title = "";
    public LinearLayout layoutRecommend;
    public LockableNestedScrollView nestedScrollView;
    /**
     * This is a boxed Boolean, so getRoutineMode hands back the object. In the shown code it
     * changes only in the not-ready branches of the two source buttons and through setRoutineMode.
     */
    public Boolean routineMode = false; //true：常规线路  false:急速线路
    public boolean swapRoutineSource;
    public boolean isSingleVideo;
    public boolean isList;
    public Boolean pendingPlay = false;
    /**
     * Chooses what the source buttons do. When true, they restart playback of mDataSource. When
     * false, they switch routineMode and rebuild the episode lists after a delay.
     */
    public Boolean playbackReady = false;
    public String pageKey;
    public String requestTag;
    public float mVolumeLeft = 1.0F;
    public float mVolumeRight = 1.0F;
    /**
     * Built during field initialisation with this activity. It takes effect only once findViews
     * attaches it to videoView.
     */
    public com.kk.taurus.playerbase.assist.OnVideoViewEventHandler eventHandler = new BaseVideoViewEventListener(this);

    /**
     * Clicks the view with id action_favorites_id, so the favourite toggle runs through the same
     * onClick path as a user press.
     */
    @Override
    public void onFavoritesRequested() {
        findViewById(R.id.action_favorites_id).performClick();
    }

    @Override
    public void onItemClick(int position) {
        // popupDialog is set by showPopup, and this listener is attached to the list inside that
        // popup, so the dialog exists whenever a row is chosen.
        popupDialog.dismiss();
        Intent det1 = new Intent(BaseVideoViewActivity.this, BaseVideoViewActivity14.class);
        // Builds the new program from the chosen result. The score and the first value are turned
        // into strings by concatenating with an empty string.
        det1.putExtra("intent_param1", new VodProgram(searchResults.get(position).getS() + "", searchResults.get(position).getName(), searchResults.get(position).getL(), searchResults.get(position).getScore() + "", searchResults.get(position).getType()));
        // The program goes under "intent_param1", the key initFromIntent reads. Finishing
        // afterwards means back from the new screen does not return here.
        startActivity(det1);
        BaseVideoViewActivity.this.finish();
    }

    /**
     * Built with this activity. onKeyUp sends it message 3000 with the current pos.
     */
    @SuppressLint("HandlerLeak")
    public final Handler handler = new BaseVideoViewMessageHandler(this);

    /**
     * 请求下载搜索列表接口
     */
    public final void requestSearch(String objJson) {
        // Issues a GET on the full URL. LegacyKeyNameLoadCallback receives this activity and the
        // URL to handle the reply.
        HttpClient2.get(objJson).enqueue(new LegacyKeyNameLoadCallback(this, objJson));
    }

    /**
     * Fills the search popup from a JSON body. Any earlier results are dropped first. A reply with
     * a non-zero code, no data or an empty list only shows the "No More" toast, and any parse or
     * view exception is printed and swallowed.
     */
    public final void parseSearchResults(String body) {
        try {
            if (searchResults.size() > 0) {
                searchResults.clear();
            }
            Gson gson = new Gson();
            // The target type comes from SpeechSearchAdapter.getType(), so Gson can build the
            // nested result list.
            SearchResModel_Speech infos = (SearchResModel_Speech) gson.fromJson(body, new SpeechSearchAdapter(this).getType());
            if (infos != null && infos.getCode() == 0 && infos.getData() != null && infos.getData().size() > 0) {
                for (SearchResModel_Speech.ResProgram pData : infos.getData()) {
                    // Only results of type "1" are kept. While contentView is null (showPopup has
                    // not run), nothing is added, even for matching items.
                    if (contentView != null && pData.getType().equals("1")) {
                        searchResults.add(pData);
                        // The layout manager and adapter are rebuilt for every kept item. After
                        // the last one, the list shows all kept results; for example, three
                        // matches mean three rebuilds, ending with an adapter over three items.
                        RecyclerView recyclerView = contentView.findViewById(R.id.vod_recyclerView);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(layoutManager);
                        if (searchResults.size() > 0) {
                            searchAdapter = new VodSearchAdapter(this, searchResults, this);
                            recyclerView.setAdapter(searchAdapter);
                            searchAdapter.notifyDataSetChanged();
                        }
                    }
                }
            } else {
                Toast.makeText(this, "No More", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // When the introduction panel is open, back only closes it. Returning without calling
            // super keeps the activity open.
            if (ll_show.getVisibility() == View.VISIBLE) {
                ll_show.setVisibility(View.GONE);
                return false;
            }
            // In full screen, back is handed to keyEventCover and the activity never sees it. A
            // result of -100 moves focus back to the video view.
            if (isFullScreen) {
                int action = keyEventCover.handleKey(event);
                if (action == -100) {
                    videoView.requestFocus();
                }
                return false;
            } else {
                // Outside full screen, the presenter is enabled on the key-down half, and the
                // event then goes on to super, which handles back as usual.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (playerPresenter != null) {
                        playerPresenter.setEnabled(true);
                    }
                }
            }
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_6 && event.getAction() == KeyEvent.ACTION_UP) {

            // Key 6 opens the one-key cruise screen for the current stream id and port.
            // mDataSource must already exist, and an empty stream id does nothing.
            String url = mDataSource.getStreamId();
            if (!StringUtils.isEmpty(url)) {
                Intent intent = new Intent(getBaseContext(), OneKeyCruiseActivity.class);
                OneKey oneKey = new OneKey();
                oneKey.setPort(DLString.serverPort);
                oneKey.setStreamId(url);
                intent.putExtra("OneKey", oneKey);
                startActivity(intent);
            }

        } else if (event.getKeyCode() == KeyEvent.KEYCODE_7 && event.getAction() == KeyEvent.ACTION_UP) {

            // Key 7 opens a fixed local URI. It first tries a named browser component, and if that
            // start throws, it falls back to any activity that handles VIEW for the URI.
            Uri uri = Uri.parse("http://127.0.0.1:8777/bt/stream?priv=1&type=tfile&enc=true&uri=/data/user/0/com.yby.v10.mercury.tv/cache/btCache/seed/9efef133922b62ab209064071ba058e4.torrent");
            try {
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.setClassName("com.android.chrome", "com.google.android.apps.chrome.Main");
                startActivity(intent);
            } catch (Exception e) {
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                startActivity(intent);
            }

        } else if (event.getKeyCode() == KeyEvent.KEYCODE_7 && event.getAction() == KeyEvent.ACTION_UP) {
            Debuger.printfFocus(BaseVideoViewActivity.this);
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_1 && event.getAction() == KeyEvent.ACTION_UP) {

        } else if (event.getKeyCode() == KeyEvent.KEYCODE_2 && event.getAction() == KeyEvent.ACTION_UP) {

        } else if (event.getKeyCode() == KeyEvent.KEYCODE_3 && event.getAction() == KeyEvent.ACTION_UP) {

        } else if (event.getKeyCode() == KeyEvent.KEYCODE_4 && event.getAction() == KeyEvent.ACTION_UP) {

        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Points the episode page menu and the right-hand list at the page holding the episode with
     * this name. The scan does not stop at a match, so if names repeat, the last match decides the
     * page. Exceptions, such as contentInfo not yet loaded, are printed and ignored.
     */
    public final void selectEpisodeByName(String targetName) {
        try {
            List<ContentInfo.CliList> allEpisodes = contentInfo.getData().getList();

            // 遍历所有剧集，查找匹配的名称
            for (int i = 0; i < allEpisodes.size(); i++) {
                if (allEpisodes.get(i).getName().equals(targetName)) {
                    // 计算目标剧集所在的分页
                    int targetPage = i / 10; // 每页10集的情况

                    currentPage = targetPage;
                    episodesMenuAdapter.setSelectedPosition(targetPage);
                    episodesMenuAdapter.notifyDataSetChanged();

                    // 切换右侧列表显示目标分页的剧集
                    app.player.menu.model.MenuItem episodeModel = (app.player.menu.model.MenuItem) episodesMenuAdapter.getItem(targetPage);
                    episodesAdapter.setDatas((List<ContentInfo.CliList>) episodeModel.getAction());
                    episodesAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadDetail(String sid) {
        // The nonce is the local clock corrected by AppConfig.timeOffset; with 1000 ms and an
        // offset of 50, it is "1050".
        String nonce = String.valueOf(System.currentTimeMillis() + AppConfig.timeOffset);
        String param = "sid=" + sid;
        // The request runs asynchronously, and VideoDetailCallback receives this activity and the
        // sid for when the reply arrives.
        HttpRequester.request(AppConfig.detail, param, nonce, false, new VideoDetailCallback(this, sid));
    }

    /**
     * Looks up every view and wires the player. It must run before setListener and
     * bindProgramInfo, which use the fields set here. initAdapters is called last because it needs
     * the three lists found here.
     */
    public final void findViews() {
        ll_tag = findViewById(R.id.ll_tag);
        tv_pingfen = findViewById(R.id.tv_pingfen);
        tv_shijian = findViewById(R.id.tv_shijian);
        tv_diqu = findViewById(R.id.tv_diqu);
        tv_leixing = findViewById(R.id.tv_leixing);
        tv_show_jianjie = findViewById(R.id.tv_show_jianjie);
        tv_show_name = findViewById(R.id.tv_show_name);
        ll_show = findViewById(R.id.ll_show);
        videoView = findViewById(R.id.baseVideoView);
        mReceiverGroup = CoverFactory.get().createDefaultGroup(this);
        keyEventCover = new KeyEventCover(this, this);
        //播放结束视图
        completeCover = new CompleteCoverSecondary(this);
        //加载视图
        loadingCover = new LoadingCover2(this);
        // The covers are registered under the keys "loading_cover", "key_event_cover" and
        // "complete_cover". The getters pass the same objects to other classes.
        mReceiverGroup.addReceiver("loading_cover", loadingCover);
        mReceiverGroup.addReceiver("key_event_cover", keyEventCover);
        mReceiverGroup.addReceiver("complete_cover", completeCover);
        //顶部
        mReceiverGroup.getGroupValue().putBoolean("controller_top_enable", true);

        // The group and the event handler are attached before any playback starts, so cover and
        // player events reach this activity from the first frame.
        videoView.setReceiverGroup(mReceiverGroup);
        videoView.setEventHandler(eventHandler);

        videoView.setRenderType(1);
        videoView.setVolume(mVolumeLeft, mVolumeRight);

        video_name = findViewById(R.id.video_name);
        video_type = findViewById(R.id.video_type);
        video_actors = findViewById(R.id.video_actors);
        video_introduction = findViewById(R.id.video_introduction);
        tv_name = findViewById(R.id.tv_name);
        layoutVideoView = findViewById(R.id.layoutVideoView);
        layoutVideoView.setAspectRatio(0.0);
        // Focus is asked for 200 ms later, after the layout has settled. The focus listener set in
        // setListener then scrolls the page back to the top.
        new android.os.Handler().postDelayed(() -> {
            layoutVideoView.requestFocus(); // 主动请求焦点
        }, 200);
        acrionPlay = findViewById(R.id.acrionPlay);
        series_title = (AppCompatTextView) findViewById(R.id.series_title);
        fast_source = findViewById(R.id.fast_source);
        routine_source = findViewById(R.id.routine_source);
        acrionFullPlay = findViewById(R.id.acrionFullPlay);
        acrionFavorites = findViewById(R.id.acrionFavorites);
        introduction = findViewById(R.id.introduction);
        otherSearch = findViewById(R.id.otherSearch);
        loadingAnim = findViewById(R.id.loading_anim2);
        // The cast requires the loading image's background to be an AnimationDrawable; otherwise
        // findViews throws.
        AnimationDrawable animationDrawable = (AnimationDrawable) loadingAnim.getBackground();
        animationDrawable.start();

        layoutSemuaEpisode = findViewById(R.id.layoutSemuaEpisode);
        episodesMenuList = findViewById(R.id.episodesMenuList);
        episodesList = findViewById(R.id.episodesList);
        recommendList = findViewById(R.id.recommendList);
        nestedScrollView = findViewById(R.id.nestedScrollView);
        layoutRecommend = findViewById(R.id.layoutRecommend);

        initAdapters();
    }

    public final void initFromIntent() {
        // Requires the intent extras to carry a VodProgram under "intent_param1"; without extras
        // this throws. The detail request is sent right away, before bindProgramInfo runs.
        program = (VodProgram) getIntent().getExtras().getSerializable("intent_param1");
        loadDetail(program.getSid());
        // onPause sets this back to false.
        AppConfig.appInForeground = true;
    }

    public final void initAdapters() {
        episodesMenuList.setSpacingWithMargins(8, 8);
        episodesList.setSpacingWithMargins(8, 8);
        recommendList.setSpacingWithMargins(26, 26);
        // Item widths are shares of the screen width minus 105 dp. For a remaining width of 1762
        // px, episodes get (1762-72)/10 = 169, menu pages (1762-50)/6 = 285 and recommendations
        // (1762-130)/6 = 272, using integer division.
        int screenWidth = DisplayUtils.getScreenWidth(getBaseContext()) - DisplayUtils.dp2px(getBaseContext(), 105.0F);

        int itemWidth2 = (screenWidth - 72) / 10;
        int itemWidth3 = (screenWidth - 50) / 6;
        int itemWidth1 = (screenWidth - 130) / 6;

        episodesMenuAdapter = new MenuEpisodeAdapter(BaseVideoViewActivity.this, itemWidth3);
        // The episode adapter gets an empty item callback. Item selection is handled by
        // PlaylistItemListener, attached in setListener.
        episodesAdapter = new EpisodeListAdapter<EpisodesBean>(BaseVideoViewActivity.this, itemWidth2, bean -> {
        });
        episodesMenuList.setAdapter(episodesMenuAdapter);
        episodesMenuList.setSelectedItemAtCentered(true);

        episodesList.setAdapter(episodesAdapter);

        recommendAdapter = new VodAdapter(BaseVideoViewActivity.this, vodBeans, null, itemWidth1);
        recommendList.setAdapter(recommendAdapter);
    }

    public final void bindProgramInfo() {
        // A name such as "A&B" becomes "A(B)". With more than one '&', only the first two parts
        // are used, so "A&B&C" also gives "A(B)".
        if (program.getName().contains("&")) {
            String[] result = program.getName().split("&");
            if (result != null && result.length >= 2) {
                String tvName = result[0] + "(" + result[1] + ")";
                program.setName(tvName);
                video_name.setText(program.getName());
            }
        } else {
            video_name.setText(program.getName());
        }

        // A new DataSource is made on each call, holding the final title and the sid.
        // loadPlayHistory must run after this, because it writes into this object.
        mDataSource = new DataSource();
        mDataSource.setTitle(program.getName());
        mDataSource.setSid(program.getSid());

        // The favourite icon reflects whether a stored program with this sid exists. The same
        // lookup drives the toggle in onClick.
        if (ServiceLocator.getVodProgramService(getBaseContext()).findBySid(program.getSid()) == null) {
            acrionFavorites.setImageResource(R.drawable.inner_collect_nor);
        } else {
            acrionFavorites.setImageResource(R.drawable.inner_collect_sel);
        }
    }

    /**
     * Restores the last episode, position and play type into mDataSource. When no history row
     * exists for the sid, the DataSource keeps its defaults and history stays null.
     */
    public final void loadPlayHistory() {
        this.history = ServiceLocator.getModelHistoryService(getBaseContext()).findHistory(program.getSid());
        if (this.history != null) {
            String indexPlay = history.getPlayIndex();
            int duration = history.getPlayPos();
            String isPsd = history.getIspsd();
            mDataSource.setPlayingPos(indexPlay);
            mDataSource.setStartPos(duration);
            mDataSource.setPlayType(isPsd);
        }
    }

    @Override
    public void onClick(View v) {
        KeyEvent keyEvent = null;
        switch (v.getId()) {
            case R.id.fast_source_id:
                try {
                    routine_source.setImageResource(R.drawable.routine_source);
                    fast_source.setImageResource(R.drawable.fast_source_sel);
                    Log.e("CCCC", "急速线路电影111===" + playbackReady);
                    // When playback is ready, the fast source sets MyApplication.isDlUrl to false
                    // and replays the same DataSource; the routine source below sets it to true.
                    if (playbackReady) {
                        if (mDataSource != null) {
                            MyApplication.isDlUrl = false;
                            playerPresenter.play(mDataSource);
                            Log.e("AAAA", "fast_source_id了集数-----");
                        }
                    } else {
                        routineMode = false;
                        if (fastEpisodes.size() > 0) {
                            // INVISIBLE keeps the space the lists take, so the page does not jump
                            // while the refresh task waits 1500 ms.
                            episodesList.setVisibility(View.INVISIBLE);
                            episodesMenuList.setVisibility(View.INVISIBLE);
                            Handler handler = new Handler();
                            handler.postDelayed(new RefreshEpisodesRunnable(this), 1500);
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
            case R.id.routine_source_id:
                try {
                    fast_source.setImageResource(R.drawable.fast_source);
                    routine_source.setImageResource(R.drawable.routine_source_sel);
                    Log.e("CCCC", "常规线路电影222===" + playbackReady);
                    if (playbackReady) {
                        if (mDataSource != null) {
                            MyApplication.isDlUrl = true;
                            playerPresenter.play(mDataSource);
                            Log.e("AAAA", "routine_source_id了集数-----");
                        }
                    } else {
                        routineMode = true;
                        if (routineEpisodes.size() > 0) {
                            episodesList.setVisibility(View.INVISIBLE);
                            episodesMenuList.setVisibility(View.INVISIBLE);
                            Handler handler = new Handler();
                            handler.postDelayed(new EpisodeListUpdater(this), 1500);
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
            case R.id.other_search_id:

                // The search key is built from the shown title. All whitespace is removed, then
                // every character outside the CJK range and the two parenthesis signs. At most
                // four characters are kept, so a title with six such characters gives its first
                // four, and one with two is kept whole.
                String showNameStr = video_name.getText().toString();
                String regex = "\\s*";
                showNameStr = showNameStr.replaceAll(regex, "");
                showNameStr = showNameStr.replaceAll("[^(\\u4e00-\\u9fa5)]", "");
                int urlLenth = showNameStr.length();
                if (urlLenth >= 4) {
                    showNameStr = showNameStr.substring(0, 4);
                }
                String url1 = AppConfig.sourceSearchUrl + ParamBuilder.buildSourceParams(showNameStr);
                requestSearch(url1);
                break;
            case R.id.action_favorites_id:
                // Without a program there is nothing to store, so the click is ignored.
                VodProgram program = this.program;
                if (program == null)
                    return;
                String sid = program.getSid();
                // A logo set through setLogo is copied into the program before storing, so the
                // stored favourite carries it.
                if (!TextUtils.isEmpty(this.logo))
                    program.setLogo(this.logo);
                // Writes "0" into the program's from field before it is stored.
                program.setFrom("0");
                VodProgram p = ServiceLocator.getVodProgramService(getBaseContext()).findBySid(sid);
                // Toggles the favourite: no stored row means insert and a selected icon, and an
                // existing row is deleted by its id and the icon cleared.
                if (p == null) {
                    ServiceLocator.getVodProgramService(getBaseContext()).insert(program);
                    acrionFavorites.setImageResource(R.drawable.inner_collect_sel);
                } else {
                    ServiceLocator.getVodProgramService(getBaseContext()).deleteById(p.getId());
                    acrionFavorites.setImageResource(R.drawable.inner_collect_nor);
                }
                break;
            case R.id.layoutVideoView:
            case R.id.action_full_id:
                // A click on the video or the full-screen button is turned into a key-up of key 0
                // and given to keyEventCover, so it follows the cover's own key path.
                keyEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_0);
                keyEventCover.handleKey(keyEvent);
                break;
            case R.id.introduction_id:
                // Fills the panel from introText and showName. Back, or any key-up, closes it
                // again.
                ll_show.setVisibility(View.VISIBLE);
                tv_show_jianjie.setText(introText);
                tv_show_name.setText(showName);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_details_layout);
        // Keeps the screen on and hides the status bar while this screen is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The order matters: listeners need the views, bindProgramInfo needs program from
        // initFromIntent, and loadPlayHistory needs the DataSource made by bindProgramInfo.
        findViews();
        setListener();
        initFromIntent();
        bindProgramInfo();
        loadPlayHistory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Debuger.printfError("BaseVideoViewActivity", "BaseVideoViewActivity  onDestroy");
        // The flag is set before the stop task is queued, so code that checks wasDestroyed already
        // sees it.
        destroyed = true;
        // ThreadUtils.execute runs StopPlaybackTask rather than onDestroy doing the work on the
        // main thread.
        ThreadUtils.execute(new StopPlaybackTask(this, null));
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only while the episode page menu has focus does releasing left or right mark a pending
        // seek and send message 3000 with pos.
        if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) && episodesMenuFocused) {
            pendingSeek = true;
            Message msg = handler.obtainMessage();
            msg.what = 3000;
            msg.obj = pos;
            handler.sendMessage(msg);
        }

        // Any key-up closes the introduction panel, and the key still goes on to super.
        if (ll_show.getVisibility() == View.VISIBLE) {
            ll_show.setVisibility(View.GONE);
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        AppConfig.appInForeground = false;
        // History is saved before pausing or stopping, so the position is read while the view
        // still reports its playback state.
        savePlayHistory();
        // The view in state 6 is left as it is; otherwise a view in a playback state is paused and
        // any other is stopped.
        if (videoView.getState() == 6) {
            return;
        }
        if (videoView.isInPlaybackState()) {
            videoView.pause();
        } else {
            videoView.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Mirrors onPause. State 6 is left alone, a playback state restarts through the presenter
        // only when wasPlaying is false, and any other state replays from position 0.
        if (videoView.getState() == 6) {
            return;
        }
        if (videoView.isInPlaybackState()) {
            if (!wasPlaying) {
                playerPresenter.play(mDataSource);
            }
            Log.e("AAAA", "onResume了集数-----");
        } else {
            videoView.rePlay(0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Intent intent = new Intent();
        intent.setPackage("com.android.sharjeck.aispeech");
        intent.setAction("com.peasun.aispeech.action.start");
        Bundle bundle = new Bundle();
        bundle.putString("asr.behavior.activity", AppConfig.PlayerConfig.packageName + "/NullActivity");
        intent.putExtras(bundle);

        Log.e("AAAA", AppConfig.PlayerConfig.packageName + "/NullActivity");

    }

    /**
     * Writes the episode playing, its position and play type to the play history (one row per
     * film), where the history screens and the next opening of the film read them.
     */
    public final void savePlayHistory() {
        // Nothing is saved until a program, a DataSource and a playing episode exist. A screen
        // closed before playback began writes no row.
        if (program == null || mDataSource == null || StringUtils.isEmpty(mDataSource.getPlayingPos())) {
            return;
        }
        // One row per sid: an existing row is updated in place, and a new one is inserted only
        // when none is found.
        Model_history record = ServiceLocator.getModelHistoryService(getBaseContext()).findHistory(program.getSid());
        if (record == null) {
            record = new Model_history();
        }
        record.setSubcatid(program.getSid());
        record.setPlayIndex(mDataSource.getPlayingPos());
        // Stores the live position while playing; otherwise it keeps the start position restored
        // from history or set by other code.
        record.setPlayPos(videoView.isInPlaybackState() ? videoView.getCurrentPosition() : mDataSource.getStartPos());
        record.setCid(program.getSid());
        record.setJson(new Gson().toJson(program));
        record.setIspsd(mDataSource.getPlayType());
        record.setUpdateTime(System.currentTimeMillis());
        // A row from findHistory carries an id and is updated. A newly built row has none and is
        // inserted.
        if (record.getId() == null) {
            ServiceLocator.getModelHistoryService(getBaseContext()).insert(record);
        } else {
            ServiceLocator.getModelHistoryService(getBaseContext()).update(record);
        }
        // history then matches what was stored, so later readers through getHistory see the saved
        // values.
        history = record;
    }

    /**
     * Attaches this activity as click listener to the video frame and the action buttons. It also
     * sets the item and focus listeners of the episode lists and must run after findViews.
     */
    public final void setListener() {
        layoutVideoView.setOnClickListener(this);
        acrionPlay.setOnClickListener(this);
        fast_source.setOnClickListener(this);
        routine_source.setOnClickListener(this);
        acrionFullPlay.setOnClickListener(this);
        acrionFavorites.setOnClickListener(this);
        introduction.setOnClickListener(this);
        otherSearch.setOnClickListener(this);

        episodesMenuList.setOnItemListener(new EpisodeSelectListener(this));
        episodesList.setOnItemListener(new PlaylistItemListener(this));
        episodesMenuList.setOnFocusChangeListener((v, hasFocus) -> {
            // When the page menu loses focus and neither the episode list nor the recommendation
            // list holds it, focus is pulled back. This keeps focus inside these three lists.
            if (!hasFocus && !episodesList.hasFocus() && !recommendList.hasFocus()) {
                episodesMenuList.requestFocus();
            }
            if (hasFocus) {
                episodesMenuFocused = true;
            } else {
                episodesMenuFocused = false;
            }
        });
        layoutVideoView.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                // Focusing the video frame scrolls the page to the top, so the player is in view.
                nestedScrollView.scrollTo(0, 0);
            }
        });
    }

    /**
     * Opens the title search popup under the other-search button and remembers it in popupDialog
     * for onItemClick.
     */
    public final void showPopup(List<KeyName> arrayList) {
        // 弹窗视图
        BaseVideoViewActivity activity = this;
        // contentView is assigned here, and parseSearchResults adds results only once it is set,
        // so this must run before search results are parsed.
        contentView = LayoutInflater.from(activity).inflate(R.layout.pop_list, null);
        setupKeyNameList(contentView, arrayList);
        // 弹窗
        PopupDialog.Builder builder = new PopupDialog.Builder(BaseVideoViewActivity.this);
        builder.setView(contentView);
        builder.setOutsideTouchable(true);
        builder.setBackgroundAlpha(0.5f);
        builder.setFocusable(true);
        builder.setSize(300, 450);
        PopupDialog popupDialog = builder.create();
        // The 300 by 450 dialog is shifted 350 left and 400 up from the anchor.
        popupDialog.showAsDropDown(otherSearch, -350, -400);
        this.popupDialog = popupDialog;
    }

    /**
     * Fills the word list in the popup with the given names. A null contentView leaves it
     * untouched.
     */
    public final void setupKeyNameList(View contentView, List<KeyName> arrayList) {
        BaseVideoViewActivity activity = this;

        if (contentView != null) {
            RecyclerView participleRecyclerView = (RecyclerView) contentView.findViewById(R.id.participle_recyclerView);
            NoVerticalScrollLayoutManager layoutManager = new NoVerticalScrollLayoutManager(BaseVideoViewActivity.this, activity,
                    0, 1);
            participleRecyclerView.setLayoutManager(layoutManager);
            // 设置Item之间的间隔和内边距
            participleRecyclerView.addItemDecoration(
                    new ItemSpacingDecoration(10, BaseVideoViewActivity.this));
            participleRecyclerView.addItemDecoration(
                    new ItemOffsetDecoration(10, BaseVideoViewActivity.this));

            ParticipleAdapter participleAdapter = new ParticipleAdapter();
            participleAdapter.setData(arrayList);
            participleRecyclerView.setAdapter(participleAdapter);
            participleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Joins the fields with commas: "abc", "1" and "20" give "data=abc,page=1,size=20,pkgid="
     * followed by AppConfig.packageId.
     */
    public final String buildRequestParams(String obj, String pageIndex, String pageLimit) {
        StringBuffer sbuffer = new StringBuffer();
        sbuffer.append("data=").append(obj).append(",").append("page=").append(pageIndex).append(",").append("size=")
                .append(pageLimit).append(",").append("pkgid=").append(AppConfig.packageId);
        String adata = sbuffer.toString();
        return adata;
    }

    public final void requestSearchPage(String objJson, int pageIndex, int pageLimit) {
        // The current time is kept in requestTag and passed where loadDetail passes its nonce.
        // Unlike that nonce, it has no timeOffset added.
        requestTag = String.valueOf(System.currentTimeMillis());
        HttpRequester.request(AppConfig.search,
                buildRequestParams(objJson, String.valueOf(pageIndex), String.valueOf(pageLimit)),
                requestTag, false, new BaseVideoViewErrorCallback(this));
    }

    /**
     * The static get and set wrappers below give classes outside this one direct access to the
     * activity's fields. Each setter returns the value it stored.
     */
    public static TextView getVideoType(BaseVideoViewActivity activity) {
        return activity.video_type;
    }

    public static Boolean getRoutineMode(BaseVideoViewActivity activity) {
        return activity.routineMode;
    }

    public static LinearLayout getLlTag(BaseVideoViewActivity activity) {
        return activity.ll_tag;
    }

    public static TextView getTvPingfen(BaseVideoViewActivity activity) {
        return activity.tv_pingfen;
    }

    public static TextView getTvShijian(BaseVideoViewActivity activity) {
        return activity.tv_shijian;
    }

    public static TextView getTvDiqu(BaseVideoViewActivity activity) {
        return activity.tv_diqu;
    }

    public static TextView getTvLeixing(BaseVideoViewActivity activity) {
        return activity.tv_leixing;
    }

    public static String getLogo(BaseVideoViewActivity activity) {
        return activity.logo;
    }

    public static VodProgram getProgram(BaseVideoViewActivity activity) {
        return activity.program;
    }

    public static ImageView getLoadingAnim(BaseVideoViewActivity activity) {
        return activity.loadingAnim;
    }

    public static boolean isPendingSeek(BaseVideoViewActivity activity) {
        return activity.pendingSeek;
    }

    public static DataSource getDataSource(BaseVideoViewActivity activity) {
        return activity.mDataSource;
    }

    public static Model_history getHistory(BaseVideoViewActivity activity) {
        return activity.history;
    }

    public static AppCompatTextView getSeriesTitle(BaseVideoViewActivity activity) {
        return activity.series_title;
    }

    public static CompleteCoverSecondary getCompleteCover(BaseVideoViewActivity activity) {
        return activity.completeCover;
    }

    public static ArrayList getVodBeans(BaseVideoViewActivity activity) {
        return activity.vodBeans;
    }

    public static VodAdapter getRecommendAdapter(BaseVideoViewActivity activity) {
        return activity.recommendAdapter;
    }

    public static StreamPlayer getStreamHelper(BaseVideoViewActivity activity) {
        return activity.playerPresenter;
    }

    public static String getTitle(BaseVideoViewActivity activity) {
        return activity.title;
    }

    public static KeyEventCover getKeyEventCover(BaseVideoViewActivity activity) {
        return activity.keyEventCover;
    }

    public static int getCurrentPage(BaseVideoViewActivity activity) {
        return activity.currentPage;
    }

    /**
     * Sets the value onKeyUp sends as msg.obj with message 3000.
     */
    public static int setPos(BaseVideoViewActivity activity, int pos) {
        activity.pos = pos;
        return pos;
    }

    public static BaseVideoView getVideoView(BaseVideoViewActivity activity) {
        return activity.videoView;
    }

    public static boolean isFullScreen(BaseVideoViewActivity activity) {
        return activity.isFullScreen;
    }

    public static List getFastEpisodes(BaseVideoViewActivity activity) {
        return activity.fastEpisodes;
    }

    public static List getRoutineEpisodes(BaseVideoViewActivity activity) {
        return activity.routineEpisodes;
    }

    public static LinearLayout getLayoutSemuaEpisode(BaseVideoViewActivity activity) {
        return activity.layoutSemuaEpisode;
    }

    public static LinearLayout getLayoutRecommend(BaseVideoViewActivity activity) {
        return activity.layoutRecommend;
    }

    public static AspectFrameLayout getLayoutVideoView(BaseVideoViewActivity activity) {
        return activity.layoutVideoView;
    }

    public static LockableNestedScrollView getNestedScrollView(BaseVideoViewActivity activity) {
        return activity.nestedScrollView;
    }

    public static LevelMenuItem getRoutineSource(BaseVideoViewActivity activity) {
        return activity.routine_source;
    }

    public static MenuEpisodeAdapter getEpisodesMenuAdapter(BaseVideoViewActivity activity) {
        return activity.episodesMenuAdapter;
    }

    public static LevelMenuItem getFastSource(BaseVideoViewActivity activity) {
        return activity.fast_source;
    }

    public static List<EpisodesBean> getEpisodes(BaseVideoViewActivity activity) {
        return activity.episodes;
    }

    public static LoadingCover2 getLoadingCover(BaseVideoViewActivity activity) {
        return activity.loadingCover;
    }

    public static ReceiverGroup getReceiverGroup(BaseVideoViewActivity activity) {
        return activity.mReceiverGroup;
    }

    public static TvRecyclerView getEpisodesList(BaseVideoViewActivity activity) {
        return activity.episodesList;
    }

    public static List getKeyNames(BaseVideoViewActivity activity) {
        return activity.keyNames;
    }

    public static String getPageKey(BaseVideoViewActivity activity) {
        return activity.pageKey;
    }

    public static int getIndex(BaseVideoViewActivity activity) {
        return activity.mIndex;
    }

    public static EpisodeListAdapter getEpisodesAdapter(BaseVideoViewActivity activity) {
        return activity.episodesAdapter;
    }

    public static int getMaxProgress(BaseVideoViewActivity activity) {
        return activity.maxProgress;
    }

    public static ContentInfo getContentInfo(BaseVideoViewActivity activity) {
        return activity.contentInfo;
    }

    public static Handler getHandler(BaseVideoViewActivity activity) {
        return activity.handler;
    }

    public static boolean wasDestroyed(BaseVideoViewActivity activity) {
        return activity.destroyed;
    }

    public static TextView getVideoActors(BaseVideoViewActivity activity) {
        return activity.video_actors;
    }

    public static TextView getVideoIntroduction(BaseVideoViewActivity activity) {
        return activity.video_introduction;
    }

    public static TvRecyclerView getEpisodesMenuList(BaseVideoViewActivity activity) {
        return activity.episodesMenuList;
    }

    /**
     * isFullScreen decides whether dispatchKeyEvent sends back to keyEventCover or lets the
     * activity handle it.
     */
    public static boolean setFullScreen(BaseVideoViewActivity activity, boolean isFullScreen) {
        activity.isFullScreen = isFullScreen;
        return isFullScreen;
    }

    /**
     * Must run before parseSearchResults for results to appear, because it creates contentView.
     */
    public static void showPopup(BaseVideoViewActivity activity, List list) {
        activity.showPopup(list);
    }

    public static String setShowName(BaseVideoViewActivity activity, String showName) {
        activity.showName = showName;
        return showName;
    }

    public static String setLogo(BaseVideoViewActivity activity, String logo) {
        activity.logo = logo;
        return logo;
    }

    public static void parseSearchResults(BaseVideoViewActivity activity, String body) {
        activity.parseSearchResults(body);
    }

    public static String setTitle(BaseVideoViewActivity activity, String title) {
        activity.title = title;
        return title;
    }

    /**
     * onResume uses this flag to decide whether to restart playback through the presenter.
     */
    public static boolean setWasPlaying(BaseVideoViewActivity activity, boolean wasPlaying) {
        activity.wasPlaying = wasPlaying;
        return wasPlaying;
    }

    public static List setKeyNames(BaseVideoViewActivity activity, List list) {
        activity.keyNames = list;
        return list;
    }

    public static String setIntroText(BaseVideoViewActivity activity, String introText) {
        activity.introText = introText;
        return introText;
    }

    public static List setEpisodes(BaseVideoViewActivity activity, List list) {
        activity.episodes = list;
        return list;
    }

    public static String setPageKey(BaseVideoViewActivity activity, String pageKey) {
        activity.pageKey = pageKey;
        return pageKey;
    }

    public static boolean setPendingSeek(BaseVideoViewActivity activity, boolean pendingSeek) {
        activity.pendingSeek = pendingSeek;
        return pendingSeek;
    }

    public static void selectEpisodeByName(BaseVideoViewActivity activity, String targetName) {
        activity.selectEpisodeByName(targetName);
    }

    /**
     * Decides whether the source buttons replay the DataSource or switch episode lists.
     */
    public static Boolean setPlaybackReady(BaseVideoViewActivity activity, Boolean playbackReady) {
        activity.playbackReady = playbackReady;
        return playbackReady;
    }

    /**
     * Replaces only the field. videoView keeps the group given to it in findViews unless that
     * group is attached again.
     */
    public static ReceiverGroup setReceiverGroup(BaseVideoViewActivity activity, ReceiverGroup receiverGroup) {
        activity.mReceiverGroup = receiverGroup;
        return receiverGroup;
    }

    public static void requestSearchPage(BaseVideoViewActivity activity, String objJson, int pageIndex, int pageLimit) {
        activity.requestSearchPage(objJson, pageIndex, pageLimit);
    }

    /**
     * selectEpisodeByName reads its list, so episode lookup by name works only after this is set.
     */
    public static ContentInfo setContentInfo(BaseVideoViewActivity activity, ContentInfo info) {
        activity.contentInfo = info;
        return info;
    }

    /**
     * Stores the source mode, where true means the routine line and false the fast line.
     */
    public static Boolean setRoutineMode(BaseVideoViewActivity activity, Boolean routineMode) {
        activity.routineMode = routineMode;
        return routineMode;
    }

    /**
     * The presenter is used by the source buttons, by onResume and on back outside full screen.
     * Until this is set, those paths have no presenter.
     */
    public static StreamPlayer setPlayerPresenter(BaseVideoViewActivity activity, StreamPlayer player) {
        activity.playerPresenter = player;
        return player;
    }

}

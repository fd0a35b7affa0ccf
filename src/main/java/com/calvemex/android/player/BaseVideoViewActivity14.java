/*
 * Runs a video detail screen with an embedded player, a favourite toggle, episode and
 * recommendation lists, and a search for the same title on other sources. onCreate wires views and
 * a receiver group of covers to the BaseVideoView. It then reads the program from the intent,
 * shows its title and favourite state, and puts any saved episode and position from play history
 * into a DataSource. Last, it requests the program detail over HTTP. Callback and listener classes
 * reach the activity's fields only through the static accessors at the end. onPause writes play
 * history and then pauses or stops playback; onResume plays the DataSource again or replays from
 * the start.
 */
package com.calvemex.android.player;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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
import com.calvemex.android.player.view.LockableNestedScrollView;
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
import com.calvemex.android.model.EpisodesBean;
import com.calvemex.android.model.KeyName;
import com.calvemex.android.model.OneKey;
import com.calvemex.android.model.SearchResModel_Speech;
import com.moonclound.android.view.LevelMenuItem;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.yby.v10.mercury.tv.R;

import app.util.StringUtils;
import app.net.AppConfig;
import app.net.HttpRequester;
import app.net.ParamBuilder;
import app.net.crypto.PrefsHelper;
import app.list.adapter.EpisodeListAdapter;
import app.list.adapter.MenuEpisodeAdapter;
import app.list.adapter.ParticipleAdapter;
import app.list.adapter.ProgramSearchAdapter;
import app.home.adapter.VodAdapter;
import app.home.widget.ItemOffsetDecoration;
import app.home.widget.ItemSpacingDecoration;
import app.player.ui.CategoryItemListener;
import app.player.ui.EpisodeItemListener;
import app.player.ui.KeyNameLoadCallback14;
import app.player.ui.NonScrollingLayoutManager;
import app.player.ui.PlaybackReleaseTask;
import app.player.ui.PlayerErrorCallback;
import app.player.ui.PlayerEventListener;
import app.player.ui.PlayerMessageHandler;
import app.player.ui.SpeechSearchLoader;
import app.player.ui.VideoInfoCallback;
import app.player.cover.CompleteCoverPrimary;
import app.player.cover.KeyEventCover;
import app.player.cover.LoadingCover;
import app.player.stream.ChannelPlayer;
import app.download.DisplayUtils;
import com.calvemex.android.player.factory.CoverFactory;
import db.service.ServiceLocator;
import app.toast.ToastUtils;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import app.ui.widget.popup.PopupDialog;
import app.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseVideoViewActivity14 extends AppCompatActivity implements View.OnClickListener, ProgramSearchAdapter.ProgramItemListener {
    /**
     * Log tag; it differs from the class name and is not used by the logging calls in this class,
     * which pass their own tags.
     */
    public String TAG = "BaseVideoViewActivity";
    public BaseVideoView videoView;
    public ReceiverGroup mReceiverGroup;
    public AspectFrameLayout layoutVideoView;
    public KeyEventCover keyEventCover;
    public CompleteCoverPrimary completeCover;
    public LoadingCover loadingCover;
    public ChannelPlayer playerPresenter;
    public TextView video_name;
    public TextView video_type;
    public TextView video_actors;
    public TextView video_introduction;
    public LockableNestedScrollView nestedScrollView;

    public LevelMenuItem acrionPlay;
    public LevelMenuItem acrionFullPlay;
    public LevelMenuItem acrionFavorites;
    public LevelMenuItem introduction;
    public LevelMenuItem otherSearch;

    public ImageView loadingAnimView;
    public LinearLayout layoutSemuaEpisode;
    public TvRecyclerView episodesMenuList;
    public LinearLayout layoutRecommend;
    public TvRecyclerView episodesList;
    public TvRecyclerView recommendList;
    public MenuEpisodeAdapter episodesMenuAdapter;
    public EpisodeListAdapter episodesAdapter;
    public VodAdapter recommendAdapter;
    public List<EpisodesBean> episodes;
    public ArrayList<VodBean.DataBean> vodBeans = new ArrayList<>();

    public LinearLayout ll_tag;
    public TextView tv_pingfen;
    public TextView tv_shijian;
    public TextView tv_diqu;
    public TextView tv_leixing;

    public LinearLayout ll_show;
    public TextView tv_show_jianjie;
    public TextView tv_show_name;

    /**
     * Read by dispatchKeyEvent to route the back key to the key event cover; set from outside
     * through setFullScreen.
     */
    public boolean isFullScreen = false;
    // 左右音量，用于点播使用
    public float mVolumeLeft = 1.0f, mVolumeRight = 1.0f;
    public int playType = 1;

    public VodProgram vodProgram;
    public ContentInfo contentInfo;
    public DataSource mDataSource;
    /**
     * Set in onDestroy before the release task is queued, so code that checks isActivityDestroyed
     * afterwards sees true.
     */
    public boolean destroyed;
    /**
     * When true, onResume does not call play on the presenter even though the view is in a
     * playback state.
     */
    public boolean resumeSuppressed;
    /**
     * Index of the selected tab in the episode menu, where each tab covers ten episodes (see
     * selectEpisodeByName).
     */
    public int episodePage = 0;
    public String introductionText = "";
    public String showName = "";
    public String logo;
    public List<KeyName> keyNames = new ArrayList<>();
    public List<SearchResModel_Speech.ResProgram> vodPrograms = new ArrayList<>();
    public ProgramSearchAdapter vodAdapter;
    /**
     * Replaced by the current time in milliseconds on every requestSearch call, so each search
     * request carries a new tag.
     */
    public String requestTag;
    public int maxItems = 100;
    public int mIndex = 1;
    public String searchName;
    public PopupDialog popupWindow;
    /**
     * The popup's inflated layout, created again by each showKeyPopup call; parseSearchResponse
     * adds results only while it is non-null.
     */
    public View contentView;

    public com.kk.taurus.playerbase.assist.OnVideoViewEventHandler eventHandler = new PlayerEventListener(this);

    public final int columnCount = 3;

    /**
     * 主线程Handler
     */
    @SuppressLint("HandlerLeak")
    public final Handler handler = new PlayerMessageHandler(this);

    /**
     * Parses a search response and shows media type "1" results in the popup list. The previous
     * results are cleared first, so the list only ever holds the latest response. An unparsable
     * response, a non-zero code, or null or empty data shows a "No More" toast and leaves the list
     * empty.
     */
    public final void parseSearchResponse(String response) {
        try {
            if (vodPrograms.size() > 0) {
                vodPrograms.clear();
            }
            com.google.gson.Gson gson = new com.google.gson.Gson();
            // The target type comes from SpeechSearchLoader, so Gson builds the generic result
            // model and not a raw map.
            SearchResModel_Speech searchResModel = gson.fromJson(response, new SpeechSearchLoader(this).getType());
            if (searchResModel == null || searchResModel.getCode() != 0 || searchResModel.getData() == null || searchResModel.getData().size() <= 0) {
                Toast.makeText(this, "No More", Toast.LENGTH_SHORT).show();
                return;
            }
            // 遍历搜索结果
            for (SearchResModel_Speech.ResProgram program : searchResModel.getData()) {
                if (contentView != null) {
                    if (program.getMediaType().equals("1")) {
                        vodPrograms.add(program);
                        // 显示节目列表
                        RecyclerView recyclerView = contentView.findViewById(R.id.vod_recyclerView);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(BaseVideoViewActivity14.this);
                        layoutManager.setOrientation(RecyclerView.VERTICAL);
                        recyclerView.setLayoutManager(layoutManager);

                        if (vodPrograms.size() > 0) {
                            vodAdapter = new ProgramSearchAdapter(BaseVideoViewActivity14.this, vodPrograms, this);
                            recyclerView.setAdapter(vodAdapter);
                            vodAdapter.notifyDataSetChanged();
                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onItemClick(int selectedId) {
        Log.e("11114", "14====" + vodPrograms.get(selectedId).toString());
        popupWindow.dismissPopup();
        loadVodDetail(String.valueOf(vodPrograms.get(selectedId).getS()));
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is checked on every key action, down and up. Returning false without calling super
        // keeps the default back handling from running while the introduction overlay is open or
        // the player is full screen.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (ll_show.getVisibility() == View.VISIBLE) {
                ll_show.setVisibility(View.GONE);
                return false;
            }
            if (isFullScreen) {
                // In full screen the key goes to the key event cover; when it returns -100, focus
                // goes back to the video view.
                int code = keyEventCover.handleKey(event);
                if (code == -100) {
                    videoView.requestFocus();
                }
                return false;
            }
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_6) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                String streamId = mDataSource.getStreamId();
                if (!StringUtils.isEmpty(streamId)) {
                    Intent intent = new Intent(getBaseContext(), OneKeyCruiseActivity.class);
                    OneKey oneKey = new OneKey();
                    oneKey.setPort(DLString.serverPort);
                    oneKey.setStreamId(streamId);
                    intent.putExtra("OneKey", oneKey);
                    startActivity(intent);
                } else {
                    ToastUtils.showText("当前面播放为原力");
                }

            }
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_7) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                // Key 7, on release, opens a fixed local stream URI in a named browser component.
                // If starting that component throws, the catch starts the same URI with any
                // activity that handles ACTION_VIEW.
                Uri uri = Uri.parse("http://127.0.0.1:8777/bt/stream?priv=1&type=tfile&enc=true&uri=/data/user/0/com.yby.vod.v6.venus/cache/btCache/seed/9efef133922b62ab209064071ba058e4.torrent");
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setClassName("com.android.chrome", "com.google.android.apps.chrome.Main");
                    startActivity(intent);
                } catch (Exception ex) {
                    //如果谷歌浏览器不存在，才会走到这里
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
            }
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_7) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                Debuger.printfFocus(this);
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Moves the episode menu to the tab holding the episode whose title equals name, at ten
     * episodes per tab: a match at index 23 gives tab 23 / 10 = 2. The loop does not stop at a
     * match, so when titles repeat the last one wins. A null contentInfo or list throws, and the
     * catch prints and ignores it.
     */
    public final void selectEpisodeByName(final String name) {
        try {
            List<ContentInfo.CliList> episodes = contentInfo.getData().getList();
            for (int i = 0; i < episodes.size(); i++) {
                ContentInfo.CliList current = episodes.get(i);
                if (current.getTitle().equals(name)) {
                    episodePage = i / 10;
                    episodesMenuAdapter.setSelectedPosition(episodePage);
                    episodesMenuAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run before setListener and everything else that touches views, because it assigns every
     * view field and ends by building the adapters.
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
        keyEventCover = new KeyEventCover(this);
        completeCover = new CompleteCoverPrimary(this);
        loadingCover = new LoadingCover(this);

        // The covers are added under fixed keys before the group is attached to the video view, so
        // the view receives a group that already holds all three.
        mReceiverGroup.addReceiver("loading_cover", loadingCover);
        mReceiverGroup.addReceiver("key_event_cover", keyEventCover);
        mReceiverGroup.addReceiver("complete_cover", completeCover);

        mReceiverGroup.getGroupValue().putBoolean("controller_top_enable", true);
        videoView.setReceiverGroup(mReceiverGroup);
        videoView.setEventHandler(eventHandler);
        videoView.setRenderType(1);
        videoView.setVolume(mVolumeLeft, mVolumeRight);

        video_name = findViewById(R.id.video_name);
        video_type = findViewById(R.id.video_type);
        video_actors = findViewById(R.id.video_actors);
        video_introduction = findViewById(R.id.video_introduction);

        layoutVideoView = findViewById(R.id.layoutVideoView);
        layoutVideoView.setAspectRatio(0.0);
        // Focus is requested 200 ms later, not at once, so it is asked for after this layout pass
        // has been posted.
        new Handler().postDelayed(() -> {
            // 请求焦点
            layoutVideoView.requestFocus();
        }, 200);

        acrionPlay = findViewById(R.id.acrionPlay);
        acrionFullPlay = findViewById(R.id.acrionFullPlay);
        acrionFavorites = findViewById(R.id.acrionFavorites);

        introduction = findViewById(R.id.introduction);
        otherSearch = findViewById(R.id.otherSearch);

        loadingAnimView = findViewById(R.id.loading_anim2);
        // The cast needs the background of loading_anim2 to be an animation-list drawable; any
        // other drawable throws ClassCastException here.
        AnimationDrawable ad = (AnimationDrawable) loadingAnimView.getBackground();
        ad.start();

        layoutSemuaEpisode = findViewById(R.id.layoutSemuaEpisode);
        episodesMenuList = findViewById(R.id.episodesMenuList);
        episodesList = findViewById(R.id.episodesList);
        recommendList = findViewById(R.id.recommendList);
        nestedScrollView = findViewById(R.id.nestedScrollView);

        layoutRecommend = findViewById(R.id.layoutRecommend);

        initAdapters();

    }


    public final void readIntentProgram() {
        // Requires extras holding a VodProgram under "intent_param1". Missing extras throw, and a
        // missing key leaves vodProgram null, which bindProgramInfo then dereferences.
        vodProgram = (VodProgram) getIntent().getExtras().getSerializable("intent_param1");
    }

    /**
     * Works out item widths from the screen width minus 105 dp and a fixed margin for each list.
     * For example, a 1920 px wide screen where 105 dp is 158 px gives (1920-158-72)/10 = 169 px
     * per episode, (1920-158-50)/6 = 285 px per menu tab and (1920-158-130)/6 = 272 px per
     * recommendation, each cut down by integer division.
     */
    public final void initAdapters() {
        episodesMenuList.setSpacingWithMargins(8, 8);
        episodesList.setSpacingWithMargins(8, 8);
        recommendList.setSpacingWithMargins(26, 26);

        int width = DisplayUtils.getScreenWidth(getBaseContext());
        int adapterWidth = width - DisplayUtils.dp2px(getBaseContext(), 105) - 72;
        int episodeItemWidth = adapterWidth / 10;
        adapterWidth = width - DisplayUtils.dp2px(getBaseContext(), 105) - 50;
        int categoryItemWidth = adapterWidth / 6;
        adapterWidth = width - DisplayUtils.dp2px(getBaseContext(), 105) - 130;
        int vodItemWidth = adapterWidth / 6;

        episodesMenuAdapter = new MenuEpisodeAdapter<>(this, categoryItemWidth);
        // The click callback given here does nothing; episode clicks are handled by the
        // EpisodeItemListener set in setListener.
        episodesAdapter = new EpisodeListAdapter<>(this, episodeItemWidth, item -> {});
        episodesMenuList.setAdapter(episodesMenuAdapter);
        episodesMenuList.setSelectedItemAtCentered(true);
        episodesList.setAdapter(episodesAdapter);
        recommendAdapter = new VodAdapter(this, vodBeans, null, vodItemWidth);
        recommendList.setAdapter(recommendAdapter);
    }


    /**
     * A name such as "A&B" is rewritten to "A(B)", and the rewritten name is also used for the
     * data source title. When the split yields fewer than two parts, as for "A&", the name is kept
     * and the title view is not set. The favourite icon shows whether a program with this sid is
     * already stored.
     */
    public final void bindProgramInfo() {
        if (vodProgram.getName().contains("&")) {
            String[] strings = vodProgram.getName().split("&");
            if (strings != null) {
                if (strings.length >= 2) {
                    vodProgram.setName(strings[0] + "(" + strings[1] + ")");
                    video_name.setText(vodProgram.getName());
                }
            }
        } else {
            video_name.setText(vodProgram.getName());
        }

        mDataSource = new DataSource();
        mDataSource.setTitle(vodProgram.getName());
        mDataSource.setSid(vodProgram.getSid());
        if (ServiceLocator.getVodProgramService(getBaseContext()).findBySid(vodProgram.getSid()) == null) {
            acrionFavorites.setImageResource(R.drawable.inner_collect_nor);
        } else {
            acrionFavorites.setImageResource(R.drawable.inner_collect_sel);
        }
    }

    /**
     * Must follow bindProgramInfo, which creates mDataSource. It clears the shared static
     * signedUrl, then, if history exists for this sid, restores the saved episode index and start
     * position.
     */
    public final void restorePlayHistory() {
        app.player.PlayerDelegate.signedUrl = "";
        Model_history history = ServiceLocator.getModelHistoryService(getBaseContext()).findHistory(vodProgram.getSid());
        if (history != null) {
            String index = history.getPlayIndex();
            int pos = history.getPlayPos();
            mDataSource.setPlayingPos(index);
            mDataSource.setStartPos(pos);
        }
    }

    public final void loadVodDetail(String sid) {
        // The sid is appended unencoded, and the response goes to VideoInfoCallback for this
        // activity.
        String url = "http://" + AppConfig.serverHost + "/api14/vod/detail?id=" + sid;
        AppConfig.log("---===detail:" + url);
        HttpRequester.request(url, new VideoInfoCallback(BaseVideoViewActivity14.this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Toggles the favourite: if no stored program has this sid, the program is inserted
            // with the current logo and from set to "1"; otherwise the stored row is deleted by
            // its id. The icon and toast follow whichever action ran.
            case R.id.action_favorites_id: {
                if (vodProgram == null) {
                    break;
                }
                // 响应点击事件
                String sid = vodProgram.getSid();
                if (!TextUtils.isEmpty(logo)) {
                    vodProgram.setLogo(logo);
                }
                vodProgram.setFrom("1");
                VodProgram detail = ServiceLocator.getVodProgramService(getBaseContext()).findBySid(sid);
                if (detail == null) {
                    ServiceLocator.getVodProgramService(getBaseContext()).insert(vodProgram);
                    acrionFavorites.setImageResource(R.drawable.inner_collect_sel);
                    ToastUtils.show(R.string.collection_success);
                } else {
                    ServiceLocator.getVodProgramService(getBaseContext()).deleteById(detail.getId());
                    acrionFavorites.setImageResource(R.drawable.inner_collect_nor);
                    ToastUtils.show(R.string.successfully_unfavored);
                }
                break;
            }
            case R.id.action_full_id:
            case R.id.layoutVideoView:
                // A click here is turned into a synthetic KEYCODE_0 release and handed to the key
                // event cover, so a click takes the same path as that key.
                KeyEvent event = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_0);
                keyEventCover.handleKey(event);
                break;
            case R.id.introduction_id:
                // Opens the overlay with the texts stored through setIntroductionText and
                // setShowName; the back key hides it again in dispatchKeyEvent.
                ll_show.setVisibility(View.VISIBLE);
                tv_show_jianjie.setText(introductionText);
                tv_show_name.setText(showName);
                break;
            case R.id.other_search_id:
                // Strips whitespace, then every character other than parentheses and the CJK
                // ideograph range, and keeps at most four characters. A title of six ideographs
                // yields its first four, and a title in Latin letters only yields an empty
                // keyword.
                String name = video_name.getText().toString().replaceAll("\\s*", "").replaceAll("[^(\\u4e00-\\u9fa5)]", "");
                if (name.length() >= 4) {
                    name = name.substring(0, 4);
                }
                Log.e("MMMM", "tmpName===" + name);
                String url = AppConfig.sourceSearchUrl + ParamBuilder.buildSourceParams(name);
                searchOtherSite(url);
                break;
        }
    }

    public final void searchOtherSite(String url) {
        // Issues an OkGo GET; KeyNameLoadCallback14 receives the result along with this activity
        // and the same url.
        com.lzy.okgo.OkGo.get(url).execute(new KeyNameLoadCallback14(BaseVideoViewActivity14.this, url));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The steps below run in a fixed order: views before listeners, the intent program before
        // binding it, and binding before restoring history, because each step reads what the one
        // before it set.
        setContentView(R.layout.video_details_layout);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        findViews();
        setListener();
        readIntentProgram();
        bindProgramInfo();
        restorePlayHistory();
        loadVodDetail(vodProgram.getSid());

        System.out.println("---==playTYpe=" + PrefsHelper.get(this, "default_plan_id", 1));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Debuger.printfError("BaseVideoViewActivity", "BaseVideoViewActivity  onDestroy");
        destroyed = true;
        ThreadUtils.execute(new PlaybackReleaseTask(this, null));
    }

    @Override
    public void onPause() {
        super.onPause();
        savePlayHistory();
        // History is saved first, even when getState() returns 6. In that state the method returns
        // without pausing or stopping; otherwise a view in a playback state is paused and any
        // other view is stopped.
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
        if (videoView.getState() == 6) {
            return;
        }
        // A view in a playback state is given the data source again through the presenter unless
        // resumeSuppressed is set; a view in any other state is replayed from position 0.
        if (videoView.isInPlaybackState()) {
            if (!resumeSuppressed) {
                playerPresenter.play(mDataSource);
            }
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
        bundle.putString("asr.behavior.activity", AppConfig.PlayerConfig.packageName + "/" + "NullActivity");
        intent.putExtras(bundle);
        Log.e("AAAA", AppConfig.PlayerConfig.packageName + "/" + "NullActivity");
    }

    /**
     * Writes the episode playing, its position and play type to the play history (one row per
     * film), where the history screens and the next opening of the film read them.
     */
    public final void savePlayHistory() {
        // Nothing is written until an episode index is known, which is the case once history was
        // restored or the playing position was set elsewhere.
        if (vodProgram == null || mDataSource == null || StringUtils.isEmpty(mDataSource.getPlayingPos())) {
            return;
        }
        Model_history record = ServiceLocator.getModelHistoryService(getBaseContext()).findHistory(vodProgram.getSid());
        if (record == null) {
            record = new Model_history();
        }
        record.setSubcatid(vodProgram.getSid());
        record.setPlayIndex(mDataSource.getPlayingPos());
        // Uses the live position while the view is in a playback state, otherwise the start
        // position, which restorePlayHistory may have loaded from the earlier record.
        record.setPlayPos(videoView.isInPlaybackState() ? videoView.getCurrentPosition() : mDataSource.getStartPos());
        record.setCid(vodProgram.getSid());
        record.setJson(new com.google.gson.Gson().toJson(vodProgram));
        record.setIspsd(mDataSource.getPlayType());
        record.setUpdateTime(System.currentTimeMillis());
        // A record returned by findHistory is updated in place; a newly built one has no id and is
        // inserted.
        if (record.getId() == null) {
            ServiceLocator.getModelHistoryService(getBaseContext()).insert(record);
        } else {
            ServiceLocator.getModelHistoryService(getBaseContext()).update(record);
        }
    }

    public final void setListener() {
        layoutVideoView.setOnClickListener(this);
        acrionPlay.setOnClickListener(this);
        acrionFullPlay.setOnClickListener(this);
        acrionFavorites.setOnClickListener(this);
        introduction.setOnClickListener(this);
        otherSearch.setOnClickListener(this);

        episodesMenuList.setOnItemListener(new CategoryItemListener(this));
        episodesList.setOnItemListener(new EpisodeItemListener(this));
        // Keeps focus inside the episode area: when the menu loses focus to something other than
        // the episode or recommend lists, it takes focus back.
        episodesMenuList.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && !episodesList.hasFocus() && !recommendList.hasFocus()) {
                episodesMenuList.requestFocus();
            }
        });

        // Focusing the player scrolls the page to the top so the player is fully on screen.
        layoutVideoView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                nestedScrollView.scrollTo(0, 0);
            }
        });

    }

    /**
     * Joins the fields with commas, for example "abc", "1" and "100" give
     * "data=abc,page=1,size=100,pkgid=" followed by AppConfig.packageId. The keyword is not
     * escaped, so a comma inside it would split that field.
     */
    public final String buildSearchParams(String keyword, String page, String size) {
        StringBuffer sb = new StringBuffer();
        String params = sb.append("data=").append(keyword).append(",")
                .append("page=").append(page).append(",")
                .append("size=").append(size).append(",")
                .append("pkgid=").append(AppConfig.packageId)
                .toString();
        return params;
    }

    public final void requestSearch(String data, int page, int size) {
        requestTag = String.valueOf(System.currentTimeMillis());
        // The response or failure goes to PlayerErrorCallback, which receives this activity.
        HttpRequester.request(AppConfig.search, buildSearchParams(data, String.valueOf(page), String.valueOf(size)), requestTag, false, new PlayerErrorCallback(BaseVideoViewActivity14.this));
    }

    public final void showKeyPopup(List<KeyName> programList) {
        // A new content view is inflated on each call and stored in contentView, where
        // parseSearchResponse later looks up the result list.
        contentView = LayoutInflater.from(this).inflate(R.layout.pop_list, null);

        setupParticipleList(contentView, programList);

        final PopupDialog.Builder builder = new PopupDialog.Builder(this);
        builder.setView(contentView);
        builder.setOutsideTouchable(true);
        // 设置透明度
        builder.setBackgroundAlpha(0.5f);
        builder.setFocusable(true);
        builder.setSize(300, 450);
        popupWindow = builder.create();
        // The popup is 300 by 450 and is placed 350 left of and 400 above the bottom-left corner
        // of the other-search button.
        popupWindow.showAsDropDown(otherSearch, -350, -400);
    }

    /**
     * Does nothing for a null view. The key names are shown in a horizontal list with ten-unit
     * spacing and offset decorations.
     */
    public final void setupParticipleList(View view, List<KeyName> programList) {
        if (view != null) {
            RecyclerView participleView = view.findViewById(R.id.participle_recyclerView);
            NonScrollingLayoutManager layoutManager = new NonScrollingLayoutManager(this, this, RecyclerView.HORIZONTAL, 1);
            participleView.setLayoutManager(layoutManager);
            participleView.addItemDecoration(new ItemSpacingDecoration(10, this));
            participleView.addItemDecoration(new ItemOffsetDecoration(10, this));
            ParticipleAdapter adapter = new ParticipleAdapter();
            adapter.setData(programList);
            participleView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * From here to the end, each static method reads one field of the given activity, assigns it
     * and returns the value just stored, or forwards to an instance method.
     */
    public static LinearLayout getLayoutRecommend(BaseVideoViewActivity14 act) {
        return act.layoutRecommend;
    }

    public static List getKeyNames(BaseVideoViewActivity14 act) {
        return act.keyNames;
    }

    public static String getSearchName(BaseVideoViewActivity14 act) {
        return act.searchName;
    }

    public static void callRequestSearch(BaseVideoViewActivity14 act, String data, int page, int size) {
        act.requestSearch(data, page, size);
    }

    /**
     * The presenter stored here is the one onResume calls play on.
     */
    public static ChannelPlayer setPlayerPresenter(BaseVideoViewActivity14 act, ChannelPlayer playerPresenter) {
        act.playerPresenter = playerPresenter;
        return act.playerPresenter;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list are seen
     * through getEpisodes.
     */
    public static List setEpisodes(BaseVideoViewActivity14 act, List episodes) {
        act.episodes = episodes;
        return act.episodes;
    }

    public static TvRecyclerView getEpisodesMenuList(BaseVideoViewActivity14 act) {
        return act.episodesMenuList;
    }

    public static DataSource getDataSource(BaseVideoViewActivity14 act) {
        return act.mDataSource;
    }

    public static int getIndex(BaseVideoViewActivity14 act) {
        return act.mIndex;
    }

    public static int getMaxItems(BaseVideoViewActivity14 act) {
        return act.maxItems;
    }

    public static Handler getHandler(BaseVideoViewActivity14 act) {
        return act.handler;
    }

    /**
     * Changes how dispatchKeyEvent handles the back key.
     */
    public static boolean setFullScreen(BaseVideoViewActivity14 act, boolean isFullScreen) {
        act.isFullScreen = isFullScreen;
        return act.isFullScreen;
    }

    public static boolean isFullScreen(BaseVideoViewActivity14 act) {
        return act.isFullScreen;
    }

    public static AspectFrameLayout getLayoutVideoView(BaseVideoViewActivity14 act) {
        return act.layoutVideoView;
    }

    public static LockableNestedScrollView getNestedScrollView(BaseVideoViewActivity14 act) {
        return act.nestedScrollView;
    }

    public static LinearLayout getLayoutSemuaEpisode(BaseVideoViewActivity14 act) {
        return act.layoutSemuaEpisode;
    }

    /**
     * Read by onResume to skip resuming the presenter.
     */
    public static boolean setResumeSuppressed(BaseVideoViewActivity14 act, boolean resumeSuppressed) {
        act.resumeSuppressed = resumeSuppressed;
        return act.resumeSuppressed;
    }

    public static LoadingCover getLoadingCover(BaseVideoViewActivity14 act) {
        return act.loadingCover;
    }

    public static ChannelPlayer getPlayerPresenter(BaseVideoViewActivity14 act) {
        return act.playerPresenter;
    }

    public static ReceiverGroup getReceiverGroup(BaseVideoViewActivity14 act) {
        return act.mReceiverGroup;
    }

    public static ReceiverGroup setReceiverGroup(BaseVideoViewActivity14 act, ReceiverGroup mReceiverGroup) {
        act.mReceiverGroup = mReceiverGroup;
        return act.mReceiverGroup;
    }

    /**
     * Reports the flag that onDestroy sets before queuing the playback release task.
     */
    public static boolean isActivityDestroyed(BaseVideoViewActivity14 act) {
        return act.destroyed;
    }

    public static KeyEventCover getKeyEventCover(BaseVideoViewActivity14 act) {
        return act.keyEventCover;
    }

    public static ContentInfo getContentInfo(BaseVideoViewActivity14 act) {
        return act.contentInfo;
    }

    /**
     * Sets the detail that selectEpisodeByName searches for episode titles.
     */
    public static ContentInfo setContentInfo(BaseVideoViewActivity14 act, ContentInfo contentInfo) {
        act.contentInfo = contentInfo;
        return contentInfo;
    }

    public static TextView getVideoActors(BaseVideoViewActivity14 act) {
        return act.video_actors;
    }

    public static TextView getVideoIntroduction(BaseVideoViewActivity14 act) {
        return act.video_introduction;
    }

    public static TextView getVideoType(BaseVideoViewActivity14 act) {
        return act.video_type;
    }

    public static MenuEpisodeAdapter getEpisodesMenuAdapter(BaseVideoViewActivity14 act) {
        return act.episodesMenuAdapter;
    }

    public static LinearLayout getLlTag(BaseVideoViewActivity14 act) {
        return act.ll_tag;
    }

    public static TextView getTvPingfen(BaseVideoViewActivity14 act) {
        return act.tv_pingfen;
    }

    public static TextView getTvShijian(BaseVideoViewActivity14 act) {
        return act.tv_shijian;
    }

    public static TextView getTvDiqu(BaseVideoViewActivity14 act) {
        return act.tv_diqu;
    }

    public static TextView getTvLeixing(BaseVideoViewActivity14 act) {
        return act.tv_leixing;
    }

    public static BaseVideoView getVideoView(BaseVideoViewActivity14 act) {
        return act.videoView;
    }

    public static String setShowName(BaseVideoViewActivity14 act, String showName) {
        act.showName = showName;
        return act.showName;
    }

    /**
     * The logo stored here is copied into the program when it is added to favourites.
     */
    public static String setLogo(BaseVideoViewActivity14 act, String logo) {
        act.logo = logo;
        return act.logo;
    }

    public static String getLogo(BaseVideoViewActivity14 act) {
        return act.logo;
    }

    public static VodProgram getVodProgram(BaseVideoViewActivity14 act) {
        return act.vodProgram;
    }

    public static ImageView getLoadingAnimView(BaseVideoViewActivity14 act) {
        return act.loadingAnimView;
    }

    /**
     * Forwards a raw search response to parseSearchResponse, which needs showKeyPopup to have set
     * contentView before it shows any results.
     */
    public static void callParseSearchResponse(BaseVideoViewActivity14 act, String response) {
        act.parseSearchResponse(response);
    }

    public static EpisodeListAdapter getEpisodesAdapter(BaseVideoViewActivity14 act) {
        return act.episodesAdapter;
    }

    public static List getEpisodes(BaseVideoViewActivity14 act) {
        return act.episodes;
    }

    public static CompleteCoverPrimary getCompleteCover(BaseVideoViewActivity14 act) {
        return act.completeCover;
    }

    public static ArrayList getVodBeans(BaseVideoViewActivity14 act) {
        return act.vodBeans;
    }

    public static VodAdapter getRecommendAdapter(BaseVideoViewActivity14 act) {
        return act.recommendAdapter;
    }

    /**
     * Moves the episode menu to the tab holding the episode with this title.
     */
    public static void callSelectEpisodeByName(BaseVideoViewActivity14 act, String key) {
        act.selectEpisodeByName(key);
    }

    public static String setSearchName(BaseVideoViewActivity14 act, String searchName) {
        act.searchName = searchName;
        return act.searchName;
    }

    /**
     * Builds and shows the key name popup anchored to the other-search button.
     */
    public static void callShowKeyPopup(BaseVideoViewActivity14 act, List keyNames) {
        act.showKeyPopup(keyNames);
    }

    /**
     * Replaces the list object itself, so the list created when the field was declared is dropped.
     */
    public static List setKeyNames(BaseVideoViewActivity14 act, List keyNames) {
        act.keyNames = keyNames;
        return act.keyNames;
    }

    /**
     * Sets the text shown in the introduction overlay on its next opening.
     */
    public static String setIntroductionText(BaseVideoViewActivity14 act, String introductionText) {
        act.introductionText = introductionText;
        return act.introductionText;
    }
}

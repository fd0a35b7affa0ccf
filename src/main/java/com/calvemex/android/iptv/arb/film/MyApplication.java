package com.calvemex.android.iptv.arb.film;

import android.app.Application;
import android.text.TextUtils;

import com.ai.jni.JniApi;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tvbus.engine.TVCore;
import com.veldavia.http.model.HomeDataBean;
import com.yby.v10.mercury.tv.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.net.AppConfig;
import app.net.crypto.PrefsHelper;
import app.toast.ToastUtils;
import app.util3.CustomToastStyle;
import cn.tordarel.DLBT.TordarelBT;
import cn.tordarel.utils.common.DbUtil;
import db.service.DbManager;
import tv.bus.model.TVBusEvent;

public class MyApplication extends Application {

    public static MyApplication instance;
    public static JniApi jniApi;
    public static DbUtil db;

    /** Channels watched lately, kept in the prefs under "history_data". */
    public static List<HomeDataBean.ListBean> historyList = new ArrayList<>();
    /** Model of the licence reply (StbAuthModel.data.model). */
    public static String currentCategory;
    public static boolean fromCache;
    public static String currentChannel;
    /** Result of the TVBus engine's "onInited" event (JSON of AuthInfo). */
    public static String currentTitle;
    public static String sourceUrl;
    public static String sourceName;
    public static boolean autoPlay;
    public static boolean liveMode = true;
    public static boolean taskRunning;
    public static boolean paused;
    public static boolean updating;
    public static boolean showHome = true; // the live grid of the home is still to be filled
    public static boolean isDlUrl;
    public static boolean isDebug;

    public ArrayList<String> historyKeys = new ArrayList<>();
    public List<com.live.palyer.model.Model_Classify> classifyList = new ArrayList<>();
    public List<com.live.palyer.model.Model_LiveProgram> liveProgramList = new ArrayList<>();
    public String sourceTag;
    public TVCore tvCore;
    public TordarelBT tordarelBt;
    public String playUrl;
    public boolean ready;
    public long startTime;

    public static MyApplication getInstance() {
        return instance;
    }

    public static synchronized JniApi getJniApi() {
        if (jniApi == null) {
            jniApi = new JniApi();
        }
        return jniApi;
    }

    public static void initJniApi() {
        getJniApi();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppConfig.setServerRoot(getString(R.string.server_root));
        db = new DbUtil(this);
        DbManager.getInstance().init(this);
        ToastUtils.init(this, new CustomToastStyle(this));
        String history = (String) PrefsHelper.get(this, "history_data", "");
        if (!TextUtils.isEmpty(history)) {
            List<HomeDataBean.ListBean> saved = new Gson().fromJson(history, new TypeToken<List<HomeDataBean.ListBean>>() {
            }.getType());
            if (saved != null) {
                historyList.addAll(saved);
            }
        }
    }

    public void initTvCore() {
        if (tvCore != null) {
            return;
        }
        tvCore = new TVCore(this);
        tvCore.setTVListener((event, result) -> {
            if ("onInited".equals(event)) {
                currentTitle = result;
            }
            EventBus.getDefault().post(new TVBusEvent(event, result));
        });
        tvCore.init();
    }

    public TVCore getTvCore() {
        if (tvCore == null) {
            initTvCore();
        }
        return tvCore;
    }

    /** Starts the TVBus engine once (the live list's non-live mode); taskRunning stays set from then on. */
    public void startTask() {
        if (taskRunning) {
            return;
        }
        taskRunning = true;
        initTvCore();
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void markStartTime() {
        startTime = System.currentTimeMillis();
    }

    /** Logs how long the player took from the stream start to the first frame. */
    public void logPlayback(boolean direct) {
        AppConfig.log("play " + (direct ? "direct " : "stream ") + playUrl + " first frame after " + (System.currentTimeMillis() - startTime) + " ms");
    }

    public static class AuthInfo {
        public String auth;

        public String getAuth() {
            return auth;
        }
    }
}

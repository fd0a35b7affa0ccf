/*
 * Settings screen where the user picks a playback engine and a download speed plan from two
 * toggleable TV lists, and opens cache clearing, update check, contact, disclaimer and about
 * pages. onCreate binds the two lists, then runs initViews, setListener and init(), in that order.
 * init() loads the speed plans either from a cached JSON preference or from a network request
 * handled by SpeedPlanCallback, and builds the fixed three-entry player list. The current choice
 * in each list comes from the preference keys default_plan_speed and default_plan_id. Listener
 * objects are constructed with this activity, and static accessors at the end expose its fields
 * and helpers by instance.
 */
package com.calvemex.android.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.tordarel.utils.common.DLString;
import cn.tordarel.utils.common.DbUtil;

import com.calvemex.android.iptv.arb.film.MyApplication;
import com.calvemex.android.model.BTParameter;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.yby.v10.mercury.tv.R;

import app.net.crypto.PrefsHelper;
import app.net.AppConfig;
import app.net.HttpRequester;
import app.net.PlaylistLoader;
import app.player.PlayerDelegate;
import app.data.base.db.PlayerDatabase;
import app.activity.listeners.ClearCacheClickListener;
import app.activity.listeners.DismissDialogClickListener;
import app.activity.listeners.KernelItemClickListener;
import app.activity.listeners.SettingParamAdapter;
import app.activity.listeners.SpeedItemClickListener;
import app.activity.listeners.SpeedPlanCallback;
import app.activity.listeners.UpgradeCallback;
import app.list.adapter.SettingAdapter;
import app.json.GsonHolder;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {
    public MyApplication app;
    public RelativeLayout rl_vod_player, rl_vod_speed, rl_clear,rl_update,rl_contact_us,rl_dasc,rl_vod_about;
    public Context mContext;
    public TvRecyclerView playKernel,playSpeed;
    public TextView tv_vod_player,tv_vod_speed,tv_about_app;
    /**
     * Each holds the list position of the current choice; -1 until the matching list has been
     * filled.
     */
    public int selectedSpeed = -1;
    public int selectedPlayer = -1;
    public SettingAdapter speedAdapter;
    public SettingAdapter kernelAdapter;
    public int selectedIndex = 0;
    /**
     * Holds the three player-engine entries built by initPlayerList, not speed plans;
     * initPlayerList appends to it, so it relies on being called once.
     */
    public List<BTParameter.DlcnfDTO> list = new ArrayList<>();
    public PlayerDatabase db;
    public DbUtil dbUtil;
    public long lastClickTime;
    /**
     * Assigned each time showClearPopup runs; a new popup replaces the old one on every open.
     */
    public PopupWindow clearPopup;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_player);
        mContext = this;
        db = new PlayerDatabase(mContext);
        dbUtil = new DbUtil(mContext);
        // The two lists are looked up before initViews because initViews configures them straight
        // away.
        playSpeed=findViewById(R.id.playSpeed);
        playKernel=findViewById(R.id.playKernel);
        // initViews creates the adapters and text views that init() fills, so it has to run first.
        initViews();
        setListener();
        init();
    }
    @Override
    public void onStart() {
        super.onStart();
        // Assembles an intent for an external speech service that names this package's
        // NullActivity as the behaviour target, and logs that component string.
        Intent sendIntent = new Intent(); sendIntent.setPackage("com.android.sharjeck.aispeech");
        sendIntent.setAction("com.peasun.aispeech.action.start");
        Bundle bundle = new Bundle(); bundle.putString("asr.behavior.activity",  AppConfig.PlayerConfig.packageName+"/NullActivity");
        sendIntent.putExtras(bundle); Log.e("AAAA",AppConfig.PlayerConfig.packageName + "/NullActivity" );
    }
    public final void setListener() {
        playSpeed.setOnItemListener(new SpeedItemClickListener(this));
        playKernel.setOnItemListener(new KernelItemClickListener(this));
    }
    public final void init() {
        app = MyApplication.getInstance();
        loadConfig();
        initPlayerList();
    }
    public void loadConfig() {
        // Cached speed-plan JSON; when there is no cached copy, the plans are fetched from the
        // network instead.
        String json = (String) PrefsHelper.get(app, "BTParameter", "");
        if (json != null && !json.isEmpty()) {
            // The JSON is parsed with the Type supplied by SettingParamAdapter, and the plans are
            // applied straight away.
            BTParameter param = (BTParameter) GsonHolder.getGson().fromJson(json, new SettingParamAdapter(SettingActivity.this).getType());
            applySpeedParameter(param);
        } else {
            // The current time in milliseconds is passed as two request arguments, and the
            // response goes to SpeedPlanCallback.
            String tmp = String.valueOf(System.currentTimeMillis());
            HttpRequester.request(AppConfig.dl_config, tmp, tmp, false, new SpeedPlanCallback(this));
        }
    }
    public final void applySpeedParameter(BTParameter param) {
        try {
            // A null param, a null plan list or an empty plan list leaves the UI unchanged.
            if (param == null || param.getDlcnf() == null || param.getDlcnf().isEmpty()) return;
            // The UI work is posted to the main thread, so this method can be called from any
            // thread.
            runOnUiThread(() -> {
                // This local list of speed plans shadows the field list, which holds the player
                // entries.
                List<BTParameter.DlcnfDTO> list = param.getDlcnf();
                speedAdapter.setDatas(list);
                // A stored value of -1 (the default) means no plan was ever chosen, so the
                // server's default index is used.
                int selectedSpeedIndex = (int) PrefsHelper.get(getBaseContext(), "default_plan_speed", -1);
                if (selectedSpeedIndex == -1) {
                    selectedSpeedIndex = param.getDefaultspeedindex();
                }
                // Scans for the position whose speedindex matches. The last match wins, and no
                // match leaves position 0. For example, speedindex values [0, 2, 5] with a stored
                // 2 give index 1.
                int index = 0;
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).getSpeedindex() == selectedSpeedIndex) {
                        index = j;
                    }
                }
                speedAdapter.setSelectedPosition(index);
                tv_vod_speed.setText(list.get(index).getSpeedtype());
                selectedSpeed = index;
                speedAdapter.notifyDataSetChanged();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public final void applyBtConfig(BTParameter.DlcnfDTO spd) {
        // Does nothing when the BT engine is absent. A connection or speed value of zero or less
        // leaves the engine's current setting as it is.
        if(app.tordarelBt != null) {
            if(spd.getMaxtotalconn() > 0) app.tordarelBt.DLBT_SetMaxTotalConnection(spd.getMaxtotalconn());
            if(spd.getMaxhalfopenconn() > 0) app.tordarelBt.DLBT_SetMaxHalfOpenConnection(spd.getMaxhalfopenconn());
            // A dht value of 0 stops DHT; any other value starts it on DLString.serverPort,
            // narrowed to short.
            if(spd.getDht() == 0) {
                app.tordarelBt.DLBT_DHT_Stop();
            } else {
                app.tordarelBt.DLBT_DHT_Start((short) DLString.serverPort);
            }
            // A udp value of 0 disables UDP transfer; any other value enables it.
            if(spd.getUdp() == 0) {
                app.tordarelBt.DLBT_EnableUDPTransfer(0);
            } else {
                app.tordarelBt.DLBT_EnableUDPTransfer(1);
            }
            if(spd.getDlspeed() > 0) app.tordarelBt.DLBT_SetDownloadSpeedLimit(spd.getDlspeed());
            if(spd.getUpspeed() > 0) app.tordarelBt.DLBT_SetUploadSpeedLimit(spd.getUpspeed());
        }
    }
    public final void initPlayerList() {
        // Positions 0, 1 and 2 are MediaPlayer, IjkPlayer and EXOPlayer, the same numbering
        // applyDefaultPlayer passes to PlayerDelegate.setPlayerType.
        for(int i = 0; i < 3; i++) {
            String name;
            if(i==0){
                name="MediaPlayer";
            }else if(i==1){
                name="IjkPlayer";
            }else{
                name="EXOPlayer";
            }
            BTParameter.DlcnfDTO spd = new BTParameter.DlcnfDTO(name);
            list.add(spd);
        }
        kernelAdapter.setDatas(list);
        // The stored id defaults to 1 (IjkPlayer) and is used directly as a list position, so it
        // must be 0, 1 or 2.
        int selectedSpeedIndex = (int) PrefsHelper.get(getBaseContext(), "default_plan_id", 1);
        tv_vod_player.setText(list.get(selectedSpeedIndex).getSpeedtype());
        kernelAdapter.setSelectedPosition(selectedSpeedIndex);
        kernelAdapter.notifyDataSetChanged();
        selectedPlayer = selectedSpeedIndex;
    }
    public final void initViews() {
        playSpeed.setSpacingWithMargins(20, 20);
        playKernel.setSpacingWithMargins(20, 20);
        // Both adapters get the same 240 argument; they are created here so init() can fill them
        // later.
        speedAdapter = new SettingAdapter(this, 240);
        kernelAdapter = new SettingAdapter(this, 240);
        playSpeed.setAdapter(speedAdapter);
        playKernel.setAdapter(kernelAdapter);
        playSpeed.setSelectedItemAtCentered(true);
        playKernel.setSelectedItemAtCentered(true);
        tv_vod_player = findViewById(R.id.tv_vod_player);
        tv_vod_speed = findViewById(R.id.tv_vod_speed);
        tv_about_app = findViewById(R.id.tv_about_app);
        tv_about_app.setText(getResources().getString(R.string.setting_about)+getResources().getString(R.string.app_name_mercury_tv));

        rl_clear = findViewById(R.id.rl_clear);
        rl_vod_player = findViewById(R.id.rl_vod_player);
        // Initial focus starts on the player row.
        rl_vod_player.requestFocus();
        rl_vod_speed = findViewById(R.id.rl_vod_speed);
        rl_update = findViewById(R.id.rl_update);
        rl_contact_us = findViewById(R.id.rl_contact_us);
        rl_dasc = findViewById(R.id.rl_dasc);
        rl_vod_about = findViewById(R.id.rl_vod_about);

        // All seven rows route to onClick, which dispatches on the view id.
        rl_clear.setOnClickListener(this);
        rl_vod_player.setOnClickListener(this);
        rl_vod_speed.setOnClickListener(this);
        rl_update.setOnClickListener(this);
        rl_contact_us.setOnClickListener(this);
        rl_dasc.setOnClickListener(this);
        rl_vod_about.setOnClickListener(this);

    }

    public final void checkUpdate() {
        // The update result is handled by UpgradeCallback.
        PlaylistLoader.checkUpdate(new UpgradeCallback(this));
    }
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.rl_clear:
                showClearPopup();
                break;
            case R.id.rl_vod_player:
                // Opening one list always hides the other, and pressing the same row again closes
                // its list.
                playSpeed.setVisibility(View.GONE);
                if(playKernel.getVisibility()==View.GONE){
                    playKernel.setVisibility(View.VISIBLE);
                }else{
                    playKernel.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_vod_speed:
                playKernel.setVisibility(View.GONE);
                if(playSpeed.getVisibility()==View.GONE){
                    playSpeed.setVisibility(View.VISIBLE);
                }else{
                    playSpeed.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_update:
                checkUpdate();
                break;
            case R.id.rl_contact_us:
                Intent iu=new Intent(getBaseContext(), ContentUsActivity.class);
                startActivity(iu);
                break;
            case R.id.rl_dasc:
                Intent ib=new Intent(getBaseContext(), DisclaimerActivity.class);
                // This entry point opens DisclaimerActivity with isShow set to false.
                ib.putExtra("isShow", false);
                startActivity(ib);
                break;
            case R.id.rl_vod_about:
                Intent abi=new Intent(getBaseContext(), AboutAppActivity.class);
                startActivity(abi);
                break;
        }
    }
    public final void showClearPopup(){
        LayoutInflater inflater = (LayoutInflater)getSystemService(this.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.p_clear_pop, null);
        WindowManager wm = this.getWindowManager();
        int width;
        int height;
        Display d = wm.getDefaultDisplay();
        Point outSize = new Point();
        wm.getDefaultDisplay().getSize(outSize);
        width = outSize.x;
        height = outSize.y;
        // The final true makes the popup focusable so it takes key events; it is shown centred on
        // the screen.
        clearPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        clearPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
        Button p_eixt_sure = (Button) view.findViewById(R.id.p_eixt_sure);
        Button p_eixt_cancel = (Button) view .findViewById(R.id.p_eixt_cancel);
        // Focus starts on the cancel button, so reaching the confirm button takes a deliberate
        // move.
        p_eixt_cancel.requestFocus();

        // The dismiss and clear actions live in listener objects given this activity; clearPopup
        // is assigned above, before either can run.
        p_eixt_cancel.setOnClickListener(new DismissDialogClickListener(this));
        p_eixt_sure.setOnClickListener(new ClearCacheClickListener(this));

    }
    public final void applyDefaultPlayer() {
        try {
            // Reads the same default_plan_id key as initPlayerList. Ids 0 to 2 pass through
            // unchanged and any other value falls back to 1. Exceptions, such as a stored value
            // that fails the int cast, are printed and otherwise ignored.
            int playerIndex=(int)PrefsHelper.get(getBaseContext(), "default_plan_id", 1);
            switch (playerIndex){
                case 0:
                    PlayerDelegate.setPlayerType(0);
                    break;
                case 1:
                    PlayerDelegate.setPlayerType(1);
                    break;
                case 2:
                    PlayerDelegate.setPlayerType(2);
                    break;
                default:
                    PlayerDelegate.setPlayerType(1);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static pass-through helpers: each one reads, writes or calls the same-named member of the
     * given instance, with no checks.
     */
    public static Context getActivityContext(SettingActivity a) {
        return a.mContext;
    }

    public static MyApplication getApp(SettingActivity a) {
        return a.app;
    }

    public static PlayerDatabase getDb(SettingActivity a) {
        return a.db;
    }

    public static DbUtil getDbUtil(SettingActivity a) {
        return a.dbUtil;
    }

    public static PopupWindow getClearPopup(SettingActivity a) {
        return a.clearPopup;
    }

    public static long getLastClickTime(SettingActivity a) {
        return a.lastClickTime;
    }

    public static void setLastClickTime(SettingActivity a, long time) {
        a.lastClickTime = time;
    }

    public static SettingAdapter getKernelAdapter(SettingActivity a) {
        return a.kernelAdapter;
    }

    public static SettingAdapter getSpeedAdapter(SettingActivity a) {
        return a.speedAdapter;
    }

    public static TextView getTvVodPlayer(SettingActivity a) {
        return a.tv_vod_player;
    }

    public static TextView getTvVodSpeed(SettingActivity a) {
        return a.tv_vod_speed;
    }

    public static void applyParameter(SettingActivity a, BTParameter param) {
        a.applySpeedParameter(param);
    }

    public static void callApplyBtConfig(SettingActivity a, BTParameter.DlcnfDTO spd) {
        a.applyBtConfig(spd);
    }

    public static void callApplyDefaultPlayer(SettingActivity a) {
        a.applyDefaultPlayer();
    }
}

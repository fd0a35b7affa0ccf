/*
 * Settings screen for choosing between the yingjie and ruanjie code types. init() reads the stored
 * code type from SettingsStore, binds the views, attaches three click listeners that are given
 * this activity, and draws the initial state with updateCodeView. The registered flag only
 * controls whether the two option rows are visible. Static accessors let other code change the
 * code type and the flag, then redraw.
 */
package com.calvemex.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yby.v10.mercury.tv.R;

import app.net.AppConfig;
import app.activity.listeners.ShipinsetToggleClickListener;
import app.activity.listeners.ShipinsetYingjieClickListener;
import app.activity.listeners.ShipinsetRuanjieClickListener;
import com.tv.app.settings.video.store.SettingsStore;

public class ShipinsetActivity extends Activity {
    public Context mContext;
    public RelativeLayout rl_shipin,rl_yingjie,rl_ruanjie;
    public TextView tv_jiema;
    public String codeType;
    /**
     * Starts false, so the two option rows are hidden when the screen first opens.
     */
    public boolean registered=false;
    public View duihao_ying,duihao_ruan;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipinset);
        mContext = this;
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

    public final void init() {
        // Read before the views are bound, because updateCodeView draws from this field.
        codeType = SettingsStore.readCodeType(ShipinsetActivity.this);
        rl_shipin=findViewById(R.id.rl_shipin);
        rl_yingjie=findViewById(R.id.rl_yingjie);
        rl_ruanjie=findViewById(R.id.rl_ruanjie);
        tv_jiema=findViewById(R.id.tv_jiema);
        duihao_ying=findViewById(R.id.duihao_ying);
        duihao_ruan=findViewById(R.id.duihao_ruan);
        rl_shipin.setOnClickListener(new ShipinsetToggleClickListener(this));
        rl_yingjie.setOnClickListener(new ShipinsetYingjieClickListener(this));
        rl_ruanjie.setOnClickListener(new ShipinsetRuanjieClickListener(this));
        // Draws the initial state from the field values that were just read.
        updateCodeView(codeType, registered);



    }
    /**
     * The label and check mark follow the codeType field, not the argument of the same name, so a
     * caller choosing a new type sets the field first (for example through setCodeType) and then
     * redraws. Only "yingjie" selects the yingjie state; any other value, including null, selects
     * ruanjie.
     */
    public final void updateCodeView(String codeType, boolean registered) {
        // When registered is true both option rows are shown, and when false both are hidden; the
        // label and check-mark logic is the same in both branches.
        if (registered) {
            rl_yingjie.setVisibility(View.VISIBLE);
            rl_ruanjie.setVisibility(View.VISIBLE);
            if ("yingjie".equals(this.codeType)) {
                tv_jiema.setText(R.string.yingjiema);
                duihao_ying.setVisibility(View.VISIBLE);
                duihao_ruan.setVisibility(View.GONE);
            } else {
                tv_jiema.setText(R.string.ruanjiema);
                duihao_ruan.setVisibility(View.VISIBLE);
                duihao_ying.setVisibility(View.GONE);
            }
        } else {
            rl_yingjie.setVisibility(View.GONE);
            rl_ruanjie.setVisibility(View.GONE);
            if("yingjie".equals(this.codeType)) {
                tv_jiema.setText(R.string.yingjiema);
                duihao_ying.setVisibility(View.VISIBLE);
                duihao_ruan.setVisibility(View.GONE);
            }else{
                tv_jiema.setText(R.string.ruanjiema);
                duihao_ruan.setVisibility(View.VISIBLE);
                duihao_ying.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Static pass-through helpers that read, write or call the matching member of the given
     * instance.
     */
    public static Context getActivityContext(ShipinsetActivity a) {
        return a.mContext;
    }

    public static boolean getRegistered(ShipinsetActivity a) {
        return a.registered;
    }

    public static void setRegistered(ShipinsetActivity a, boolean registered) {
        a.registered = registered;
    }

    public static String getCodeType(ShipinsetActivity a) {
        return a.codeType;
    }

    public static void setCodeType(ShipinsetActivity a, String codeType) {
        a.codeType = codeType;
    }

    public static void callUpdateCodeView(ShipinsetActivity a, String codeType, boolean registered) {
        a.updateCodeView(codeType, registered);
    }
}

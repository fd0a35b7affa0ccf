/*
 * Shows up to 60 watch-history entries in a GridView through a CollectAdapter, offers a bottom
 * popup to confirm deleting one, and starts one of two player activities for a chosen program. The
 * list and historyItems fields are shared with the listener classes through static getters, and
 * each listener is given this activity. loadHistory fills the list in place after the adapter is
 * attached, so the adapter and the listeners hold the same list object.
 */
package com.calvemex.android.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ev.player.model.Model_history;
import com.ev.player.model.VodProgram;
import com.calvemex.android.newhome.model.ItemEntryBean;
import com.calvemex.android.player.BaseVideoViewActivity;
import com.calvemex.android.player.BaseVideoViewActivity14;
import com.yby.v10.mercury.tv.R;

import app.net.AppConfig;
import db.service.ServiceLocator;
import app.home.adapter.CollectAdapter;
import app.activity.listeners.HistoryDeleteClickListener;
import app.activity.listeners.History3ItemClickListener;
import app.activity.listeners.History3ItemLongClickListener;
import app.activity.listeners.HistoryProgramAdapter;
import app.activity.listeners.PopupDismissClickListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class History3Activity extends Activity{
    public GridView historyGrid;
    public Context mContext;
    public TextView tv_his_null;
    public ImageView iv_his_null;
    /**
     * Created once per activity; loadHistory appends to it instead of replacing it.
     */
    public List<ItemEntryBean> list = new ArrayList<>();
    /**
     * Replaced by loadHistory with the service result. The entries in list are built from its
     * first 60 records, so for indexes below 60 the same index refers to the same record in both.
     */
    public List<Model_history> historyItems = new ArrayList<>();
    public LinearLayout ll_vEmptyLay;
    public CollectAdapter adapter;

    public static Context getContext(History3Activity history3Activity) {
        return history3Activity.mContext;
    }

    public static List<Model_history> getHistoryItems(History3Activity history3Activity) {
        return history3Activity.historyItems;
    }

    public static List<ItemEntryBean> getList(History3Activity history3Activity) {
        return history3Activity.list;
    }

    public static CollectAdapter getAdapter(History3Activity history3Activity) {
        return history3Activity.adapter;
    }

    /**
     * Each record's JSON is parsed into a VodProgram using the type from HistoryProgramAdapter,
     * then copied into an ItemEntryBean with type 0. If Integer.valueOf cannot parse a sid, the
     * exception is printed and the loop stops. Items already added stay in the list without a
     * notifyDataSetChanged call. With 0 records, ll_vEmptyLay is shown instead.
     */
    public final void loadHistory(){
        try {
        adapter = new CollectAdapter(this,list);
        historyGrid.setAdapter(adapter);
        historyItems = ServiceLocator.getModelHistoryService(getBaseContext()).findAllHistory();
        if(historyItems.size()>0) {
            ll_vEmptyLay.setVisibility(View.GONE);
            for( int i = 0; i< historyItems.size() && i < 60; i++) {
                ItemEntryBean data = new ItemEntryBean();
                String json  = historyItems.get(i).getJson();
                VodProgram program = (VodProgram) new Gson().fromJson( json,new HistoryProgramAdapter(this).getType() );
                data.setTitleType(1);
                data.setTitle(program.getName());
                data.setLogo(program.getLogo());
                data.setSid(Integer.valueOf(program.getSid()));
                data.setName(program.getName());
                data.setLanguage(program.getLanguage());
                data.setType(0);
                list.add(data);
            }
            adapter.notifyDataSetChanged();
        }else {
            ll_vEmptyLay.setVisibility(View.VISIBLE);
        }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @SuppressLint("StringFormatInvalid")
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.histroy3_activity);
        // Must be set before showDeleteDialog and playProgram, which inflate layouts and start
        // activities through it; the listeners read it through getContext.
        mContext = this;
        historyGrid = findViewById(R.id.recycler_his);
        ll_vEmptyLay = findViewById(R.id.ll_vEmptyLay);
        iv_his_null = findViewById(R.id.iv_his_null);
        tv_his_null = findViewById(R.id.tv_his_null);
        historyGrid.setOnItemClickListener(new History3ItemClickListener(this));

        loadHistory();

        historyGrid.setOnItemLongClickListener(new History3ItemLongClickListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        Intent intent=new Intent();
        intent.setPackage("com.android.sharjeck.aispeech");
        intent.setAction("com.peasun.aispeech.action.start");
        Bundle bundle=new Bundle();
        bundle.putString("asr.behavior.activity", AppConfig.PlayerConfig.packageName +"/NullActivity");
        intent .putExtras(bundle);
        Log.e("AAAA",AppConfig.PlayerConfig.packageName +"/NullActivity");
    }

    /**
     * Static entry point that lets the listener classes open the dialog for a given position and
     * list.
     */
    public static void showDeleteDialog (final History3Activity history3Activity, final int position, final List<ItemEntryBean> list) {
        history3Activity.showDeleteDialog(position,list);
    }

    /**
     * Each call builds a new PopupWindow that fills the width, wraps its content height, and is
     * shown at the bottom. The submit listener is given the list, the position and this popup,
     * while the cancel listener is given only the activity and the popup. Any exception is
     * printed.
     */
    public final void showDeleteDialog(final int position, final List<ItemEntryBean> list){
        try {
            View myview = LayoutInflater.from(mContext).inflate(R.layout.delete_dialog,null);

            PopupWindow popupWindow = new PopupWindow(myview,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
            Button submitButton = (Button)myview.findViewById(R.id.dialog_submit);
            Button cancelButton = (Button)myview.findViewById(R.id.dialog_cancel);
            submitButton.setOnClickListener(new HistoryDeleteClickListener(this, list, position, popupWindow));
            cancelButton.setOnClickListener(new PopupDismissClickListener(this,popupWindow));

            TextView tv = myview.findViewById(R.id.text_content);
            tv.setText(mContext.getResources().getString(R.string.txt_favo_delete_title));

            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.showAtLocation(myview,Gravity.BOTTOM,0,0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds a VodProgram from the separate fields and starts a player with it as intent_param1.
     * isauto equal to "1" selects BaseVideoViewActivity14; any other value, null included, selects
     * BaseVideoViewActivity. Because the check is written as "1".equals, a null isauto causes no
     * exception. A sid of 42 is stored as the string "42". Both branches put isAuto as "0".
     */
    public void playProgram(String language, int  sid, String logo, String name, String isdspwd, String  isauto) {
        VodProgram program = new VodProgram();
        program.setLanguage(language);
        program.setSid(sid + "");
        program.setLogo(logo);
        program.setName(name);
        program.setIsdspwd(isdspwd);
        if ("1".equals(isauto)) {
            Intent intent =  new Intent(mContext, BaseVideoViewActivity14.class);
            intent.putExtra("intent_param1", program);
            intent.putExtra("isAuto", "0");

            mContext.startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, BaseVideoViewActivity.class);
            intent.putExtra("intent_param1", program);
            intent.putExtra("isAuto", "0");
            mContext.startActivity(intent);
        }
    }
}

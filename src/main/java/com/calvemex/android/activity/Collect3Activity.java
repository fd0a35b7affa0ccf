package com.calvemex.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import com.ev.player.model.VodProgram;
import com.calvemex.android.newhome.model.ItemEntryBean;
import com.calvemex.android.player.BaseVideoViewActivity;
import com.calvemex.android.player.BaseVideoViewActivity14;
import com.yby.v10.mercury.tv.R;

import db.service.ServiceLocator;
import app.home.adapter.CollectGridAdapter;
import app.activity.listeners.CollectDeleteClickListener;
import app.activity.listeners.CollectItemClickListener;
import app.activity.listeners.CollectItemLongClickListener;
import app.activity.listeners.PopupDismissListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏（V10 首页的收藏按钮）：与 History3Activity 同样的格子，数据来自收藏的点播节目
 */
public class Collect3Activity extends Activity {
    public GridView collectGrid;
    public Context mContext;
    public TextView tv_his_null;
    public ImageView iv_his_null;
    public List<ItemEntryBean> items = new ArrayList<>();
    public LinearLayout ll_vEmptyLay;
    public CollectGridAdapter adapter;

    public static Context getContext(Collect3Activity activity) {
        return activity.mContext;
    }

    public static List<ItemEntryBean> getItems(Collect3Activity activity) {
        return activity.items;
    }

    public static CollectGridAdapter getAdapter(Collect3Activity activity) {
        return activity.adapter;
    }

    public static void showDeletePopup(Collect3Activity activity, int position, List<ItemEntryBean> list) {
        activity.showDeleteDialog(position, list);
    }

    public final void loadCollect() {
        try {
            items.clear();
            adapter = new CollectGridAdapter(this, items);
            collectGrid.setAdapter(adapter);
            List<VodProgram> programs = ServiceLocator.getVodProgramService(getBaseContext()).loadAll(VodProgram.class);
            if (programs != null && programs.size() > 0) {
                ll_vEmptyLay.setVisibility(View.GONE);
                for (VodProgram program : programs) {
                    ItemEntryBean data = new ItemEntryBean();
                    data.setTitleType(2);
                    data.setTitle(program.getName());
                    data.setLogo(program.getLogo());
                    data.setSid(Integer.valueOf(program.getSid()));
                    data.setName(program.getName());
                    data.setLanguage(program.getLanguage());
                    data.setIsdspwd(program.getIsdspwd());
                    data.setFrom(program.getFrom());
                    items.add(data);
                }
                adapter.notifyDataSetChanged();
            } else {
                ll_vEmptyLay.setVisibility(View.VISIBLE);
                iv_his_null.setImageResource(R.drawable.collect_empty);
                tv_his_null.setText(getResources().getString(R.string.home_collect_empty));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.histroy3_activity);
        mContext = this;
        collectGrid = findViewById(R.id.recycler_his);
        ll_vEmptyLay = findViewById(R.id.ll_vEmptyLay);
        iv_his_null = findViewById(R.id.iv_his_null);
        tv_his_null = findViewById(R.id.tv_his_null);
        collectGrid.setOnItemClickListener(new CollectItemClickListener(this));
        collectGrid.setOnItemLongClickListener(new CollectItemLongClickListener(this));
        loadCollect();
    }

    public final void showDeleteDialog(int position, List<ItemEntryBean> list) {
        try {
            View myview = LayoutInflater.from(mContext).inflate(R.layout.delete_dialog, null);
            PopupWindow popupWindow = new PopupWindow(myview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            Button submitButton = myview.findViewById(R.id.dialog_submit);
            Button cancelButton = myview.findViewById(R.id.dialog_cancel);
            submitButton.setOnClickListener(new CollectDeleteClickListener(this, list, position, popupWindow));
            cancelButton.setOnClickListener(new PopupDismissListener(this, popupWindow));
            TextView tv = myview.findViewById(R.id.text_content);
            tv.setText(mContext.getResources().getString(R.string.txt_favo_delete_title));
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.showAtLocation(myview, Gravity.BOTTOM, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openChannel(String language, int sid, String logo, String name, String isdspwd, String from) {
        VodProgram program = new VodProgram();
        program.setLanguage(language);
        program.setSid(sid + "");
        program.setLogo(logo);
        program.setName(name);
        program.setIsdspwd(isdspwd);
        program.setFrom(from);
        Intent intent = new Intent(mContext, "1".equals(from) ? BaseVideoViewActivity14.class : BaseVideoViewActivity.class);
        intent.putExtra("intent_param1", program);
        intent.putExtra("isAuto", "0");
        mContext.startActivity(intent);
    }
}

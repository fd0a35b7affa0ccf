package com.calvemex.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ev.player.model.VodProgram;
import com.calvemex.android.newhome.model.ItemEntryBean;
import com.yby.v10.mercury.tv.R;

import db.service.ServiceLocator;
import app.home.adapter.VideoListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏（动态首页的收藏按钮）：History2Activity 的布局与适配器，数据来自收藏的点播节目（titleType 2）
 */
public class CollectActivity extends AppCompatActivity implements VideoListAdapter.OnItemRemovedListener {

    public VideoListAdapter adapter;

    public RecyclerView recyclerView;

    public int itemBackground = R.drawable.item_white_boader_line;

    public LinearLayout ll_vEmptyLay;

    public TextView tv_his_null;

    public ImageView iv_his_null;

    public final void loadCollect() {
        try {
            List<ItemEntryBean> list = new ArrayList<>();
            adapter = new VideoListAdapter(list, this, this, itemBackground);
            recyclerView.setAdapter(adapter);
            adapter.setLongPressEnabled(true);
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
                    list.add(data);
                }
                adapter.notifyDataSetChanged();
            } else {
                showEmpty();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showEmpty() {
        ll_vEmptyLay.setVisibility(View.VISIBLE);
        iv_his_null.setImageResource(R.drawable.collect_empty);
        tv_his_null.setText(getResources().getString(R.string.home_collect_empty));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.histroy2_activity);
        recyclerView = findViewById(R.id.recycler_his);
        ll_vEmptyLay = findViewById(R.id.ll_vEmptyLay);
        iv_his_null = findViewById(R.id.iv_his_null);
        tv_his_null = findViewById(R.id.tv_his_null);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 6));
        recyclerView.setItemAnimator(null);
        loadCollect();
    }

    @Override
    public void onItemRemoved(int position, int type) {
        try {
            if (adapter.getItemList().size() == 0) {
                showEmpty();
            } else if (position == 0) {
                recyclerView.getChildAt(0).requestFocus();
            } else {
                recyclerView.getChildAt(position - 1).requestFocus();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Shows up to 60 watch-history entries in a six-column RecyclerView. Each stored record's JSON is
 * turned into a VodProgram and then into an ItemEntryBean for VideoListAdapter. The adapter is
 * created over an empty list that is filled afterwards, so notifyDataSetChanged is what makes the
 * rows appear. As the adapter's removal listener, the activity moves focus to a neighbouring cell
 * after a removal, or shows an empty-state image and text chosen by the removal type.
 */
package com.calvemex.android.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ev.player.model.Model_history;
import com.ev.player.model.VodProgram;
import com.calvemex.android.newhome.model.ItemEntryBean;
import com.yby.v10.mercury.tv.R;

import db.service.ServiceLocator;
import app.home.adapter.VideoListAdapter;
import app.activity.listeners.HistoryAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class History2Activity extends AppCompatActivity implements VideoListAdapter.OnItemRemovedListener {


    public VideoListAdapter adapter;

    public RecyclerView  recyclerView;

    /**
     * Drawable handed to the adapter as the background for its items.
     */
    public int  itemBackground  = R.drawable.item_white_boader_line;

    public LinearLayout ll_vEmptyLay;

    public TextView tv_his_null;

    public ImageView iv_his_null;

    /**
     * Builds the display list from the history service, in the order the service returns it. For
     * example, 75 stored records give 60 items (records 0 to 59), while 0 records show
     * ll_vEmptyLay instead. Any exception, including a sid that Integer.valueOf cannot parse, is
     * printed and ends the loop. Items added before it stay in the list, but notifyDataSetChanged
     * is not called.
     */
    public final void loadHistory(){
        try {
        List<ItemEntryBean> list = new ArrayList<>();
        adapter = new VideoListAdapter(list,this,this,itemBackground);
        recyclerView.setAdapter(adapter);
        adapter.setLongPressEnabled(true);
        List<Model_history> historyItems = ServiceLocator.getModelHistoryService(getBaseContext()).findAllHistory();
        if(historyItems.size()>0) {
            ll_vEmptyLay.setVisibility(View.GONE);
            for(int i = 0; i< historyItems.size() && i < 60; i++) {
                ItemEntryBean data = new ItemEntryBean();
                String json  = historyItems.get(i).getJson();
                // The target type comes from HistoryAdapter, and the parsed result is cast to
                // VodProgram.
                VodProgram program = (VodProgram) new Gson().fromJson( json,new HistoryAdapter(this).getType() );
                data.setTitleType(1);
                data.setTitle(program.getName());
                data.setLogo(program.getLogo());
                data.setSid(Integer.valueOf(program.getSid()));
                data.setName(program.getName());
                data.setLanguage(program.getLanguage());
                // Each item gets the value held in the adapter's history_item_type field.
                data.setType(adapter.history_item_type);
                list.add(data);
            }
            adapter.notifyDataSetChanged();
        }else {
            ll_vEmptyLay.setVisibility(View.VISIBLE);
        }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    @SuppressLint("StringFormatInvalid")
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.histroy2_activity);
        recyclerView = findViewById(R.id.recycler_his);
        ll_vEmptyLay = findViewById(R.id.ll_vEmptyLay);
        iv_his_null = findViewById(R.id.iv_his_null);
        tv_his_null = findViewById(R.id.tv_his_null);
        // Six cells per row. Item animations are turned off just below.
        GridLayoutManager manager = new GridLayoutManager(this, 6);//GridLayoutManager
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(null);
        loadHistory();
    }

    @Override
    public void onItemRemoved(int position,int type) {
        switch (type) {
            case 1:
                try {
                    if (adapter.getItemList().size() == 0) {
                        ll_vEmptyLay.setVisibility(View.VISIBLE);
                        iv_his_null.setImageResource(R.drawable.recent_play);
                        tv_his_null.setText(getResources().getString(R.string.home_recent_play_empty));
                    } else {
                        if(adapter.getItemList().size()>1){
                            if(position == 0) {
                                recyclerView.getChildAt(position+1).requestFocus();
                                break;
                            }
                        }
                        recyclerView.getChildAt(position-1).requestFocus();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                if (adapter.getItemList().size() == 0 ) {
                    ll_vEmptyLay.setVisibility(View.VISIBLE);
                    iv_his_null.setImageResource(R.drawable.collect_empty);
                    tv_his_null.setText(getResources().getString(R.string.home_collect_empty));
                } else {
                    if(adapter.getItemList().size()>1){
                        if(position == 0) {
                            recyclerView.getChildAt(position+1).requestFocus();
                            break;
                        }
                    }
                    recyclerView.getChildAt(position-1).requestFocus();
                }} catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
        }
    }
}

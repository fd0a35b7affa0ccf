/*
 * Lists the stored watch-history records in a ListView next to an image view. It wires item,
 * long-click and selection listeners plus the HistoryClearClickListener, HistoryCloseClickListener
 * and HistoryClickListener, which live in other classes. onCreate loads the records and the Glide
 * request options before building the views. onResume re-reads the records, rebuilds the adapter,
 * and switches between the list and the empty-state layout. The listeners reach the activity
 * through the static helpers.
 */
package com.calvemex.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ev.player.model.Model_history;
import com.yby.v10.mercury.tv.R;

import db.service.ServiceLocator;
import app.activity.listeners.ClickEnableTimer;
import app.activity.listeners.HistoryClearClickListener;
import app.activity.listeners.HistoryClickListener;
import app.activity.listeners.HistoryCloseClickListener;
import app.activity.listeners.HistoryItemClickListener;
import app.activity.listeners.HistoryItemLongClickListener;
import app.activity.listeners.HistoryItemSelectedListener;
import core.vod.view.list.adapter.HistoryRecordAdapter;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class HistoryActivity extends Activity {

    public HistoryRecordAdapter adapter;

    /**
     * Glide options for the history image. pic_loading serves as both the placeholder and the
     * error image, with center crop and DATA disk caching, which keeps the fetched source data.
     * Exposed through getRequestOptions.
     */
    public RequestOptions requestOptions;

    public ListView listView;

    public ImageView historyImage;

    public List<Model_history> historyItems;

    /**
     * Holds the timer from the most recent startTimer call; each call replaces the reference.
     */
    public CountDownTimer countDownTimer;

    /**
     * These three listeners are created with the activity at construction and attached in
     * initViews.
     */
    public AdapterView.OnItemClickListener itemClickListener = new HistoryItemClickListener(this);

    public AdapterView.OnItemLongClickListener itemLongClickListener = new HistoryItemLongClickListener(this);

    public AdapterView.OnItemSelectedListener itemSelectedListener = new HistoryItemSelectedListener(this);

    public TextView tv_shanchuyijian;
    public LinearLayout ll_vEmptyLay;
    public LinearLayout homeLine;
    public LinearLayout hotLine;

    public static void refreshListFor(HistoryActivity activity) {
        activity.refreshList();
    }

    public static void startTimerFor(HistoryActivity activity) {
        activity.startTimer();
    }

    public static ImageView getHistoryImage(HistoryActivity activity) {
        return activity.historyImage;
    }

    public static RequestOptions getRequestOptions(HistoryActivity activity) {
        return activity.requestOptions;
    }

    /**
     * Must run after loadData, because the adapter is built from historyItems. It also finds
     * historyImage, tv_shanchuyijian and ll_vEmptyLay, which refreshList needs later.
     */
    public final void initViews(){
        ll_vEmptyLay = findViewById(R.id.ll_vEmptyLay);

        listView = findViewById(R.id.history_list);


        adapter = new HistoryRecordAdapter(this,historyItems);

        historyImage =findViewById(R.id.history_img);
        listView.setAdapter(adapter);
        listView.setOnItemSelectedListener(itemSelectedListener);
        listView.setOnItemLongClickListener(itemLongClickListener);
        listView.setOnItemClickListener(itemClickListener);

        homeLine = findViewById(R.id.his_homeLine);
        tv_shanchuyijian =  findViewById(R.id.tv_shanchuyijian);
        tv_shanchuyijian.setOnClickListener(new HistoryClearClickListener(this));
        homeLine.setOnClickListener(new HistoryCloseClickListener(this));

        hotLine = findViewById(R.id.his_hotLine);
        hotLine.setOnClickListener(new HistoryClickListener(this));
        listView.requestFocus();
    }

    public final void loadData(){
        historyItems  = ServiceLocator.getModelHistoryService(getBaseContext()).loadAll(Model_history.class);
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.pic_loading)
                .error(R.drawable.pic_loading)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.DATA);
    }

    /**
     * Re-reads every history record and installs a new adapter each time. With 0 records, the
     * image and tv_shanchuyijian are hidden and ll_vEmptyLay is shown; with one or more records,
     * the reverse. Requires initViews to have run.
     */
    public final void refreshList() {
        historyItems  = ServiceLocator.getModelHistoryService(getBaseContext()).loadAll(Model_history.class);
        if(historyItems.size()==0) {
            historyImage.setVisibility(View.GONE);
            tv_shanchuyijian.setVisibility(View.GONE);
            ll_vEmptyLay.setVisibility(View.VISIBLE);
        } else {
            ll_vEmptyLay.setVisibility(View.GONE);
            historyImage.setVisibility(View.VISIBLE);
            tv_shanchuyijian.setVisibility(View.VISIBLE);
        }
        adapter = new HistoryRecordAdapter(HistoryActivity.this,historyItems);
        listView.setAdapter(adapter);
    }

    public final void  startTimer() {
        // Built with two 500L arguments and started immediately.
        countDownTimer = new ClickEnableTimer(this,500L,500L);
        countDownTimer.start();
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        loadData();
        initViews();
    }

    @Override
    public void onResume() {
        // Also runs right after onCreate on first start, so the records are read twice at that
        // point. The refresh happens before super.onResume.
        refreshList();
        super.onResume();
    }
}

/*
 * Shows the saved favorite programs in a grid, opens the player for a tapped program, and hosts a
 * full-screen popup for confirming a delete. Programs are read from the VOD program service in
 * onCreate and read again in onResume, and each reload installs a new adapter. The long-click and
 * button listeners live in other classes. They reach this activity's fields through the static
 * getters, setters and forwarders.
 */
package com.calvemex.android.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ev.player.model.VodProgram;
import com.calvemex.android.player.BaseVideoViewActivity;
import com.yby.v10.mercury.tv.R;

import app.net.AppConfig;
import db.service.ServiceLocator;
import app.activity.listeners.FavoriteClickListener;
import app.activity.listeners.FavoriteItemLongClickListener;
import core.vod.view.list.adapter.VodProgramAdapter;

import java.util.List;

public class FavoriteActivity extends Activity {

    /**
     * Current favorites. loadFavorites and reloadList reassign it, and ProgramClickListener
     * indexes it by grid position, so it has to be the same list the current adapter was built
     * from.
     */
    public List<VodProgram> programs;

    public  Context mContext;

    public GridView favoriteGrid;

    public  VodProgramAdapter adapter;

    /**
     * Created together with this activity, before onCreate runs, and attached to the grid in
     * initGridView.
     */
    public final AdapterView.OnItemLongClickListener longClickListener = new FavoriteItemLongClickListener(this  );

    /**
     * Written through the static setPendingTitle and read through getPendingTitle, so the listener
     * classes can store and read it.
     */
    public String pendingTitle = "";

    public PopupWindow popupWindow;

    public Button submitButton, cancelButton;

    /**
     * One listener shared by both the submit button and the cancel button of the delete popup.
     */
    public final View.OnClickListener clickListener = new FavoriteClickListener(this);

    public static String getPendingTitle(FavoriteActivity activity) {
        return activity.pendingTitle;
    }

    /**
     * This and the other static helpers simply forward to the instance member; they add no logic.
     */
    public static void showDeleteDialogFor(FavoriteActivity activity) {
        activity.showDeleteDialog();
    }

    public static Context getContext(FavoriteActivity activity) {
        return activity.mContext;
    }

    public static PopupWindow getPopupWindow(FavoriteActivity activity) {
        return activity.popupWindow;
    }

    public static Button getSubmitButton(FavoriteActivity activity) {
        return activity.submitButton;
    }

    public static void reloadListFor(FavoriteActivity activity) {
        activity.reloadList();
    }


    /**
     * Needs the content view to be set and programs to be loaded, because the grid is found by id
     * and the adapter is built from programs. That is why onCreate calls loadFavorites first.
     */
    public final void initGridView () {
        favoriteGrid = findViewById(R.id.favorite_list);
        adapter = new VodProgramAdapter(mContext,programs);
        favoriteGrid.setAdapter(adapter);
        favoriteGrid.setOnItemClickListener(new ProgramClickListener());
        favoriteGrid.setOnItemLongClickListener(longClickListener);
    }

    @SuppressLint("NewApi")
    public final void showDeleteDialog(){
        try {
        View myview = LayoutInflater.from(mContext).inflate(R.layout.delete_dialog,null);
        submitButton = (Button)myview.findViewById(R.id.dialog_submit);
        cancelButton = (Button)myview.findViewById(R.id.dialog_cancel);
        submitButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
        TextView tv = myview.findViewById(R.id.text_content);
        tv.setText(getResources().getString(R.string.txt_favo_delete_title));
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int width = point.x; //窗口的宽度 = 屏幕的宽度
        int height = point.y; //窗口的高度 = 屏幕的高度
        // The final true makes the popup focusable, so key events go to its buttons rather than to
        // the grid behind it.
        popupWindow = new PopupWindow(myview,width, height, true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(myview, 0, 0);
        popupWindow.setOutsideTouchable(false);
        } catch (Exception e) {
          e.printStackTrace();
        }
    }


    public final void loadFavorites() {
        programs = ServiceLocator.getVodProgramService(getBaseContext()).loadAll(VodProgram.class);
    }

    /**
     * Re-reads every stored program and installs a fresh adapter, so a deletion shows up in the
     * grid. favoriteGrid must already have been set by initGridView.
     */
    public final void reloadList(){
        programs = ServiceLocator.getVodProgramService(getBaseContext()).loadAll(VodProgram.class);
        adapter = new VodProgramAdapter(mContext,programs);
        favoriteGrid.setAdapter(adapter);
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        // Set before loadFavorites and initGridView, because the adapter is constructed with it.
        mContext =this;
        loadFavorites();
        initGridView();
    }

    @Override
    public void onResume() {
        // Also runs right after onCreate on first start, so the favorites are read twice at that
        // point. The reload happens before super.onResume.
        reloadList();
        super.onResume();
    }


    @Override
    public void onStart() {
        super.onStart();
        Intent intent=new Intent();
        intent.setPackage("com.android.sharjeck.aispeech");
        intent.setAction("com.peasun.aispeech.action.start");
        Bundle bundle=new Bundle();
        bundle.putString("asr.behavior.activity",AppConfig.PlayerConfig.packageName+"/NullActivity");
        intent .putExtras(bundle);
        Log.e("AAAA",AppConfig.PlayerConfig.packageName+"/NullActivity");
    }

    public static String setPendingTitle(FavoriteActivity activity, String title) {
        activity.pendingTitle = title;
        return title;
    }

    public static PopupWindow setPopupWindow(FavoriteActivity activity, PopupWindow window) {
        activity.popupWindow = window;
        return window;
    }

    /**
     * Starts BaseVideoViewActivity with the VodProgram at the clicked index of programs as
     * intent_param1. The index lines up because programs and the adapter are always replaced
     * together once the grid exists.
     */
    private class ProgramClickListener  implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            VodProgram f = programs.get(i);
            Intent intent = new Intent(FavoriteActivity.getContext(FavoriteActivity.this), BaseVideoViewActivity.class);
            intent.putExtra("intent_param1", f);
            FavoriteActivity.getContext(FavoriteActivity.this).startActivity(intent);
        }
    }

}

/*
 * Network test screen: it binds three result text views and three status icons, starts the icons'
 * frame animations, and runs a PingTask that is given this activity. Static accessors expose the
 * six views by instance.
 */
package com.calvemex.android.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.yby.v10.mercury.tv.R;

import app.activity.listeners.PingTask;

public class WangluoceshiActivity extends Activity {
    public Context mContext;
    public TextView tv_wangsu,tv_lianwang,tv_yanchi;
    public ImageView iv_lianwang,iv_diubao,iv_yanchi;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wangluo);
        mContext = this;
        initViews();
    }
    public final void initViews() {
        tv_wangsu=findViewById(R.id.tv_wangsu);
        tv_lianwang=findViewById(R.id.tv_lianwang);
        tv_yanchi=findViewById(R.id.tv_yanchi);

        iv_lianwang=findViewById(R.id.iv_lianwang);
        iv_diubao=findViewById(R.id.iv_diubao);
        iv_yanchi=findViewById(R.id.iv_yanchi);

        // Only this icon gets its drawable in code; the other two use the drawable set in the
        // layout, and all three must be AnimationDrawable or the casts below fail.
        iv_lianwang.setImageResource(R.drawable.load_wangluo);
        AnimationDrawable anim_lianwang = (AnimationDrawable) iv_lianwang.getDrawable();
        anim_lianwang.start();

        AnimationDrawable anim_yanchi = (AnimationDrawable) iv_yanchi.getDrawable();
        anim_yanchi.start();

        AnimationDrawable anim_diubao = (AnimationDrawable) iv_diubao.getDrawable();
        anim_diubao.start();

        // Runs after the three animations have started, so they are already playing while the test
        // runs.
        show();
    }

    public final void show() {
        // The test runs on a new plain Thread, not on the UI thread.
        new Thread(new PingTask(this)).start();
    }

    /**
     * Static accessors that return the given instance's views.
     */
    public static ImageView getIvLianwang(WangluoceshiActivity activity) {
        return activity.iv_lianwang;
    }

    public static TextView getTvLianwang(WangluoceshiActivity activity) {
        return activity.tv_lianwang;
    }

    public static ImageView getIvDiubao(WangluoceshiActivity activity) {
        return activity.iv_diubao;
    }

    public static TextView getTvWangsu(WangluoceshiActivity activity) {
        return activity.tv_wangsu;
    }

    public static ImageView getIvYanchi(WangluoceshiActivity activity) {
        return activity.iv_yanchi;
    }

    public static TextView getTvYanchi(WangluoceshiActivity activity) {
        return activity.tv_yanchi;
    }

}

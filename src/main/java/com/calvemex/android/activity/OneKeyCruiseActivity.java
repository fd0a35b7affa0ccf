package com.calvemex.android.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.tordarel.utils.common.SuperDownloadManager;

import com.calvemex.android.model.OneKey;
import com.calvemex.android.view.PingView;
import com.yby.v10.mercury.tv.R;

import app.activity.listeners.ConnectionInfoTask;
import app.activity.listeners.CruiseAnimatorListener;
import app.activity.listeners.SpeedDownloadListener;
import app.net.AppConfig;
import app.thread.ThreadUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 一键巡航: the check of the stream playing (extra "OneKey": P2P server port and stream id).
 * Shows the HTTP connections of the stream, pings the stream host (the speed-test host when the
 * stream has no connection) and downloads the speed-test file, showing the real-time and the
 * average speed.
 */
public class OneKeyCruiseActivity extends AppCompatActivity implements View.OnClickListener {

    public String TAG = "OneKeyCruiseActivity";
    public OneKey oneKey;
    public TextView tv_play_files;
    public PingView pingView;
    public TextView tv_real_time_speed;
    public TextView tv_average_speed;
    public TextView tv_speed;
    public ImageView iv_cruise;
    public View btn_restart;
    public ObjectAnimator animator;
    public boolean animationEnabled = true;
    public SpeedDownloadListener downloadListener;
    public List<Float> speedSamples = new ArrayList<>();
    public float lastSpeed = 0;
    public DecimalFormat decimalFormat = new DecimalFormat("0.00");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_key_cruise);
        tv_play_files = findViewById(R.id.tv_play_files);
        pingView = findViewById(R.id.ping_view);
        tv_real_time_speed = findViewById(R.id.tv_real_time_speed);
        tv_average_speed = findViewById(R.id.tv_average_speed);
        tv_speed = findViewById(R.id.tv_speed);
        iv_cruise = findViewById(R.id.iv_cruise);
        btn_restart = findViewById(R.id.btn_restart);
        btn_restart.setOnClickListener(this);
        oneKey = (OneKey) getIntent().getSerializableExtra("OneKey");
        startCruise();
    }

    /** Starts the check: connections and ping, then the speed test, while the icon turns. */
    public final void startCruise() {
        if (!animationEnabled) {
            return;
        }
        speedSamples.clear();
        lastSpeed = 0;
        tv_real_time_speed.setText(getString(R.string.real_time_speed, "0.00Mbps"));
        tv_average_speed.setText(getString(R.string.average_speed, "0.00Mbps"));
        animator = ObjectAnimator.ofFloat(iv_cruise, "rotation", 0f, 360f);
        animator.setDuration(1000);
        animator.setRepeatCount(5);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new CruiseAnimatorListener(this));
        animator.start();

        if (oneKey != null) {
            ThreadUtils.execute(new ConnectionInfoTask(this, this, oneKey.getPort(), oneKey.getStreamId()));
        }
        File dir = new File(getCacheDir(), "speedtest");
        SuperDownloadManager.stop = false;
        downloadListener = new SpeedDownloadListener(this, this);
        downloadListener.startDownload(AppConfig.speedTestUrl, dir.getPath(), "speedtest.bin", false);
    }

    public void updateSpeedDisplay(String speed) {
        tv_speed.setText(speed);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_restart) {
            startCruise();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (downloadListener != null) {
            downloadListener.stopDownload();
        }
        if (animator != null) {
            animator.cancel();
        }
    }

    public static boolean setAnimationEnabled(OneKeyCruiseActivity activity, boolean enabled) {
        activity.animationEnabled = enabled;
        return enabled;
    }

    public static String getTag(OneKeyCruiseActivity activity) {
        return activity.TAG;
    }

    public static TextView getPlayFilesView(OneKeyCruiseActivity activity) {
        return activity.tv_play_files;
    }

    public static PingView getPingView(OneKeyCruiseActivity activity) {
        return activity.pingView;
    }

    public static TextView getRealTimeSpeedView(OneKeyCruiseActivity activity) {
        return activity.tv_real_time_speed;
    }

    public static TextView getAverageSpeedView(OneKeyCruiseActivity activity) {
        return activity.tv_average_speed;
    }

    public static List<Float> getSpeedSamples(OneKeyCruiseActivity activity) {
        return activity.speedSamples;
    }
}

/*
 * Receives progress and completion events from a speed-test download and turns them into speed
 * readouts on the cruise activity. Each progress event appends its speed to the activity's shared
 * sample list, recomputes the running average into activity.lastSpeed and posts the real-time and
 * average texts to the main thread. Completion recomputes the average, posts SpeedTestDoneRunnable
 * and deletes the downloaded file.
 */
package app.activity.listeners;

import android.content.Context;

import cn.tordarel.utils.common.Debuger;
import cn.tordarel.utils.common.SuperDownloadManager;

import com.calvemex.android.activity.OneKeyCruiseActivity;
import com.yby.v10.mercury.tv.R;

import com.bumptech.glide.util.Executors;
import app.util.FileUtil;

public class SpeedDownloadListener extends SuperDownloadManager {

    final OneKeyCruiseActivity activity;

    public SpeedDownloadListener(OneKeyCruiseActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onFinish(String s) {
        float totalSpeed = 0;
        if (OneKeyCruiseActivity.getSpeedSamples(activity).size() > 0) {
            for (Float speed : OneKeyCruiseActivity.getSpeedSamples(activity)) {
                totalSpeed += speed;
            }
        }
        // Checking totalSpeed > 0 also rules out dividing by an empty list: samples 2048 and 1024
        // give 3072 / (1024 * 2) = 1.5. A zero total leaves lastSpeed at its previous value.
        if (totalSpeed > 0) {
            activity.lastSpeed = totalSpeed / (1024 * OneKeyCruiseActivity.getSpeedSamples(activity).size());
        }
        Executors.mainThreadExecutor().execute(new SpeedTestDoneRunnable(this));
        Debuger.printfError("SuperDownloadManager", "文件下载完成-----");
        FileUtil.deleteFile(s);
    }

    @Override
    public void onProgress(long fileSize, long downloadedSize, final float progress, final float speed) {
        Debuger.printfError("SuperDownloadManager", "文件大小-----" + fileSize + "  文件下载进度-----" + progress + "  文件下载速度-----" + speed);
        OneKeyCruiseActivity.getSpeedSamples(activity).add(speed);
        // Each sample is divided by 1024 before display, the same divisor the average uses.
        final String text =activity. decimalFormat.format(speed / 1024) + "Mbps";
        float totalSpeed = 0;
        if(OneKeyCruiseActivity.getSpeedSamples(activity).size() > 0) {
            for(Float speedSample : OneKeyCruiseActivity.getSpeedSamples(activity)) {
                totalSpeed += speedSample;
            }
        }
        if(totalSpeed > 0) {
            activity.lastSpeed = totalSpeed / (1024 * OneKeyCruiseActivity.getSpeedSamples(activity).size());
        }
        Executors.mainThreadExecutor().execute(()->{
            OneKeyCruiseActivity.getRealTimeSpeedView(activity).setText(activity.getString(R.string.real_time_speed, text));
            OneKeyCruiseActivity.getAverageSpeedView(activity).setText(activity.getString(R.string.average_speed,activity. decimalFormat.format( activity.lastSpeed) + "Mbps"));
            activity.updateSpeedDisplay(text);
        });


    }

}

package com.android.evai.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.android.evai.model.Model_PlayerResult;
import com.google.gson.Gson;
import com.yby.v10.mercury.tv.R;

import app.monitor.service.tasks.BackRunnable;

import java.util.List;

public class MonitorServicePlayBack extends Service {
	public String homeActivityName = "com.jalderen.PlayBackActivity";
	public String playerActivityName = "com.jalderen.player.PBMyPlayerActivity";
	public Context mContext;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public final boolean isActivityTopmost(String packageName, String activityName) {
		ActivityManager am = (ActivityManager) mContext.getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
		String compareRequest = packageName + "/" + activityName;
		String nm = null;
		if (taskInfo != null && !taskInfo.isEmpty()) {
			nm = taskInfo.get(0).topActivity.toString();
		}
		if (nm == null) {
			return false;
		} else {
			if (nm.contains(compareRequest)) {
				return true;
			} else {
				return false;
			}
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mContext = this;
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
				((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(new NotificationChannel("play_back_id", getString(R.string.evai_channel_name), NotificationManager.IMPORTANCE_LOW));
				Notification notification =
						new Notification.Builder(this).setContentTitle("New Message")
								.setContentText("Foreground Service notification").setSmallIcon(R.drawable.ic_launcher)
								.setChannelId("play_back_id")
								.build();
				startForeground(1, notification);
		}
	}

	@Override
	public void onDestroy() {
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			stopForeground(true);
		}
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			String TAG = intent.getBundleExtra("bundle").getString("order");
			String type = intent.getBundleExtra("bundle").getString("type");
			System.out.println("---==pb order = "+TAG+",type="+type);
			switch (type){
				case "BACK":
					dispatchBack();
					break;
				case "HOMELOCATION":
					if (isActivityTopmost(mContext.getPackageName(), homeActivityName)) {
						System.out.println("---==pb home");
						Intent intentb = new Intent();
						intentb.setAction("com.home.location");
						intentb.putExtra("name", TAG);
						sendBroadcast(intentb);
					}
					break;
				case "PLAYERRESULT":
					try {
						if (isActivityTopmost(mContext.getPackageName(), playerActivityName)) {
							Model_PlayerResult playerResult = new Gson().fromJson(TAG, Model_PlayerResult.class);
							if (isActivityTopmost(mContext.getPackageName(), playerActivityName)) {
								Intent intentb = new Intent();
								intentb.setAction("com.pb.msg");
								intentb.putExtra("type", playerResult.getType());
								intentb.putExtra("index", playerResult.getIndex());
								sendBroadcast(intentb);
							}
						}
					}catch (Exception e){
						e.printStackTrace();
					}
					break;
			}
		}
		return super.onStartCommand(intent, flags, startId);
	}

	public final void dispatchBack() {
		new Thread(new BackRunnable(this)).start();
	}

}

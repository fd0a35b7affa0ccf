package com.android.evai.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.live.palyer.MyPlayerActivity;
import com.tencent.bugly.crashreport.CrashReport;
import com.yby.v10.mercury.tv.R;

import app.net.AppConfig;

import java.util.List;

public class MonitorServiceLive extends Service {

	public String playerActivityName = "com.live.palyer.MyPlayerActivity";
	public Context mContext;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public static boolean isAppForeground(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
		for (ActivityManager.RunningAppProcessInfo process : runningProcesses) {
			if (process.processName.equals(context.getPackageName())) {
				return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
			}
		}
		return false;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mContext = this;
		try {
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
				NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
				String configChannnelId = "channel_002";
				NotificationChannel notificationChannel = new NotificationChannel(configChannnelId,
						"live_name", NotificationManager.IMPORTANCE_LOW);
				notificationManager.createNotificationChannel(notificationChannel);
				Notification notification =
						new Notification.Builder(this, configChannnelId).setChannelId(configChannnelId)
								.setContentTitle("Notify").setAutoCancel(true)
								.setContentText("you have a notify")
								.setLights(0xFF00FF00, 1000, 1000).setSmallIcon(R.drawable.ic_launcher)
								.build();
				startForeground(200, notification);
			}
		}catch (Exception ex) {
			ex.getMessage();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			stopForeground(true);
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		AppConfig.log("---==monis comd" + (intent != null));
		CrashReport.postCatchedException(new Throwable(AppConfig.PlayerConfig.packageName + "--收到王五语音广播MonitorServiceLive---"));
		if (intent != null) {
			Bundle bundle = intent.getBundleExtra("bundle");
			String TAG = bundle.getString("order", "");

			String type = bundle.getString("type");
			AppConfig.log("---==bundle=" + bundle + ",TAG=" + TAG + ",type=" + type);
			CrashReport.postCatchedException(new Throwable(AppConfig.PlayerConfig.packageName + "--收到王五语音广播MonitorServiceLive------==bundle=" + bundle + ",TAG=" + TAG + ",type=" + type));
			if (!isAppForeground(mContext)) {
				MyPlayerActivity.pendingChannelId = TAG;
				//置顶
				Intent LaunchIntent = getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
				LaunchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.startActivity(LaunchIntent);
			} else {
				Intent intent2 = new Intent();
				intent2.setAction("etv.ai.msg");
				intent2.putExtra("type",type);
				intent2.putExtra("channelid", TAG);
				sendBroadcast(intent2);
			}
		}
		return super.onStartCommand(intent, flags, startId);
	}

}

package com.android.evai.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.KeyEvent;

import cn.tordarel.utils.common.Debuger;

import com.android.evai.model.Model_PlayerResult;
import com.android.evai.model.Model_PressNum;
import com.google.gson.Gson;
import com.calvemex.android.activity.MineActivity;
import com.calvemex.android.activity.Search_OnlineSpeechActivity;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.yby.v10.mercury.tv.R;

import app.task.ThreadPool;
import app.config.AppInfo;
import app.monitor.service.tasks.BackKeyTask;
import app.monitor.KeyEventSender;

import java.util.List;

public class MonitorService extends Service {
	public String searchActivityName = "com.calvemex.android.activity.Search_OnlineSpeechActivity";
	public String playerActivityName = "com.calvemex.android.player.BaseVideoViewActivity";
	public String homeActivityName = "com.calvemex.android.newhome.NewHomeV10Activity";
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


	public final boolean isActivityTopmost(String packageName, String activityName){
		ActivityManager am = (ActivityManager)mContext.getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
		String compareRequest = packageName+"/"+activityName;
		String nm = null;
		if(taskInfo != null && !taskInfo.isEmpty()) {
			nm = taskInfo.get(0).topActivity.toString();
		}
		if(nm == null) {
			return false;
		}else {
			if(nm.contains(compareRequest)){
				return true;
			}else{
				return false;
			}
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mContext = this;
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			String configChannnelId = "channel_001";
			NotificationChannel notificationChannel = new NotificationChannel(configChannnelId,
					"name", NotificationManager.IMPORTANCE_LOW);
			notificationManager.createNotificationChannel(notificationChannel);
			Notification notification =
					new Notification.Builder(this, configChannnelId).setChannelId(configChannnelId)
							.setContentTitle("Notify").setAutoCancel(true)
							.setContentText("you have a notify")
							.setLights(0xFF00FF00, 1000, 1000).setSmallIcon(R.drawable.ic_launcher)
							.build();
			startForeground(100, notification);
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

			String type = intent.getBundleExtra("bundle").getString("type");
			String order = intent.getBundleExtra("bundle").getString("order");

			Debuger.printfError("MonitorService", "type -->" + type + "----" + "order -->" + order);

			switch (type) {
				case "PRESSNUM":
					try {
						Model_PressNum pressNum = new Gson().fromJson(order, Model_PressNum.class);
						if (isActivityTopmost(mContext.getPackageName(), searchActivityName)) {
								Intent intentb = new Intent();
								intentb.setAction("etv.ai.pressnum");
								intentb.putExtra("num", pressNum.getNum());
								intentb.putExtra("col", pressNum.getCol());
								sendBroadcast(intentb);

								Debuger.printfError("MonitorService", "PRESSNUM");
						}
					}catch (Exception e){
						e.printStackTrace();
					}
					break;
				case "PLAYERRESULT":
					try {
						Model_PlayerResult playerResult = new Gson().fromJson(order, Model_PlayerResult.class);
						if (isActivityTopmost(mContext.getPackageName(), playerActivityName)) {
							Intent intentb = new Intent();
							intentb.setAction("etv.ai.playerresult");
							intentb.putExtra("type", playerResult.getType());
							intentb.putExtra("index", playerResult.getIndex());
							sendBroadcast(intentb);
							Debuger.printfError("MonitorService", "PLAYERRESULT");
						}
					}catch (Exception e){
						e.printStackTrace();
					}

					break;
				case "SEARCH":
					if (isActivityTopmost(mContext.getPackageName(), playerActivityName)) {//正在播放界面不响应
					} else {
						MyApplication.currentChannel = order;
						if (!isAppForeground(mContext)) {
							//置顶
							Intent LaunchIntent = getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
							LaunchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							mContext.startActivity(LaunchIntent);
						} else {
							if (isActivityTopmost(mContext.getPackageName(), searchActivityName)) {
								Intent intentb = new Intent();
								intentb.setAction("etv.ai.msg");
								intentb.putExtra("keyword", MyApplication.currentChannel);
								sendBroadcast(intentb);
							} else {
								if (!TextUtils.isEmpty(MyApplication.currentChannel) && MyApplication.autoPlay) {
									Intent mIntent = new Intent(mContext, Search_OnlineSpeechActivity.class);
									mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									mIntent.putExtra("keyword", MyApplication.currentChannel);
									startActivity(mIntent);
								}
							}
						}
					}

					break;
				case "BACK":
					dispatchBack();
					break;
				case "HISTORY":
					System.out.println("---==History");
					if (isActivityTopmost(mContext.getPackageName(), homeActivityName)) {//设置处于桌面才响应
							Intent intentb = new Intent();
							intentb.setAction(AppInfo.ActionNames.HISTORY_ACTION);
							sendBroadcast(intentb);
					}
					break;
				case "ABOUT":
					if(!isActivityTopmost(mContext.getPackageName(), playerActivityName)) {
						Intent mIntent = new Intent(this, MineActivity.class);
						mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(mIntent);
					}
					break;
				case "SERVER":
					if(!isActivityTopmost(mContext.getPackageName(), playerActivityName)) {
						Intent SetIntent = new Intent(this, MineActivity.class);
						SetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						SetIntent.putExtra("evai_server", true);
						startActivity(SetIntent);
					}
					break;
				case "CLOSE":
					System.exit(0);
					break;
				case "VOICE":
					if("big".equals(order)){
						dispatchVoiceCommand(KeyEvent.KEYCODE_VOLUME_UP);
					}else{
						dispatchVoiceCommand(KeyEvent.KEYCODE_VOLUME_DOWN);
					}
					break;
			}
		}
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * 分发语音控制指令
	 */
	public final void dispatchVoiceCommand(int keyValue) {
		ThreadPool.getInstance().execute(new KeyEventSender(this,keyValue));
	}

	public final void dispatchBack() {
		ThreadPool.getInstance().execute(new BackKeyTask(this));
	}

}

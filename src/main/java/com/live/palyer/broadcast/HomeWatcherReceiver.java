package com.live.palyer.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.live.palyer.MyPlayerActivity;

/**
 * 监听 HOME 键（系统关闭对话框广播的 reason=homekey）：直播播放器记下当前频道后退出
 */
public class HomeWatcherReceiver extends BroadcastReceiver {
    public static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    public static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

    public HomeWatcherReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            return;
        }
        String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
        if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason) && context instanceof MyPlayerActivity) {
            MyPlayerActivity.callClose((MyPlayerActivity) context);
        }
    }
}

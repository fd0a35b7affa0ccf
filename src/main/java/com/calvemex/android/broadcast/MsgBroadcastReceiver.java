package com.calvemex.android.broadcast;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import app.config.AppInfo;

/**
 * Registered by the DynaApi and Star homes for AppInfo.Actions.MSG_ACTION: shows the pushed
 * message (extra "msg") over the home.
 */
public class MsgBroadcastReceiver extends BroadcastReceiver {

    public final Activity activity;

    public MsgBroadcastReceiver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !AppInfo.Actions.MSG_ACTION.equals(intent.getAction())) {
            return;
        }
        String msg = intent.getStringExtra("msg");
        if (!TextUtils.isEmpty(msg) && !activity.isFinishing()) {
            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
        }
    }
}

package com.calvemex.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.service.P2PStartTask;

/** Prepares the P2P storage folder of the local DL server (P2PStartTask: creates it, then enableStream once the server runs). */
public class InitService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new P2PStartTask(this).execute();
        return START_NOT_STICKY;
    }
}

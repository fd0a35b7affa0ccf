/*
 * Runs a bound service that relays messages between registered client Messengers. Clients bind to
 * get serviceMessenger's binder. They then send what=1 with their id in arg1 and a replyTo
 * Messenger to register, what=-1 to unregister, or what=2 to have the message broadcast. A
 * broadcast copies the message to every registered client and then passes its data Bundle to
 * PlayerConfig.handleData in this process. onStartCommand feeds startService extras into the same
 * broadcast path, and the client map and handler are static, so every caller shares them.
 */
package cn.leo.messenger;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import app.player.data.PlayerConfig;

import java.util.concurrent.ConcurrentHashMap;

public class BinderPool extends Service {

    /**
     * Keyed by the client id from arg1, so a second registration with the same id replaces the
     * earlier Messenger.
     */
    public static ConcurrentHashMap<Integer, Messenger> clientMessengers = new ConcurrentHashMap<>();

    public static Handler handler = new IncomingHandler();
    public static Messenger serviceMessenger = new Messenger(handler);

    static class IncomingHandler extends Handler {
        public IncomingHandler() {
        }

        @Override
        public void handleMessage(Message msg) {

            final int MSG_REGISTER_CLIENT = 1;
            final int MSG_UNREGISTER_CLIENT = -1;
            final int MSG_SET_VALUE = 2;

            int type = msg.what;
            int clientId = msg.arg1;
            switch (type) {

                case MSG_REGISTER_CLIENT: {
                    clientMessengers.put(clientId, msg.replyTo);
                    break;
                }
                case MSG_UNREGISTER_CLIENT: {
                    clientMessengers.remove(clientId);
                    break;
                }
                case MSG_SET_VALUE: {
                    BinderPool.dispatchMessage(msg);
                    break;
                }
            }

        }
    }

    /**
     * 处理并分发消息
     */
    public static void dispatchMessage(Message msg) {
        sendToAllClients(msg);
    }

    /**
     * 发送消息到多个Client
     */
    public static void sendToAllClients(Message msg) {
        // Each client and the local PlayerConfig call get their own copy taken from backupMsg, so
        // no two sends share one Message object.
        Message backupMsg = Message.obtain(msg);
        for (Messenger messenger : clientMessengers.values()) {
            if (messenger != null) {
                Message cMsg = new Message();
                cMsg.copyFrom(backupMsg);
                try {
                    messenger.send(cMsg);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    // Drops a client whose Messenger failed to send; ConcurrentHashMap's iterators
                    // tolerate this removal during the loop.
                    clientMessengers.values().remove(messenger);
                }
            }
        }
        Message cMsg = new Message();
        cMsg.copyFrom(backupMsg);
        PlayerConfig.handleData(cMsg.getData());
    }

    // 通过bindService将Service与Activity绑定，此时只建立了通信过程，还没发送数据过去
    @Override
    public IBinder onBind(Intent intent) {
        return serviceMessenger.getBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // Wraps the extras as a what=2 message, the same code a client uses to request a
                // broadcast.
                Message message = Message.obtain(handler, 2);
                message.replyTo = serviceMessenger;
                message.setData(extras);
                sendToAllClients(message);
            }
        }
        return Service.START_NOT_STICKY;
    }
}

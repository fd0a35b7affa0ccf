package cn.leo.messenger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

import app.player.data.PlayerConfig;

/** The Messenger service another app binds to and starts with player settings. */
@RunWith(RobolectricTestRunner.class)
public class BinderPoolTest {
    private final List<Message> received = new ArrayList<>();
    private final Messenger client = new Messenger(new Handler(Looper.getMainLooper(), msg -> received.add(Message.obtain(msg))));

    private static void send(Messenger to, int what, Messenger replyTo) throws Exception {
        Message message = Message.obtain(null, what);
        message.arg1 = 7;
        message.replyTo = replyTo;
        to.send(message);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aStartCommandsExtrasReachTheRegisteredClientsAndThePlayerSettings() throws Exception {
        ServiceController<BinderPool> pool = Robolectric.buildService(BinderPool.class).create();
        Messenger service = new Messenger(pool.get().onBind(new Intent()));
        send(service, 1, client);

        pool.withIntent(new Intent().putExtra("playType", 2).putExtra("model", "box")).startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        assertEquals(2, received.get(0).what);
        assertEquals("box", received.get(0).getData().getString("model"));
        assertEquals(2, PlayerConfig.playType);

        send(service, -1, client);
        pool.withIntent(new Intent().putExtra("playType", 1)).startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
    }
}

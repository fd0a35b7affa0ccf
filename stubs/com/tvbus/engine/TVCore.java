/*
 * Stand-in for the TVBus engine (com.tvbus.engine, a vendor P2P live-stream engine with a native
 * core, not available): it reports its events to the listener as the engine does (MyApplication
 * posts them on the EventBus as TVBusEvent: onInited, onStart, onInfo, onStop), but it joins no
 * TVBus network, so a "tvbus" channel gets no stream from it (no "onPrepared").
 */
package com.tvbus.engine;

import android.content.Context;

public class TVCore {

    public interface TVListener {
        void onEvent(String event, String result);
    }

    private TVListener listener;
    private boolean playing;

    public TVCore(Context context) {
    }

    public void setTVListener(TVListener listener) {
        this.listener = listener;
    }

    public void init() {
        post("onInited", "{\"tvcore\":0}");
    }

    public void start(String url) {
        playing = true;
        post("onStart", "{\"url\":\"" + url + "\"}");
        // no TVBus network: nothing buffered, nothing downloaded, so no "onPrepared" follows
        post("onInfo", "{\"buffer\":0,\"download_rate\":0}");
    }

    /** Stops the channel started last (nothing to report when none is); errno -120 is "stopped on request". */
    public void stop() {
        if (playing) {
            playing = false;
            post("onStop", "{\"errno\":-120}");
        }
    }

    private void post(String event, String result) {
        if (listener != null) {
            listener.onEvent(event, result);
        }
    }
}

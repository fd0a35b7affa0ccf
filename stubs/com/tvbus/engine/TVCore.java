/*
 * Stand-in for the TVBus engine (com.tvbus.engine, a vendor P2P live-stream engine with a native
 * core, not available): it reports its events to the listener as the engine does, but it joins
 * no TVBus network, so a "tvbus" channel gets no stream from it.
 */
package com.tvbus.engine;

import android.content.Context;

public class TVCore {

    public interface TVListener {
        void onEvent(String event, String result);
    }

    private TVListener listener;

    public TVCore(Context context) {
    }

    public void setTVListener(TVListener listener) {
        this.listener = listener;
    }

    public void init() {
        post("onInited", "{\"tvcore\":0}");
    }

    public void start(String url) {
        post("onStart", "{\"url\":\"" + url + "\"}");
        // no TVBus network: nothing buffered, nothing downloaded, so no "onPrepared" follows
        post("onInfo", "{\"buffer\":0,\"download_rate\":0}");
    }

    /** Stops the channel; errno -120 is the engine's "stopped on request" code. */
    public void stop() {
        post("onStop", "{\"errno\":-120}");
    }

    private void post(String event, String result) {
        if (listener != null) {
            listener.onEvent(event, result);
        }
    }
}

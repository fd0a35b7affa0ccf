package com.calvemex.android.model;

import java.io.Serializable;

/**
 * What the stream check (OneKeyCruiseActivity, extra "OneKey") checks: the port of the local
 * P2P server and the id of the stream playing.
 */
public class OneKey implements Serializable {

    public static final long serialVersionUID = 1L;

    private int port;
    private String streamId;

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }
}

package com.ev.player.model;

import java.io.Serializable;

/**
 * 播放列表中的一段视频（字段同 com.calvemex.android.model.VodVideo）
 */
public class VodVideo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String url;
    public String name;
    public String type;
    public String channelId;
    public String link;
    public String streamip;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getStreamip() {
        return streamip;
    }

    public void setStreamip(String streamip) {
        this.streamip = streamip;
    }
}

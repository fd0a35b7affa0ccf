package com.ev.player.model;

/**
 * Entity mapped to table "VIDEO_DETAILS" (see VideoDetailsDao): the raw detail json of a video, one row per sid.
 */
public class VideoDetails {

    private Long id;
    private String sid;
    private String json;

    public VideoDetails(Long id, String sid, String json) {
        this.id = id;
        this.sid = sid;
        this.json = json;
    }

    public VideoDetails() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSid() {
        return this.sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getJson() {
        return this.json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}

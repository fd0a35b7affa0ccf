/*
 * Stand-in for PlayerBase (com.kk.taurus.playerbase, a fork of jiajunhui/PlayerBase; not served by any registry):
 * what to play: the address ("data"), its headers ("extra"), the start position, and the fork's episode state
 * (film id, playing episode title, episode list, clarity index, play type, P2P stream).
 */
package com.kk.taurus.playerbase.entity;

import android.util.Pair;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class DataSource implements Serializable {

    private String sid;
    private String data;
    private String title;
    private HashMap<String, String> extra;
    private int startPos;

    private String playingPos;
    private String playType;
    private int playClarity;
    private String json;
    private boolean dlUrl;
    private List<ContentInfo.CliList> cliListList;
    private String otherUrl;
    private long hDownloader;
    private String streamId;
    private String publishid;
    private String autoPlaySubtitleCountry;
    private transient Pair<Integer, String> autoPlaySubtitleShowName;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public HashMap<String, String> getExtra() {
        return extra;
    }

    public void setExtra(HashMap<String, String> extra) {
        this.extra = extra;
    }

    public int getStartPos() {
        return startPos;
    }

    public void setStartPos(int startPos) {
        this.startPos = startPos;
    }

    public String getPlayingPos() {
        return playingPos;
    }

    public void setPlayingPos(String playingPos) {
        this.playingPos = playingPos;
    }

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public int getPlayClarity() {
        return playClarity;
    }

    public void setPlayClarity(int playClarity) {
        this.playClarity = playClarity;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public boolean isDlUrl() {
        return dlUrl;
    }

    public void setDlUrl(boolean dlUrl) {
        this.dlUrl = dlUrl;
    }

    public List<ContentInfo.CliList> getCliListList() {
        return cliListList;
    }

    public void setCliListList(List<ContentInfo.CliList> cliListList) {
        this.cliListList = cliListList;
    }

    public String getOtherUrl() {
        return otherUrl;
    }

    public void setOtherUrl(String otherUrl) {
        this.otherUrl = otherUrl;
    }

    public void sethDownloader(long hDownloader) {
        this.hDownloader = hDownloader;
    }

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public String getPublishid() {
        return publishid;
    }

    public void setPublishid(String publishid) {
        this.publishid = publishid;
    }

    public void setAutoPlaySubtitleCountry(String autoPlaySubtitleCountry) {
        this.autoPlaySubtitleCountry = autoPlaySubtitleCountry;
    }

    public Pair<Integer, String> getAutoPlaySubtitleShowName() {
        return autoPlaySubtitleShowName;
    }

    public void setAutoPlaySubtitleShowName(Pair<Integer, String> autoPlaySubtitleShowName) {
        this.autoPlaySubtitleShowName = autoPlaySubtitleShowName;
    }
}

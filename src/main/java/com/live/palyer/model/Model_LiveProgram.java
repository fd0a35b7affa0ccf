package com.live.palyer.model;

import com.veldavia.http.model.EncryptUrlModel;

import java.util.ArrayList;

/**
 * 直播频道（节目）
 */
public class Model_LiveProgram {
    public int classifyId;
    public String dname;
    public String hd;
    public String icon;
    public String id;
    public int isrecord;
    public int recordid;
    public String note;
    public String order;
    public int index;
    public int timeshift;
    public String timeshifturl;
    public String url;
    public ArrayList<EncryptUrlModel> urls;
    public String type;

    public Model_LiveProgram() {
    }

    /** 首页列表解析用：index 传 0 */
    public Model_LiveProgram(int classifyId, String dname, String hd, String icon, String id, int isrecord,
                             int recordid, String note, String order, int index, String timeshifturl,
                             String url, ArrayList<EncryptUrlModel> urls, String type) {
        this.classifyId = classifyId;
        this.dname = dname;
        this.hd = hd;
        this.icon = icon;
        this.id = id;
        this.isrecord = isrecord;
        this.recordid = recordid;
        this.note = note;
        this.order = order;
        this.index = index;
        this.timeshifturl = timeshifturl;
        // 列表不单独给出 timeshift：有时移地址的频道即可时移
        this.timeshift = timeshifturl != null && timeshifturl.length() > 0 ? 1 : 0;
        this.url = url;
        this.urls = urls;
        this.type = type;
    }

    /** 播放器收藏列表用 */
    public Model_LiveProgram(int classifyId, String dname, String type, String url, ArrayList<EncryptUrlModel> urls,
                             String icon, String order, String note, String hd, String id, int timeshift,
                             String timeshifturl, int recordid, int isrecord, int index) {
        this.classifyId = classifyId;
        this.dname = dname;
        this.type = type;
        this.url = url;
        this.urls = urls;
        this.icon = icon;
        this.order = order;
        this.note = note;
        this.hd = hd;
        this.id = id;
        this.timeshift = timeshift;
        this.timeshifturl = timeshifturl;
        this.recordid = recordid;
        this.isrecord = isrecord;
        this.index = index;
    }

    public int getClassifyId() {
        return classifyId;
    }

    public String getDname() {
        return dname;
    }

    public String getHd() {
        return hd;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public int getIsrecord() {
        return isrecord;
    }

    public int getRecordid() {
        return recordid;
    }

    public String getNote() {
        return note;
    }

    public String getOrder() {
        return order;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getTimeshift() {
        return timeshift;
    }

    public String getTimeshifturl() {
        return timeshifturl;
    }

    public String getUrl() {
        return url;
    }

    public ArrayList<EncryptUrlModel> getPlayUrls() {
        return urls;
    }

    public String getType() {
        return type;
    }
}

package com.ev.player.model;

import java.io.Serializable;

/**
 * Entity mapped to table "VOD_PROGRAM" (see VodProgramDao): a program as the lists (Gson) and the player
 * (Intent extra "intent_param1") carry it; the rows of the table are the favourites, one per sid.
 */
public class VodProgram implements Serializable {

    public static final long serialVersionUID = 1L;

    private Long id;
    private String sid;
    private String name;
    private String logo;
    private String language;
    private String languagenew;
    private String titletype;
    private String status;
    private int fasttype;
    private String isdspwd;
    private String from;

    public VodProgram(Long id, String sid, String name, String logo, String language, String languagenew, String titletype, String status, int fasttype, String isdspwd, String from) {
        this.id = id;
        this.sid = sid;
        this.name = name;
        this.logo = logo;
        this.language = language;
        this.languagenew = languagenew;
        this.titletype = titletype;
        this.status = status;
        this.fasttype = fasttype;
        this.isdspwd = isdspwd;
        this.from = from;
    }

    /**
     * Program built from a search result. The callers pass different things as the last two arguments
     * (type/score/typeId and info/type/image), which nothing reads back, so only sid, name and logo are kept.
     */
    public VodProgram(String sid, String name, String logo, String type, String info) {
        this.sid = sid;
        this.name = name;
        this.logo = logo;
        this.titletype = type;
    }

    public VodProgram() {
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

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return this.logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguagenew() {
        return this.languagenew;
    }

    public void setLanguagenew(String languagenew) {
        this.languagenew = languagenew;
    }

    public String getTitletype() {
        return this.titletype;
    }

    public void setTitletype(String titletype) {
        this.titletype = titletype;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getFasttype() {
        return this.fasttype;
    }

    public void setFasttype(int fasttype) {
        this.fasttype = fasttype;
    }

    public String getIsdspwd() {
        return this.isdspwd;
    }

    public void setIsdspwd(String isdspwd) {
        this.isdspwd = isdspwd;
    }

    public String getFrom() {
        return this.from;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}

/*
 * Stand-in for PlayerBase (com.kk.taurus.playerbase, a fork of jiajunhui/PlayerBase; not served by any registry):
 * the film detail answered by the server (fork entity, read with Gson: field names are the JSON keys).
 */
package com.kk.taurus.playerbase.entity;

import java.io.Serializable;
import java.util.List;

import app.player.menu.model.MenuItem;

public class ContentInfo implements Serializable {

    private int code;
    private String msg;
    private Data data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        private Integer videoid;
        private int ishttp;
        private String showname;
        private String protagonist;
        private String drama;
        private String regisseur;
        private String ping;
        private String year;
        private String region;
        private String country;
        private String grade;
        private String genres;
        private String logo;
        private List<CliList> list;
        private List<SubTitle> subtitle;
        private List<VodBean.DataBean> recommend;

        public Integer getVideoid() {
            return videoid;
        }

        public void setVideoid(Integer videoid) {
            this.videoid = videoid;
        }

        public int getIshttp() {
            return ishttp;
        }

        public String getShowname() {
            return showname;
        }

        public String getProtagonist() {
            return protagonist;
        }

        public String getDrama() {
            return drama;
        }

        public String getRegisseur() {
            return regisseur;
        }

        public String getPing() {
            return ping;
        }

        public String getYear() {
            return year;
        }

        public String getRegion() {
            return region;
        }

        public String getCountry() {
            return country;
        }

        public String getGrade() {
            return grade;
        }

        public String getGenres() {
            return genres;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public List<CliList> getList() {
            return list;
        }

        public void setList(List<CliList> list) {
            this.list = list;
        }

        public List<SubTitle> getSubtitle() {
            return subtitle;
        }

        public List<VodBean.DataBean> getRecommend() {
            return recommend;
        }
    }

    /**
     * One episode: its title (the episode number), name and addresses (httpsource: the HTTP address
     * a torrent is also served at; tracker: its trackers, '|' between them; publishid: its subtitle
     * files' name). An entry of the episode menus.
     */
    public static class CliList extends MenuItem implements Serializable {
        private String name;
        private String title;
        private String url;
        private String otherurl;
        private String dlurl;
        private String cdnbesturl;
        private String httpsource;
        private String tracker;
        private String publishid;
        private String vid;
        private String vq;
        private int position;

        @Override
        public MenuType getMenuType() {
            return MenuType.MenuType_Anthology;
        }

        /** The api14 true-URL API's video id, quality and episode position. */
        public String getVid() {
            return vid;
        }

        public String getVq() {
            return vq;
        }

        public int getPosition() {
            return position;
        }

        @Override
        public Object getAction() {
            return title;
        }

        public String getHttpsource() {
            return httpsource;
        }

        public void setHttpsource(String httpsource) {
            this.httpsource = httpsource;
        }

        public String getTracker() {
            return tracker;
        }

        public String getPublishid() {
            return publishid;
        }

        public void setPublishid(String publishid) {
            this.publishid = publishid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /** A JSON list of {@link OtherUrl} (one per clarity). */
        public String getOtherurl() {
            return otherurl;
        }

        public String getDlurl() {
            return dlurl;
        }

        public String getCdnbesturl() {
            return cdnbesturl;
        }
    }

    /**
     * One clarity of an episode (a line of the line menu, its action: whether it can play): its
     * address, for a torrent also its size, HTTP source (p2sp) and whether it replays over HTTP.
     */
    public static class OtherUrl extends MenuItem implements Serializable {
        private String title;
        private String url;
        private long size;
        private String p2sp;
        private boolean openhttp;
        private boolean canPlay = true;

        @Override
        public MenuType getMenuType() {
            return MenuType.MenuType_Line;
        }

        @Override
        public Object getAction() {
            return canPlay;
        }

        public long getSize() {
            return size;
        }

        public String getP2sp() {
            return p2sp;
        }

        public boolean isOpenhttp() {
            return openhttp;
        }

        public void setCanPlay(boolean canPlay) {
            this.canPlay = canPlay;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /** One subtitle of the film. */
    public static class SubTitle implements Serializable {
        private String title;
        private String country;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCountry() {
            return country;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}

/*
 * Stand-in for PlayerBase (com.kk.taurus.playerbase, a fork of jiajunhui/PlayerBase; not served by any registry):
 * a page of films answered by the server (fork entity, read with Gson: field names are the JSON keys).
 */
package com.kk.taurus.playerbase.entity;

import java.io.Serializable;
import java.util.List;

public class VodBean implements Serializable {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One film of the page. */
    public static class DataBean implements Serializable {
        private int id;
        private String name;
        private String iconUrl;
        private String grade;
        private int quality;
        private String ismultitrack;
        private String subtitleids;
        private String updatestatus;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getGrade() {
            return grade;
        }

        public int getQuality() {
            return quality;
        }

        public void setQuality(int quality) {
            this.quality = quality;
        }

        public String getIsmultitrack() {
            return ismultitrack;
        }

        public String getSubtitleids() {
            return subtitleids;
        }

        public String getUpdatestatus() {
            return updatestatus;
        }
    }
}

/*
 * Describes a group of entries under a classify label with its id and icon, where each entry is a
 * ListBean carrying names, URLs, ids and integer flags. Both classes pair getters and setters with
 * public fields, so either route reaches the same state. Each toString lists every field.
 * HomeDataBean has no setter for icon or list and no getter for classifyId, and ListBean has no
 * setter for timeshifturl, so those are reached through the fields.
 */
package com.veldavia.http.model;

import java.util.List;

public class HomeDataBean {

    public String classify;
    /**
     * Has a setter but no getter, so it is read through the public field.
     */
    public int classifyId;
    public String icon;
    /**
     * Entries in this group; getList returns this same list object, so changes to it show up here,
     * and it is null until assigned.
     */
    public List<ListBean> list;

    public String getClassify() {
        return classify;
    }

    public String getIcon() {
        return icon;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public void setClassifyId(int classifyId) {
        this.classifyId = classifyId;
    }

    @Override
    public String toString() {
        return "HomeDataBean{" +
                "classify='" + classify + '\'' +
                ", classifyId=" + classifyId +
                ", icon='" + icon + '\'' +
                ", list=" + list +
                '}';
    }

    /**
     * Static nested, so it can be created without a HomeDataBean. It has the same thirteen fields
     * as LiveListModel.DataBean.ListBean but is a separate type, so one cannot be cast to the
     * other.
     */
    public static class ListBean {
        /**
         * Repeats the group's classifyId, and nothing here keeps the two in step: setClassifyId on
         * one object leaves the other unchanged.
         */
        public int classifyId;
        public String dname;
        public String hd;
        public String icon;
        public String id;
        public int isrecord;
        public String note;
        public String order;
        public int recordid;
        public int timeshift;
        public String type;
        public String url;
        /**
         * Only field without a setter, so it is assigned through the field.
         */
        public String timeshifturl;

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

        public String getNote() {
            return note;
        }

        public String getOrder() {
            return order;
        }

        public int getRecordid() {
            return recordid;
        }

        public int getTimeshift() {
            return timeshift;
        }

        public String getTimeshifturl() {
            return timeshifturl;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setClassifyId(int classifyId) {
            this.classifyId = classifyId;
        }

        public void setDname(String dname) {
            this.dname = dname;
        }

        public void setHd(String hd) {
            this.hd = hd;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsrecord(int isrecord) {
            this.isrecord = isrecord;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public void setRecordid(int recordid) {
            this.recordid = recordid;
        }

        public void setTimeshift(int timeshift) {
            this.timeshift = timeshift;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            // Strings are wrapped in single quotes and ints printed bare, so a null string appears
            // as 'null' inside quotes.
            return "ListBean{" +
                    "classifyId=" + classifyId +
                    ", dname='" + dname + '\'' +
                    ", hd='" + hd + '\'' +
                    ", icon='" + icon + '\'' +
                    ", id='" + id + '\'' +
                    ", isrecord=" + isrecord +
                    ", note='" + note + '\'' +
                    ", order='" + order + '\'' +
                    ", recordid=" + recordid +
                    ", timeshift=" + timeshift +
                    ", type='" + type + '\'' +
                    ", url='" + url + '\'' +
                    ", timeshifturl='" + timeshifturl + '\'' +
                    '}';
        }
    }
}

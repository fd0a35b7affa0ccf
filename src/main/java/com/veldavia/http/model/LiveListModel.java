/*
 * Response shape with a code, a message and a list of classified groups, each holding ListBean
 * entries with the same thirteen fields as HomeDataBean.ListBean. There are no methods, so all
 * access goes through public fields, which stay null or zero until assigned.
 */
package com.veldavia.http.model;

import java.util.List;

public class LiveListModel {

    public int code;
    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public String classify;
        public int classifyId;
        public String icon;
        public List<ListBean> list;

        public static class ListBean {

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
            public String timeshifturl;
        }
    }
}

package com.live.palyer.model;

import java.util.List;

/**
 * 直播滚动广告（广告接口返回的 {"data":[{apptype,type,text,showtime}]}）
 */
public class AdMode {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public int apptype;
        public int type;
        public String text;
        /** 滚动时长（秒），0 为一直显示 */
        public int showtime;

        public int getApptype() {
            return apptype;
        }

        public int getType() {
            return type;
        }

        public String getText() {
            return text;
        }

        public int getShowtime() {
            return showtime;
        }
    }
}

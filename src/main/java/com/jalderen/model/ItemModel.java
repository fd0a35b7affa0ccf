package com.jalderen.model;

import java.util.List;

/**
 * 回看节目列表的应答：{code, data:[{name, url, stime, etime}]}，code 为 0 表示成功
 */
public class ItemModel {
    public int code;
    public List<Data> data;

    public int getCode() {
        return code;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        public String name;
        public String url;
        public String stime;
        public String etime;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getStime() {
            return stime;
        }

        public String getEtime() {
            return etime;
        }
    }
}

package com.calvemex.android.newhome.model;

import java.util.List;

/** The home titles reply: {code, data:[{id, name, type}]}. */
public class FirstTitleBean {
    public int code;
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public int id;
        public String name;
        public int type;
        /** 1: the title opens a second level (left menu) when clicked. */
        public int isclass;
        /** 1: the title links to a second level (V10's test). */
        public int linkType;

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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getIsclass() {
            return isclass;
        }

        public int getLinkType() {
            return linkType;
        }
    }
}

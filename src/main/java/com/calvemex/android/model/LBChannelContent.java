package com.calvemex.android.model;

import java.util.List;

/**
 * 回看页栏目数据（生成端）：序列化为 JSON 后按 {@link LiveBackContent} 读回
 */
public class LBChannelContent {
    public int code;
    public int totalCount;
    public List<DataBean> data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        public int id;
        public String title;
        public boolean showTitle;
        public int contentCode;
        public List<WidgetsBean> widgets;

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setShowTitle(boolean showTitle) {
            this.showTitle = showTitle;
        }

        public void setContentCode(int contentCode) {
            this.contentCode = contentCode;
        }

        public void setWidgets(List<WidgetsBean> widgets) {
            this.widgets = widgets;
        }

        public static class WidgetsBean {
            public String className;
            public String alias;
            public String hd;
            public String ico;
            public String id;
            public String kbps;
            public String name;
            public String rid;
            public String type;

            public void setClassName(String className) {
                this.className = className;
            }

            public void setAlias(String alias) {
                this.alias = alias;
            }

            public void setHd(String hd) {
                this.hd = hd;
            }

            public void setIco(String ico) {
                this.ico = ico;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setKbps(String kbps) {
                this.kbps = kbps;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRid(String rid) {
                this.rid = rid;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}

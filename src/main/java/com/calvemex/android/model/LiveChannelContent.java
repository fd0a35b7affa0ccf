package com.calvemex.android.model;

import java.util.List;

/**
 * 直播页栏目数据（生成端）：序列化为 JSON 后按 {@link LiveContent} 读回
 */
public class LiveChannelContent {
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
            public int classifyId;
            public String dname;
            public String hd;
            public String icon;
            public String id;
            public int index;
            public int isrecord;
            public String note;
            public String order;
            public int recordid;
            public int timeshift;
            public String type;
            public String url;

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

            public void setIndex(int index) {
                this.index = index;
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
        }
    }
}

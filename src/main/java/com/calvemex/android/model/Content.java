package com.calvemex.android.model;

import java.util.List;

/**
 * 首页通用栏目数据（海报行 / TypeSeven 宫格使用其 WidgetsBean）
 */
public class Content {
    public int code;
    public int totalCount;
    public List<DataBean> data;

    public static class DataBean {
        public int id;
        public String title;
        public boolean showTitle;
        public int contentCode;
        public List<WidgetsBean> widgets;

        public static class WidgetsBean {
            public String name;
            public String url;
            public String desc;
            public boolean bigPic;

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }

            public String getDesc() {
                return desc;
            }

            public boolean isBigPic() {
                return bigPic;
            }
        }
    }
}

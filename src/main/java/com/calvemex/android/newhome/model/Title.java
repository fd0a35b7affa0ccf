/*
 * Holds a code, a total count and a list of tab entries, each with an icon, an int id, a name and
 * a tabCode string.
 */
package com.calvemex.android.newhome.model;

import java.util.List;

public class Title {




    public int code;
    public int totalCount;
    public List<com.calvemex.android.newhome.model.Title.DataBean> data;

    public static class DataBean {

        public String icon;
        public int id;
        public String name;
        public String tabCode;
    }
}

package com.calvemex.android.model;

import java.util.List;

/**
 * 回看频道分类（pb_left 列表的一项）：分类名与其频道
 */
public class TvListBean {
    public String name;
    public List<Tvlist> tvlist;

    public String getName() {
        return name;
    }

    /** 回看播放页使用 */
    public List<Tvlist> getTvlist() {
        return tvlist;
    }

    /** 首页回看栏目使用 */
    public List<Tvlist> getTvlists() {
        return tvlist;
    }

    public static class Tvlist {
        public String alias;
        public String hd;
        public String ico;
        public String id;
        public String kbps;
        public String name;
        public String rid;
        public String type;

        public String getAlias() {
            return alias;
        }

        public String getHd() {
            return hd;
        }

        public String getIco() {
            return ico;
        }

        /** 频道台标，同 ico */
        public String getLogoUrl() {
            return ico;
        }

        public String getId() {
            return id;
        }

        public String getKbps() {
            return kbps;
        }

        public String getName() {
            return name;
        }

        public String getRid() {
            return rid;
        }

        public String getType() {
            return type;
        }
    }
}

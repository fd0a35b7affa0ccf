package com.live.palyer.model;

import java.util.List;

/**
 * 频道节目单（EPG 接口返回的 {"epglist":[{name,startime,endtime}]}）
 */
public class Model_EPG_list {
    public List<EpglistBean> epglist;

    public List<EpglistBean> getEpglist() {
        return epglist;
    }

    public static class EpglistBean {
        public String name;
        /** 开始时间 "yyyy-MM-dd HH:mm[:ss]" */
        public String startime;
        /** 结束时间 "yyyy-MM-dd HH:mm[:ss]" */
        public String endtime;
        /** 是否可回看（本地标记，不参与序列化） */
        public transient boolean timeShift;

        public String getName() {
            return name;
        }

        public String getStartime() {
            return startime;
        }

        public String getEndtime() {
            return endtime;
        }

        public boolean isTimeShift() {
            return timeShift;
        }

        public void setTimeShift(boolean timeShift) {
            this.timeShift = timeShift;
        }
    }
}

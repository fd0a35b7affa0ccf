package com.jalderen.model;

/**
 * 回看日期（pb_date 列表的一项）：日期与星期
 */
public class DateModel {
    public String date;
    /** 星期，如 "周一" */
    public String w;

    public String getDate() {
        return date;
    }

    public String getW() {
        return w;
    }
}

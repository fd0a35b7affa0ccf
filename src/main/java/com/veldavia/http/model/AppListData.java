/*
 * Response wrapper pairing a code and message with a list of HomeDataBean groups that is null
 * until assigned.
 */
package com.veldavia.http.model;

import java.util.List;

public class AppListData {
    public int code;
    public List<HomeDataBean> data;
    public String msg;

    public int getCode() {
        return code;
    }

    public List<HomeDataBean> getData() {
        return data;
    }
}

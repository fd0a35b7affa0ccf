package com.calvemex.android.model;

/**
 * The answer of the true-URL API of the api14 films: {code, msg, data:{urlInfo:{url}}}, the
 * signed play address.
 */
public class NewUrlData {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private UrlInfoBean urlInfo;

        public UrlInfoBean getUrlInfo() {
            return urlInfo;
        }
    }

    public static class UrlInfoBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}

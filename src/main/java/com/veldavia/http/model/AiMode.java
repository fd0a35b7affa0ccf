/*
 * Response model pairing a code and message with one nested AiBean of named settings. AiBean is a
 * flat holder of mostly string fields plus a few booleans, and each getter returns its field
 * unchanged. Nothing here validates or derives values, so anything never assigned reads as null or
 * false.
 */
package com.veldavia.http.model;

public class AiMode {

    /**
     * Nested settings object, null until assigned; getAi returns this same reference, so changes
     * made through it show up here.
     */
    public AiBean Ai;
    public int code;
    public String msg;

    public AiBean getAi() {
        return Ai;
    }

    /**
     * Holds named settings as public fields; only isopsauth, dl_enable_http, isUpdateLauncher,
     * start_server and dl_clear_cache are booleans, and those default to false when never
     * assigned.
     */
    public static class AiBean {

        public String bs_auth;
        public String opsAuth;
        public String ad;
        public boolean isopsauth;
        public String launcherUrl;
        public boolean dl_enable_http;
        public String pb_date;
        public String dl_track;
        public String bs_broak;
        public String server_qrcode;
        public String server_qrcode_hx;
        public String second_left;
        public String server_qrcode_big_hx;
        public String second_right;
        public String utc;
        public String home_type2;
        public String home_type;
        public String bs_tm;
        public String search;
        public String ai_search;
        public String pb_left;
        public String cf_control;
        public String pb_content;
        public String dl_config;
        public String cf_utc;
        public String vod_config;
        public String detail;
        public String app_control;
        public String epg_list;
        public String server_qrcode_big;
        public boolean isUpdateLauncher;
        public boolean start_server;
        public String update;
        public boolean dl_clear_cache;
        public String filter;
        public String app_auth;
        public String tvlist;
        public String home_item_content;

        /**
         * Each getter below returns its field directly, so an unset string comes back null, and
         * reading the public field gives the same result.
         */
        public String getUpdate() {
            return update;
        }

        public String getVodConfig() {
            return vod_config;
        }

        public boolean isDlClearCache() {
            return dl_clear_cache;
        }

        public boolean isDlEnableHttp() {
            return dl_enable_http;
        }

        /**
         * Boolean accessor formed by prefixing is to a field name that already starts with is.
         */
        public boolean isIsopsauth() {
            return isopsauth;
        }

        public String getAd() {
            return ad;
        }

        /**
         * Getters convert snake_case field names to camelCase, as in ai_search here; getTvlist and
         * getIsopsauth keep the field's spelling instead.
         */
        public String getAiSearch() {
            return ai_search;
        }

        public String getAppAuth() {
            return app_auth;
        }

        public String getAppControl() {
            return app_control;
        }

        public String getBsAuth() {
            return bs_auth;
        }

        public String getBsBroak() {
            return bs_broak;
        }

        public String getBsTm() {
            return bs_tm;
        }

        /**
         * Shares its name with the field; Java keeps field and method names apart, so both
         * coexist.
         */
        public boolean isUpdateLauncher() {
            return isUpdateLauncher;
        }

        public String getCfControl() {
            return cf_control;
        }

        public String getCfUtc() {
            return cf_utc;
        }

        public String getDlConfig() {
            return dl_config;
        }

        public String getDetail() {
            return detail;
        }

        public String getFilter() {
            return filter;
        }

        public String getUtc() {
            return utc;
        }

        public String getDlTrack() {
            return dl_track;
        }

        public String getEpgList() {
            return epg_list;
        }

        public String getHomeItemContent() {
            return home_item_content;
        }

        public String getHomeType() {
            return home_type;
        }

        public String getHomeType2() {
            return home_type2;
        }

        public String getLauncherUrl() {
            return launcherUrl;
        }

        public String getOpsAuth() {
            return opsAuth;
        }

        public String getPbContent() {
            return pb_content;
        }

        public String getPbDate() {
            return pb_date;
        }

        public String getPbLeft() {
            return pb_left;
        }

        public String getSearch() {
            return search;
        }

        public String getSecondLeft() {
            return second_left;
        }

        public String getSecondRight() {
            return second_right;
        }

        public String getServerQrcode() {
            return server_qrcode;
        }

        public String getServerQrcodeBig() {
            return server_qrcode_big;
        }

        public String getServerQrcodeBigHx() {
            return server_qrcode_big_hx;
        }

        public String getServerQrcodeHx() {
            return server_qrcode_hx;
        }

        public boolean isStartServer() {
            return start_server;
        }

        public String getTvlist() {
            return tvlist;
        }
    }
}

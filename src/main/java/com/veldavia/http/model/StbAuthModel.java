/*
 * Response with a code, a message and a DataBean of package id, model, state, a speed flag and two
 * string fields.
 */
package com.veldavia.http.model;

public class StbAuthModel {

    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public int pkgid;
        public String model;
        public int state;
        /**
         * Has no getter, so it is read through the public field.
         */
        public int isspeed;
        /**
         * mediatype and dlpeer are initialized, so unlike model they are not null on a fresh
         * instance.
         */
        public String mediatype = "";
        public String dlpeer = "";

        public String getDlpeer() {
            return dlpeer;
        }

        public String getMediatype() {
            return mediatype;
        }

        public int getPkgid() {
            return pkgid;
        }

        public String getModel() {
            return model;
        }

        public int getState() {
            return state;
        }

    }
}

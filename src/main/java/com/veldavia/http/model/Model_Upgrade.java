/*
 * Upgrade response with a code, a message and a Data block holding version, URL, comment, MD5 and
 * an update flag; toString nests Data's own toString.
 */
package com.veldavia.http.model;

public class Model_Upgrade {

    /**
     * Starts at -1 rather than 0, so an instance whose code was never assigned can be told apart
     * from one set to 0.
     */
    public int code = -1;
    public Data data;
    public String msg;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    @Override
    public String toString(){
        return "Model_Upgrade{" +
                "code=" + code +
                ", data=" + data +
                ", msg='" + msg + '\'' +
                '}';

    }
    /**
     * Inner rather than static, so a Data can only be created through an enclosing Model_Upgrade
     * instance, as in outer.new Data().
     */
    public class Data{
        public boolean isupdate;
        public int code;
        public int version;
        public String url;
        public String comment;
        public String  md5;

        public String getMd5() {
            return md5;
        }

        public int getCode() {
            return code;
        }

        public String getComment() {
            return comment;
        }

        public String getUrl() {
            return url;
        }

        public int getVersion() {
            return version;
        }

        public boolean isIsupdate() {
            return isupdate;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "isupdate=" + isupdate +
                    ", code=" + code +
                    ", version=" + version +
                    ", url='" + url + '\'' +
                    ", comment='" + comment + '\'' +
                    ", md5='" + md5 + '\'' +
                    '}';
        }
    }
}

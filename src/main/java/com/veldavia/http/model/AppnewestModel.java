/*
 * Plain holder for a code, version number, update flag and URL.
 */
package com.veldavia.http.model;

public class AppnewestModel {

    public int code;
    public int version;
    public boolean isupdate;
    public String url;
}

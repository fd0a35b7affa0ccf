/*
 * Name and path pair; the empty constructor leaves both null, the other sets both.
 */
package com.veldavia.http.model;

public class EncryptUrlModel {

    public String name;
    public String path;

    public EncryptUrlModel() {
    }

    public String getPath() {
        return path;
    }

    public EncryptUrlModel(String name, String path) {
        this.name = name;
        this.path = path;
    }
}

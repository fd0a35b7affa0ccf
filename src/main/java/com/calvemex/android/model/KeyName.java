package com.calvemex.android.model;

/**
 * A keyword of a film's name (the other-source search splits the name into keywords).
 */
public class KeyName {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

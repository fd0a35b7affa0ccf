/*
 * Stand-in for PlayerBase (com.kk.taurus.playerbase, a fork of jiajunhui/PlayerBase; not served by any registry):
 * one decoder (kernel): its plan id and the class that plays.
 */
package com.kk.taurus.playerbase.config;

public class DecoderPlan {

    private final int idNumber;
    private final String classPath;

    public DecoderPlan(int idNumber, String classPath) {
        this.idNumber = idNumber;
        this.classPath = classPath;
    }

    public int getIdNumber() {
        return idNumber;
    }

    public String getClassPath() {
        return classPath;
    }
}

package com.android.evai.model;

/** Voice command "press number" (MonitorService PRESSNUM, Gson of its order): the row and column picked on the voice-search screen. */
public class Model_PressNum {

    private int num;
    private int col;

    public int getNum() {
        return num;
    }

    public int getCol() {
        return col;
    }
}

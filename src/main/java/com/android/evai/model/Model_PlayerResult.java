package com.android.evai.model;

/** Voice command for the player (PLAYERRESULT, Gson of its order): what to do (type) and with which item (index). */
public class Model_PlayerResult {

    private int type;
    private int index;

    public int getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }
}

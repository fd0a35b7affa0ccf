package com.android.evai.model;

/** Voice command for the player (PLAYERRESULT, Gson of its order): what to do (type) and with which item (index). */
public class Model_PlayerResult {

    private int type;
    private int index;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}

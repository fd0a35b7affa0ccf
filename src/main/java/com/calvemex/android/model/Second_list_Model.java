package com.calvemex.android.model;

import com.ev.player.model.VodProgram;

import java.util.List;

/**
 * 二级分类：分类 id、名称及其节目
 */
public class Second_list_Model {
    public int cid;
    public String name;
    public List<VodProgram> programs;

    public Second_list_Model(int cid, String name) {
        this.cid = cid;
        this.name = name;
    }

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public List<VodProgram> getPrograms() {
        return programs;
    }

    /** 同 getPrograms */
    public List<VodProgram> getProgramList() {
        return programs;
    }
}

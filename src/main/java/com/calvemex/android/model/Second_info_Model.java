package com.calvemex.android.model;

import java.util.List;

/**
 * A "listsinne" program list document (decrypted): its groups of programs.
 */
public class Second_info_Model {
    public int code;
    public List<Second_list_Model> list;

    public List<Second_list_Model> getList() {
        return list;
    }
}

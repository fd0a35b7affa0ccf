package com.calvemex.android.newhome.model;

/**
 * One entry of the second-level left menu (SecondModelBean.DataBean.speList): {id, name}.
 */
public class ItemLeftDataBean {
    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "ItemLeftDataBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }
}

/*
 * Grid or tab entry holding an int id, a name, an int isclass and two tabImg ints, with getters
 * only. The three-argument constructor leaves tabImgNor and tabImgPre at 0, so callers that need
 * those values must use the five-argument form.
 */
package com.calvemex.android.newhome.model;

public class GridTypeBean {

    public int getIsclass() {
        return isclass;
    }

    public int getTabImgNor() {
        return tabImgNor;
    }

    public int getTabImgPre() {
        return tabImgPre;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public GridTypeBean(int id, String name, int isclass) {
        this.id = id;
        this.name = name;
        this.isclass = isclass;
    }
    public GridTypeBean(int id, String name, int isclass,int tabImgNor,int tabImgPre) {
        this.id = id;
        this.name = name;
        this.isclass = isclass;
        this.tabImgNor=tabImgNor;
        this.tabImgPre= tabImgPre;
    }

    public int id;
    public String name;
    public int isclass;
    public int tabImgNor;
    public int tabImgPre;
}

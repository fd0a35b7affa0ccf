/*
 * One item record with an int sid, strings for name, logo, biglogo, pf and quality, and boolean
 * voice and subtitle flags, exposed through public fields and read-only getters; toString lists
 * all eight fields.
 */
package com.calvemex.android.newhome.model;

public class ProlistBean {



    public int sid;
    public String name;
    public String logo;

    public String getBiglogo() {
        return biglogo;
    }

    public String getPf() {
        return pf;
    }

    public boolean isHassubtitle() {
        return hassubtitle;
    }

    public boolean isHasvoice() {
        return hasvoice;
    }

    public String biglogo;
    public String pf;
    public String quality;
    public boolean hasvoice;
    public boolean hassubtitle;

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getQuality() {
        return quality;
    }

    public int getSid() {
        return sid;
    }


    /**
     * String fields are printed quoted, so a null logo appears as logo='null'.
     */
    @Override
    public String toString() {
        return "ProlistBean{" +
                "sid=" + sid +
                ", name='" + name + '\'' +
                ", logo='" + logo + '\'' +
                ", biglogo='" + biglogo + '\'' +
                ", pf='" + pf + '\'' +
                ", quality='" + quality + '\'' +
                ", hasvoice=" + hasvoice +
                ", hassubtitle=" + hassubtitle +
                '}';
    }
}

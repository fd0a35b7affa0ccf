/*
 * Mutable model for one displayed entry. It combines a type and title with an item's sid, name,
 * logos, pf, quality and voice and subtitle flags, adds display settings such as height and a
 * hide-name flag, and carries language, isdspwd and from. Fields are public, and most also have
 * both a getter and a setter.
 */
package com.calvemex.android.newhome.model;

public class ItemEntryBean {
    public int type;
    public String title;
    public int sid;
    public String name;
    public String logo;
    public String biglogo;
    public String pf;
    /**
     * quality is a String here, unlike the int quality in Vod1Content's WidgetsBean, so values
     * copied across must be converted.
     */
    public String quality;
    /**
     * These flags are booleans here, while Vod1Content's WidgetsBean keeps them as strings.
     */
    public boolean hasvoice;
    public boolean hassubtitle;
    /**
     * No accessors exist for this flag; it is read and written only through the public field.
     */
    public boolean disEnableRight;
    /**
     * The int titleType starts at 0 and is separate from the String titletype below; getTitleType
     * and setTitleType work on the int only.
     */
    public int titleType = 0;

    /**
     * height has a setter but no getter, so readers use the public field.
     */
    public int height;
    /**
     * The field name starts with a capital letter; its accessors are isNotShowName and
     * setNotShowName.
     */
    public boolean NotShowName;

    public String language;

    public String titletype;

    public String isdspwd;

    public String from;


    public String getBiglogo() {
        return biglogo;
    }

    public String getPf() {
        return pf;
    }

    public void setHassubtitle(boolean hassubtitle) {
        this.hassubtitle = hassubtitle;
    }

    public void setHasvoice(boolean hasvoice) {
        this.hasvoice = hasvoice;
    }

    public void setNotShowName(boolean notShowName) {
        NotShowName = notShowName;
    }

    public void setBiglogo(String biglogo) {
        this.biglogo = biglogo;
    }

    public void setPf(String pf) {
        this.pf = pf;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getTitleType() {
        return titleType;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    public boolean isHassubtitle() {
        return hassubtitle;
    }

    public boolean isHasvoice() {
        return hasvoice;
    }

    public boolean isNotShowName() {
        return NotShowName;
    }

    public String getFrom() {
        return from;
    }

    public String getIsdspwd() {
        return isdspwd;
    }

    public String getLanguage() {
        return language;
    }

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

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }


    public void setFrom(String from) {
        this.from = from;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIsdspwd(String isdspwd) {
        this.isdspwd = isdspwd;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Prints every field, including the int titleType and the String titletype side by side;
     * string values are wrapped in quotes, so a null title shows as title='null'.
     */
    @Override
    public String toString() {
        return "ItemEntryBean{" +
                "type=" + type +
                ", title='" + title + '\'' +
                ", sid=" + sid +
                ", name='" + name + '\'' +
                ", logo='" + logo + '\'' +
                ", biglogo='" + biglogo + '\'' +
                ", pf='" + pf + '\'' +
                ", quality='" + quality + '\'' +
                ", hasvoice=" + hasvoice +
                ", hassubtitle=" + hassubtitle +
                ", disEnableRight=" + disEnableRight +
                ", titleType=" + titleType +
                ", height=" + height +
                ", NotShowName=" + NotShowName +
                ", language='" + language + '\'' +
                ", titletype='" + titletype + '\'' +
                ", isdspwd='" + isdspwd + '\'' +
                ", from='" + from + '\'' +
                '}';
    }
}

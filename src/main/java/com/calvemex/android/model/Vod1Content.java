/*
 * Holds a response made of an int code, a total count, a default big-logo string and a list of
 * sections, and moves it between Android components through Parcel. Each section (DataBean)
 * carries an id, a title, a show-title flag, a content code and two widget lists of different
 * shapes. Every class writes its fields in a fixed order in writeToParcel and reads them back in
 * that same order in its Parcel constructor. Each nested list goes through the element type's
 * CREATOR, so unpacking the outer object rebuilds the whole tree in one pass.
 */
package com.calvemex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Vod1Content implements Parcelable {


    public int code;
    public int total_count;
    public String deflutBiglogo;
    public List<DataBean> data;

    public String getDeflutBiglogo() {
        return deflutBiglogo;
    }
    public List<DataBean> getData() {
        return data;
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them: two ints, a string, then the
     * typed list. Reordering only one side shifts every later read and corrupts the object. A list
     * written as null comes back as null rather than empty.
     */
    public Vod1Content(Parcel in) {
        code = in.readInt();
        total_count = in.readInt();
        deflutBiglogo = in.readString();
        data = in.createTypedArrayList(DataBean.CREATOR);
    }
    @Override
    public void writeToParcel(Parcel parcel, int i) {


        parcel.writeInt(code);
        parcel.writeInt(total_count);
        parcel.writeString(deflutBiglogo);
        // writeTypedList writes the element count and then each element through its own
        // writeToParcel; a null list is recorded as such, so the reader gets null back.
        parcel.writeTypedList(data);

    }
    @Override
    public int describeContents() {
        // Zero means none of the parcelled contents are file descriptors.
        return 0;
    }

    /**
     * Parcel calls createFromParcel to rebuild one instance and newArray to allocate the array
     * when unparcelling an array of Vod1Content.
     */
    public static final Creator<Vod1Content> CREATOR = new Creator<Vod1Content>() {
        @Override
        public Vod1Content createFromParcel(Parcel in) {
            return new Vod1Content(in);
        }

        @Override
        public Vod1Content[] newArray(int size) {
            return new Vod1Content[size];
        }
    };


    /**
     * One section of the response; its two widget lists are parcelled one after the other, widgets
     * before widgets2.
     */
    public static class DataBean implements Parcelable{

        public int id;
        public String title;
        public boolean showTitle;
        public int contentCode;
        public List<WidgetsBean> widgets;
        public List<WidgetsBean2> widgets2;

        public List<WidgetsBean2> getWidgets2() {
            return widgets2;
        }

        public int getContentCode() {
            return contentCode;
        }

        public boolean isShowTitle() {
            return showTitle;
        }

        public String getTitle() {
            return title;
        }

        public List<WidgetsBean> getWidgets() {
            return widgets;
        }


        public DataBean(Parcel in) {
            id = in.readInt();
            title = in.readString();
            // The boolean travels as one byte: writeToParcel stores 1 for true and 0 for false,
            // and any non-zero byte reads back as true.
            showTitle = in.readByte() != 0;
            contentCode = in.readInt();
            // Each list is rebuilt through its element class's CREATOR, so a change to the field
            // order of WidgetsBean or WidgetsBean2 must be made in both that class's constructor
            // and its writeToParcel.
            widgets = in.createTypedArrayList(WidgetsBean.CREATOR);
            widgets2 = in.createTypedArrayList(WidgetsBean2.CREATOR);
        }
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(title);
            dest.writeByte((byte) (showTitle ? 1 : 0));
            dest.writeInt(contentCode);
            dest.writeTypedList(widgets);
            dest.writeTypedList(widgets2);
        }
        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * A widget entry with int sid and quality and six strings; hasvoice and hassubtitle are
         * kept as strings here, not booleans.
         */
        public static class WidgetsBean implements Parcelable{


            public int sid;
            public String name;
            public String logo;
            public String biglogo;
            public String pf;
            public int quality;
            public String hasvoice;
            public String hassubtitle;

            public String getBiglogo() {
                return biglogo;
            }

            public String getHassubtitle() {
                return hassubtitle;
            }

            public String getHasvoice() {
                return hasvoice;
            }

            public String getPf() {
                return pf;
            }

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }

            public int getQuality() {
                return quality;
            }

            public int getSid() {
                return sid;
            }


            /**
             * Mirrors writeToParcel: int sid, four strings, int quality, then the two remaining
             * strings.
             */
            public WidgetsBean(Parcel in) {
                sid = in.readInt();
                name = in.readString();
                logo = in.readString();
                biglogo = in.readString();
                pf = in.readString();
                quality = in.readInt();
                hasvoice = in.readString();
                hassubtitle = in.readString();
            }
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(sid);
                dest.writeString(name);
                dest.writeString(logo);
                dest.writeString(biglogo);
                dest.writeString(pf);
                dest.writeInt(quality);
                dest.writeString(hasvoice);
                dest.writeString(hassubtitle);
            }
            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<WidgetsBean> CREATOR = new Creator<WidgetsBean>() {
                @Override
                public WidgetsBean createFromParcel(Parcel in) {
                    return new WidgetsBean(in);
                }

                @Override
                public WidgetsBean[] newArray(int size) {
                    return new WidgetsBean[size];
                }
            };
        }

        /**
         * A second widget shape with two int ids and a name.
         */
        public static class WidgetsBean2 implements Parcelable{

            public int classid;
            public int id;
            public String name;

            public int getClassid() {
                return classid;
            }

            public String getName() {
                return name;
            }

            /**
             * id is read before classid, which matches writeToParcel rather than the declaration
             * order; it is the parcel order that must stay in step.
             */
            public WidgetsBean2(Parcel in) {
                id = in.readInt();
                classid = in.readInt();
                name = in.readString();
            }
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeInt(classid);
                dest.writeString(name);
            }
            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<WidgetsBean2> CREATOR = new Creator<WidgetsBean2>() {
                @Override
                public WidgetsBean2 createFromParcel(Parcel in) {
                    return new WidgetsBean2(in);
                }

                @Override
                public WidgetsBean2[] newArray(int size) {
                    return new WidgetsBean2[size];
                }
            };
        }
    }
}

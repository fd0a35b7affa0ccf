package com.calvemex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * 直播页栏目数据（读取端，与 {@link LiveChannelContent} 同一 JSON）；经 Bundle 传给主线程
 */
public class LiveContent implements Parcelable {
    public int code;
    public int totalCount;
    public List<DataBean> data;

    public LiveContent() {
    }

    public List<DataBean> getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(new Gson().toJson(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LiveContent> CREATOR = new Creator<LiveContent>() {
        @Override
        public LiveContent createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), LiveContent.class);
        }

        @Override
        public LiveContent[] newArray(int size) {
            return new LiveContent[size];
        }
    };

    public static class DataBean {
        public int id;
        public String title;
        public boolean showTitle;
        public int contentCode;
        public List<WidgetsBean> widgets;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isShowTitle() {
            return showTitle;
        }

        public int getContentCode() {
            return contentCode;
        }

        public List<WidgetsBean> getWidgets() {
            return widgets;
        }

        public static class WidgetsBean {
            public int classifyId;
            public String dname;
            public String hd;
            public String icon;
            public String id;
            public int index;
            public int isrecord;
            public String note;
            public String order;
            public int recordid;
            public int timeshift;
            public String type;
            public String url;

            public int getClassifyId() {
                return classifyId;
            }

            public String getDname() {
                return dname;
            }

            public String getHd() {
                return hd;
            }

            public String getIcon() {
                return icon;
            }

            public String getId() {
                return id;
            }

            public int getIndex() {
                return index;
            }

            public int getIsrecord() {
                return isrecord;
            }

            public String getNote() {
                return note;
            }

            public String getOrder() {
                return order;
            }

            public int getRecordid() {
                return recordid;
            }

            public int getTimeshift() {
                return timeshift;
            }

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}

package com.calvemex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * 回看页栏目数据（读取端，与 {@link LBChannelContent} 同一 JSON）；经 Bundle 传给主线程
 */
public class LiveBackContent implements Parcelable {
    public int code;
    public int totalCount;
    public List<DataBean> data;

    public LiveBackContent() {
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

    public static final Creator<LiveBackContent> CREATOR = new Creator<LiveBackContent>() {
        @Override
        public LiveBackContent createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), LiveBackContent.class);
        }

        @Override
        public LiveBackContent[] newArray(int size) {
            return new LiveBackContent[size];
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
            public String className;
            public String alias;
            public String hd;
            public String ico;
            public String id;
            public String kbps;
            public String name;
            public String rid;
            public String type;

            public String getClassName() {
                return className;
            }

            public String getAlias() {
                return alias;
            }

            public String getHd() {
                return hd;
            }

            public String getIco() {
                return ico;
            }

            public String getId() {
                return id;
            }

            public String getKbps() {
                return kbps;
            }

            public String getName() {
                return name;
            }

            public String getRid() {
                return rid;
            }

            public String getType() {
                return type;
            }
        }
    }
}

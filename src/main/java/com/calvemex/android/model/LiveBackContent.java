package com.calvemex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * 回看页栏目数据：按 {@link LBChannelContent} 生成，序列化为 JSON 后读回；经 Bundle 传给主线程
 */
public class LiveBackContent implements Parcelable {
    public int code;
    public int totalCount;
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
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

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setShowTitle(boolean showTitle) {
            this.showTitle = showTitle;
        }

        public void setContentCode(int contentCode) {
            this.contentCode = contentCode;
        }

        public void setWidgets(List<WidgetsBean> widgets) {
            this.widgets = widgets;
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

            public String getIco() {
                return ico;
            }

            public String getName() {
                return name;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public void setAlias(String alias) {
                this.alias = alias;
            }

            public void setHd(String hd) {
                this.hd = hd;
            }

            public void setIco(String ico) {
                this.ico = ico;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setKbps(String kbps) {
                this.kbps = kbps;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRid(String rid) {
                this.rid = rid;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}

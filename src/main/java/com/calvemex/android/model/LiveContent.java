package com.calvemex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * 直播页栏目数据：按 {@link LiveChannelContent} 生成，序列化为 JSON 后读回；经 Bundle 传给主线程
 */
public class LiveContent implements Parcelable {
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

            public String getIcon() {
                return icon;
            }

            public String getId() {
                return id;
            }

            public void setClassifyId(int classifyId) {
                this.classifyId = classifyId;
            }

            public void setDname(String dname) {
                this.dname = dname;
            }

            public void setHd(String hd) {
                this.hd = hd;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public void setIsrecord(int isrecord) {
                this.isrecord = isrecord;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public void setOrder(String order) {
                this.order = order;
            }

            public void setRecordid(int recordid) {
                this.recordid = recordid;
            }

            public void setTimeshift(int timeshift) {
                this.timeshift = timeshift;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}

package com.calvemex.android.model;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索结果（search / ai_search 接口）：code 为 0 时 data 为节目列表
 */
public class SearchResModel_Speech implements Serializable {
    public int code;
    public String msg;
    public List<ResProgram> data;

    public int getCode() {
        return code;
    }

    public List<ResProgram> getData() {
        return data;
    }

    /**
     * 一个搜索到的节目：s 节目 id，name 名称，l 海报，g 评分文字，q 画质（0 标清 1 高清 2 蓝光 3 4K），
     * categoryId 搜索分类（13 电视剧 14 电影 15 综艺 16 少儿 17 体育 25 动漫），
     * type 节目类型（"0" 单片，"1" 多集），info 简介
     */
    public static class ResProgram implements Serializable {
        public String s;
        public String name;
        public String l;
        public String g;
        public String q;
        public String categoryId;
        public String type;
        public String info;

        public String getS() {
            return s;
        }

        public String getName() {
            return name;
        }

        /** 同 name */
        public String getTitle() {
            return name;
        }

        /** 同 name */
        public String getProgramName() {
            return name;
        }

        public String getL() {
            return l;
        }

        /** 同 l */
        public String getImage() {
            return l;
        }

        public String getInfo() {
            return info;
        }

        public String getG() {
            return g;
        }

        /** 同 g */
        public String getScore() {
            return g;
        }

        public String getQ() {
            return q;
        }

        public String getCategoryId() {
            return categoryId;
        }

        /** 同 categoryId */
        public String getTypeId() {
            return categoryId;
        }

        public String getType() {
            return type;
        }

        /** 同 type */
        public String getMediaType() {
            return type;
        }
    }
}

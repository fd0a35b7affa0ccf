package com.live.palyer.model;

/**
 * 直播分类（频道分组）
 */
public class Model_Classify {
    public int classifyId;
    public String classify;
    public String icon;

    public Model_Classify() {
    }

    public Model_Classify(int classifyId, String classify, String icon) {
        this.classifyId = classifyId;
        this.classify = classify;
        this.icon = icon;
    }

    public int getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(int classifyId) {
        this.classifyId = classifyId;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}

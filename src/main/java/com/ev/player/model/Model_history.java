package com.ev.player.model;

/**
 * Entity mapped to table "MODEL_HISTORY" (see Model_historyDao): one play-history row per program.
 * subcatid is the program sid, playIndex the episode being played, playPos the resume position (ms),
 * json the program (VodProgram) as Gson, ispsd the play type, updateTime the time of the last play.
 */
public class Model_history {

    private Long id;
    private String subcatid;
    private String playIndex;
    private int playPos;
    private String cid;
    private String json;
    private String ispsd;
    private long updateTime;

    public Model_history(Long id, String subcatid, String playIndex, int playPos, String cid,
            String json, String ispsd, long updateTime) {
        this.id = id;
        this.subcatid = subcatid;
        this.playIndex = playIndex;
        this.playPos = playPos;
        this.cid = cid;
        this.json = json;
        this.ispsd = ispsd;
        this.updateTime = updateTime;
    }

    public Model_history() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSubcatid() {
        return this.subcatid;
    }

    public void setSubcatid(String subcatid) {
        this.subcatid = subcatid;
    }

    public String getPlayIndex() {
        return this.playIndex;
    }

    public void setPlayIndex(String playIndex) {
        this.playIndex = playIndex;
    }

    public int getPlayPos() {
        return this.playPos;
    }

    public void setPlayPos(int playPos) {
        this.playPos = playPos;
    }

    public String getCid() {
        return this.cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getJson() {
        return this.json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getIspsd() {
        return this.ispsd;
    }

    public void setIspsd(String ispsd) {
        this.ispsd = ispsd;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}

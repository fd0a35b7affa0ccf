package com.ev.player.model;

/**
 * Entity mapped to table "DRAMA_VIEW_INFO" (see DramaViewInfoDao): which title (video, season, episode)
 * a P2P stream id and file hash belong to, read back by the upload statistics.
 */
public class DramaViewInfo {

    private Long id;
    private String streamId;
    private String videoName;
    private String fileHash;
    private String videoid;
    private String season;
    private String episode;
    private boolean isUpload;

    public DramaViewInfo(Long id, String streamId, String videoName, String fileHash, String videoid,
            String season, String episode, boolean isUpload) {
        this.id = id;
        this.streamId = streamId;
        this.videoName = videoName;
        this.fileHash = fileHash;
        this.videoid = videoid;
        this.season = season;
        this.episode = episode;
        this.isUpload = isUpload;
    }

    public DramaViewInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStreamId() {
        return this.streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public String getVideoName() {
        return this.videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getFileHash() {
        return this.fileHash;
    }

    public void setFileHash(String fileHash) {
        this.fileHash = fileHash;
    }

    public String getVideoid() {
        return this.videoid;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    public String getSeason() {
        return this.season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getEpisode() {
        return this.episode;
    }

    public void setEpisode(String episode) {
        this.episode = episode;
    }

    public boolean getIsUpload() {
        return this.isUpload;
    }

    public void setIsUpload(boolean isUpload) {
        this.isUpload = isUpload;
    }

    @Override
    public String toString() {
        return "DramaViewInfo{" +
                "id=" + id +
                ", streamId='" + streamId + '\'' +
                ", videoName='" + videoName + '\'' +
                ", fileHash='" + fileHash + '\'' +
                ", videoid='" + videoid + '\'' +
                ", season='" + season + '\'' +
                ", episode='" + episode + '\'' +
                ", isUpload=" + isUpload +
                '}';
    }
}

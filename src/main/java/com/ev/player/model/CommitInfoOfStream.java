package com.ev.player.model;

import java.util.Objects;

/**
 * One stream of the upload-statistics report (CommitInfoOfData.streams, sent as Gson): the byte totals
 * (MB once the report is built) of one file hash. Two entries are equal when the stream id and the seven
 * totals are equal, so that a stream unchanged since its UploadShareRecord can be removed from the report.
 */
public class CommitInfoOfStream {

    private String streamId;
    private String fileHash;
    private String videoName;
    private int videoid;
    private int season;
    private String episode;
    private int videoStatus;
    private long videoTotalDownloadedByte;
    private long videoTotalUploadedByte;
    private long peersTotalDownloadedByte;
    private long peersTotalUploadedByte;
    private String peersIp;
    private long p2sp;
    private String p2spIp;
    private long udpTotalDownloadedByte;
    private long udpTotalUploadedByte;
    private String udpIp;

    public CommitInfoOfStream() {
    }

    public CommitInfoOfStream(UploadShareRecord record) {
        this.streamId = record.getStreamId();
        this.videoTotalDownloadedByte = record.getVideoTotalDownloadedByte();
        this.videoTotalUploadedByte = record.getVideoTotalUploadedByte();
        this.peersTotalDownloadedByte = record.getPeersTotalDownloadedByte();
        this.peersTotalUploadedByte = record.getPeersTotalUploadedByte();
        this.udpTotalDownloadedByte = record.getUdpTotalDownloadedByte();
        this.udpTotalUploadedByte = record.getUdpTotalUploadedByte();
        this.p2sp = record.getP2sp();
    }

    public String getStreamId() {
        return this.streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public String getFileHash() {
        return this.fileHash;
    }

    public void setFileHash(String fileHash) {
        this.fileHash = fileHash;
    }

    public String getVideoName() {
        return this.videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public int getVideoid() {
        return this.videoid;
    }

    public void setVideoid(int videoid) {
        this.videoid = videoid;
    }

    public int getSeason() {
        return this.season;
    }

    public void setSeason(int season) {
        this.season = season;
    }

    public String getEpisode() {
        return this.episode;
    }

    public void setEpisode(String episode) {
        this.episode = episode;
    }

    public int getVideoStatus() {
        return this.videoStatus;
    }

    public void setVideoStatus(int videoStatus) {
        this.videoStatus = videoStatus;
    }

    public long getVideoTotalDownloadedByte() {
        return this.videoTotalDownloadedByte;
    }

    public void setVideoTotalDownloadedByte(long videoTotalDownloadedByte) {
        this.videoTotalDownloadedByte = videoTotalDownloadedByte;
    }

    public long getVideoTotalUploadedByte() {
        return this.videoTotalUploadedByte;
    }

    public void setVideoTotalUploadedByte(long videoTotalUploadedByte) {
        this.videoTotalUploadedByte = videoTotalUploadedByte;
    }

    public long getPeersTotalDownloadedByte() {
        return this.peersTotalDownloadedByte;
    }

    public void setPeersTotalDownloadedByte(long peersTotalDownloadedByte) {
        this.peersTotalDownloadedByte = peersTotalDownloadedByte;
    }

    public long getPeersTotalUploadedByte() {
        return this.peersTotalUploadedByte;
    }

    public void setPeersTotalUploadedByte(long peersTotalUploadedByte) {
        this.peersTotalUploadedByte = peersTotalUploadedByte;
    }

    public String getPeersIp() {
        return this.peersIp;
    }

    public void setPeersIp(String peersIp) {
        this.peersIp = peersIp;
    }

    public long getP2sp() {
        return this.p2sp;
    }

    public void setP2sp(long p2sp) {
        this.p2sp = p2sp;
    }

    public String getP2spIp() {
        return this.p2spIp;
    }

    public void setP2spIp(String p2spIp) {
        this.p2spIp = p2spIp;
    }

    public long getUdpTotalDownloadedByte() {
        return this.udpTotalDownloadedByte;
    }

    public void setUdpTotalDownloadedByte(long udpTotalDownloadedByte) {
        this.udpTotalDownloadedByte = udpTotalDownloadedByte;
    }

    public long getUdpTotalUploadedByte() {
        return this.udpTotalUploadedByte;
    }

    public void setUdpTotalUploadedByte(long udpTotalUploadedByte) {
        this.udpTotalUploadedByte = udpTotalUploadedByte;
    }

    public String getUdpIp() {
        return this.udpIp;
    }

    public void setUdpIp(String udpIp) {
        this.udpIp = udpIp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CommitInfoOfStream)) {
            return false;
        }
        CommitInfoOfStream that = (CommitInfoOfStream) o;
        return videoTotalDownloadedByte == that.videoTotalDownloadedByte
                && videoTotalUploadedByte == that.videoTotalUploadedByte
                && peersTotalDownloadedByte == that.peersTotalDownloadedByte
                && peersTotalUploadedByte == that.peersTotalUploadedByte
                && udpTotalDownloadedByte == that.udpTotalDownloadedByte
                && udpTotalUploadedByte == that.udpTotalUploadedByte
                && p2sp == that.p2sp
                && Objects.equals(streamId, that.streamId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(streamId, videoTotalDownloadedByte, videoTotalUploadedByte, peersTotalDownloadedByte, peersTotalUploadedByte, udpTotalDownloadedByte, udpTotalUploadedByte, p2sp);
    }
}

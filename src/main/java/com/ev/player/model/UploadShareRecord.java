package com.ev.player.model;

/**
 * Entity mapped to table "UPLOAD_SHARE_RECORD" (see UploadShareRecordDao): the per-stream totals (in MB)
 * last put into a commit report, so that unchanged streams are left out of the next one.
 */
public class UploadShareRecord {

    private Long id;
    private String streamId;
    private long videoTotalDownloadedByte;
    private long videoTotalUploadedByte;
    private long peersTotalDownloadedByte;
    private long peersTotalUploadedByte;
    private long udpTotalDownloadedByte;
    private long udpTotalUploadedByte;
    private long p2sp;

    public UploadShareRecord(Long id, String streamId, long videoTotalDownloadedByte, long videoTotalUploadedByte, long peersTotalDownloadedByte, long peersTotalUploadedByte, long udpTotalDownloadedByte, long udpTotalUploadedByte, long p2sp) {
        this.id = id;
        this.streamId = streamId;
        this.videoTotalDownloadedByte = videoTotalDownloadedByte;
        this.videoTotalUploadedByte = videoTotalUploadedByte;
        this.peersTotalDownloadedByte = peersTotalDownloadedByte;
        this.peersTotalUploadedByte = peersTotalUploadedByte;
        this.udpTotalDownloadedByte = udpTotalDownloadedByte;
        this.udpTotalUploadedByte = udpTotalUploadedByte;
        this.p2sp = p2sp;
    }

    public UploadShareRecord() {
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

    public long getP2sp() {
        return this.p2sp;
    }

    public void setP2sp(long p2sp) {
        this.p2sp = p2sp;
    }
}

package com.ev.player.model;

/**
 * The upload-statistics report (sent as Gson): the kernel counters of the first kernel row, the byte
 * totals of all UploadShare rows (MB once the report is built) and one CommitInfoOfStream per file hash.
 */
public class CommitInfo {

    private int dhtStarted;
    private int totalDownloadConnectionCount;
    private int downloadCount;
    private int totalDownloadSpeed;
    private int totalUploadSpeed;
    private long totalDownloadedByteCount;
    private long totalUploadedByteCount;
    private int peersNum;
    private int dhtConnectedNodeNum;
    private int dhtCachedNodeNum;
    private int dhtTorrentNum;
    private CommitInfoOfData data;

    public int getDhtStarted() {
        return this.dhtStarted;
    }

    public void setDhtStarted(int dhtStarted) {
        this.dhtStarted = dhtStarted;
    }

    public int getTotalDownloadConnectionCount() {
        return this.totalDownloadConnectionCount;
    }

    public void setTotalDownloadConnectionCount(int totalDownloadConnectionCount) {
        this.totalDownloadConnectionCount = totalDownloadConnectionCount;
    }

    public int getDownloadCount() {
        return this.downloadCount;
    }

    public void setDownloadCount(int downloadCount) {
        this.downloadCount = downloadCount;
    }

    public int getTotalDownloadSpeed() {
        return this.totalDownloadSpeed;
    }

    public void setTotalDownloadSpeed(int totalDownloadSpeed) {
        this.totalDownloadSpeed = totalDownloadSpeed;
    }

    public int getTotalUploadSpeed() {
        return this.totalUploadSpeed;
    }

    public void setTotalUploadSpeed(int totalUploadSpeed) {
        this.totalUploadSpeed = totalUploadSpeed;
    }

    public long getTotalDownloadedByteCount() {
        return this.totalDownloadedByteCount;
    }

    public void setTotalDownloadedByteCount(long totalDownloadedByteCount) {
        this.totalDownloadedByteCount = totalDownloadedByteCount;
    }

    public long getTotalUploadedByteCount() {
        return this.totalUploadedByteCount;
    }

    public void setTotalUploadedByteCount(long totalUploadedByteCount) {
        this.totalUploadedByteCount = totalUploadedByteCount;
    }

    public int getPeersNum() {
        return this.peersNum;
    }

    public void setPeersNum(int peersNum) {
        this.peersNum = peersNum;
    }

    public int getDhtConnectedNodeNum() {
        return this.dhtConnectedNodeNum;
    }

    public void setDhtConnectedNodeNum(int dhtConnectedNodeNum) {
        this.dhtConnectedNodeNum = dhtConnectedNodeNum;
    }

    public int getDhtCachedNodeNum() {
        return this.dhtCachedNodeNum;
    }

    public void setDhtCachedNodeNum(int dhtCachedNodeNum) {
        this.dhtCachedNodeNum = dhtCachedNodeNum;
    }

    public int getDhtTorrentNum() {
        return this.dhtTorrentNum;
    }

    public void setDhtTorrentNum(int dhtTorrentNum) {
        this.dhtTorrentNum = dhtTorrentNum;
    }

    public CommitInfoOfData getData() {
        return this.data;
    }

    public void setData(CommitInfoOfData data) {
        this.data = data;
    }
}

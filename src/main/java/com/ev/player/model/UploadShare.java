package com.ev.player.model;

/**
 * Entity mapped to table "UPLOAD_SHARE" (see UploadShareDao): one upload-statistics sample, either a
 * kernel row (no fileHash: the BT kernel counters) or a stream row (the byte deltas of one stream).
 */
public class UploadShare {

    private Long id;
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
    private String streamId;
    private int videoStatus;
    private String videoName;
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
    private String fileHash;
    private int videoid;
    private int season;
    private String episode;

    public UploadShare(Long id, int dhtStarted, int totalDownloadConnectionCount, int downloadCount, int totalDownloadSpeed, int totalUploadSpeed, long totalDownloadedByteCount, long totalUploadedByteCount, int peersNum, int dhtConnectedNodeNum, int dhtCachedNodeNum, int dhtTorrentNum, String streamId, int videoStatus, String videoName, long videoTotalDownloadedByte, long videoTotalUploadedByte, long peersTotalDownloadedByte, long peersTotalUploadedByte, String peersIp, long p2sp, String p2spIp, long udpTotalDownloadedByte, long udpTotalUploadedByte, String udpIp, String fileHash, int videoid, int season, String episode) {
        this.id = id;
        this.dhtStarted = dhtStarted;
        this.totalDownloadConnectionCount = totalDownloadConnectionCount;
        this.downloadCount = downloadCount;
        this.totalDownloadSpeed = totalDownloadSpeed;
        this.totalUploadSpeed = totalUploadSpeed;
        this.totalDownloadedByteCount = totalDownloadedByteCount;
        this.totalUploadedByteCount = totalUploadedByteCount;
        this.peersNum = peersNum;
        this.dhtConnectedNodeNum = dhtConnectedNodeNum;
        this.dhtCachedNodeNum = dhtCachedNodeNum;
        this.dhtTorrentNum = dhtTorrentNum;
        this.streamId = streamId;
        this.videoStatus = videoStatus;
        this.videoName = videoName;
        this.videoTotalDownloadedByte = videoTotalDownloadedByte;
        this.videoTotalUploadedByte = videoTotalUploadedByte;
        this.peersTotalDownloadedByte = peersTotalDownloadedByte;
        this.peersTotalUploadedByte = peersTotalUploadedByte;
        this.peersIp = peersIp;
        this.p2sp = p2sp;
        this.p2spIp = p2spIp;
        this.udpTotalDownloadedByte = udpTotalDownloadedByte;
        this.udpTotalUploadedByte = udpTotalUploadedByte;
        this.udpIp = udpIp;
        this.fileHash = fileHash;
        this.videoid = videoid;
        this.season = season;
        this.episode = episode;
    }

    public UploadShare() {
    }

    /**
     * Resets the sample: kernel clears the kernel counters, stream clears the stream fields
     * (both true = everything but the row id).
     */
    public void cleanData(boolean kernel, boolean stream) {
        if (kernel) {
            dhtStarted = 0;
            totalDownloadConnectionCount = 0;
            downloadCount = 0;
            totalDownloadSpeed = 0;
            totalUploadSpeed = 0;
            totalDownloadedByteCount = 0;
            totalUploadedByteCount = 0;
            peersNum = 0;
            dhtConnectedNodeNum = 0;
            dhtCachedNodeNum = 0;
            dhtTorrentNum = 0;
        }
        if (stream) {
            streamId = null;
            videoStatus = 0;
            videoName = null;
            videoTotalDownloadedByte = 0;
            videoTotalUploadedByte = 0;
            peersTotalDownloadedByte = 0;
            peersTotalUploadedByte = 0;
            peersIp = null;
            p2sp = 0;
            p2spIp = null;
            udpTotalDownloadedByte = 0;
            udpTotalUploadedByte = 0;
            udpIp = null;
            fileHash = null;
            videoid = 0;
            season = 0;
            episode = null;
        }
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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

    public String getStreamId() {
        return this.streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public int getVideoStatus() {
        return this.videoStatus;
    }

    public void setVideoStatus(int videoStatus) {
        this.videoStatus = videoStatus;
    }

    public String getVideoName() {
        return this.videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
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

    public String getFileHash() {
        return this.fileHash;
    }

    public void setFileHash(String fileHash) {
        this.fileHash = fileHash;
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

    @Override
    public String toString() {
        return "UploadShare{" +
                "id=" + id +
                ", dhtStarted=" + dhtStarted +
                ", totalDownloadConnectionCount=" + totalDownloadConnectionCount +
                ", downloadCount=" + downloadCount +
                ", totalDownloadSpeed=" + totalDownloadSpeed +
                ", totalUploadSpeed=" + totalUploadSpeed +
                ", totalDownloadedByteCount=" + totalDownloadedByteCount +
                ", totalUploadedByteCount=" + totalUploadedByteCount +
                ", peersNum=" + peersNum +
                ", dhtConnectedNodeNum=" + dhtConnectedNodeNum +
                ", dhtCachedNodeNum=" + dhtCachedNodeNum +
                ", dhtTorrentNum=" + dhtTorrentNum +
                ", streamId='" + streamId + '\'' +
                ", videoStatus=" + videoStatus +
                ", videoName='" + videoName + '\'' +
                ", videoTotalDownloadedByte=" + videoTotalDownloadedByte +
                ", videoTotalUploadedByte=" + videoTotalUploadedByte +
                ", peersTotalDownloadedByte=" + peersTotalDownloadedByte +
                ", peersTotalUploadedByte=" + peersTotalUploadedByte +
                ", peersIp='" + peersIp + '\'' +
                ", p2sp=" + p2sp +
                ", p2spIp='" + p2spIp + '\'' +
                ", udpTotalDownloadedByte=" + udpTotalDownloadedByte +
                ", udpTotalUploadedByte=" + udpTotalUploadedByte +
                ", udpIp='" + udpIp + '\'' +
                ", fileHash='" + fileHash + '\'' +
                ", videoid=" + videoid +
                ", season=" + season +
                ", episode='" + episode + '\'' +
                '}';
    }
}

// Stand-in for the Tordarel BT kernel (cn.tordarel.DLBT, vendor native library, not available): counters of one downloader (DLBT_GetDownloaderInfo)
package cn.tordarel.DLBT;

public class DOWNLOADER_INFO {
    /** Info hash of the torrent, hex. */
    public String infoHash;
    /** Payload bytes received from peers and web seeds. */
    public long totalPayloadBytesDown;
    public long totalUploadedBytes;
    /** Payload bytes received from the HTTP (web-seed) sources. */
    public long totalServerPayloadBytes;
}

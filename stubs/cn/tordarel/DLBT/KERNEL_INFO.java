// Stand-in for the Tordarel BT kernel (cn.tordarel.DLBT, vendor native library, not available): kernel-wide counters of DLBT_GetKernelInfo
package cn.tordarel.DLBT;

public class KERNEL_INFO {
    public boolean dhtStarted;
    public int totalDownloadConnectionCount;
    public int downloadCount;
    public int totalDownloadSpeed;
    public int totalUploadSpeed;
    public long totalDownloadedByteCount;
    public long totalUploadedByteCount;
    public int peersNum;
    public int dhtConnectedNodeNum;
    public int dhtCachedNodeNum;
    public int dhtTorrentNum;
}

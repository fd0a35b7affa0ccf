// Stand-in for the Tordarel BT kernel (cn.tordarel.DLBT, vendor native library, not available): keeps the settings it is given, its downloaders (trackers, HTTP sources) and their byte counters, runs no BT network
package cn.tordarel.DLBT;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TordarelBT {

    /** One downloader (torrent task) of the kernel, known by its handle. */
    public static class Downloader {
        public final long handle;
        public final DOWNLOADER_INFO info = new DOWNLOADER_INFO();
        public final List<String> trackers = new ArrayList<>();
        public final List<String> httpSources = new ArrayList<>();
        public int maxSessionPerHttp;

        Downloader(long handle, String infoHash) {
            this.handle = handle;
            info.infoHash = infoHash;
        }
    }

    /* the kernel is one engine per process: its downloaders and byte counters are shared by all handles on it */
    private static final Map<Long, Downloader> downloaders = new LinkedHashMap<>();
    private static long nextHandle = 1;
    private static long totalDownloadedBytes;
    private static long totalUploadedBytes;

    public final Context context;
    public boolean keyAccepted;
    public boolean started;
    public DLBT_KERNEL_START_PARAM startParam;
    public String productName;
    public String productId;

    public int maxTotalConnection;
    public int maxHalfOpenConnection;
    /** Port the DHT service was started on, 0 while it is stopped. */
    public short dhtPort;
    public boolean dhtStarted;
    public boolean udpTransferEnabled;
    /** Limits as given (0 = none). */
    public int downloadSpeedLimit;
    public int uploadSpeedLimit;

    public void DLBT_SetMaxTotalConnection(int count) {
        maxTotalConnection = count;
    }

    public void DLBT_SetMaxHalfOpenConnection(int count) {
        maxHalfOpenConnection = count;
    }

    public void DLBT_DHT_Start(short port) {
        dhtPort = port;
        dhtStarted = true;
    }

    public void DLBT_DHT_Stop() {
        dhtPort = 0;
        dhtStarted = false;
    }

    public void DLBT_EnableUDPTransfer(int enable) {
        udpTransferEnabled = enable != 0;
    }

    public void DLBT_SetDownloadSpeedLimit(int limit) {
        downloadSpeedLimit = limit;
    }

    public void DLBT_SetUploadSpeedLimit(int limit) {
        uploadSpeedLimit = limit;
    }

    public TordarelBT(Context context) {
        this.context = context;
    }

    /** 0 = accepted, -4 = a key is missing. */
    public int InitAPIKey(String parseKey, String p2pKey) {
        keyAccepted = parseKey != null && !parseKey.isEmpty() && p2pKey != null && !p2pKey.isEmpty();
        return keyAccepted ? 0 : -4;
    }

    /** 1 = started; fails without an accepted key or with an empty port range. */
    public int DLBT_Startup(DLBT_KERNEL_START_PARAM param, String productName, boolean log, String productId) {
        if (!keyAccepted || param == null || param.startPort <= 0 || param.endPort < param.startPort) {
            return 0;
        }
        startParam = param;
        this.productName = productName;
        this.productId = productId;
        started = true;
        return 1;
    }

    public KERNEL_INFO DLBT_GetKernelInfo() {
        KERNEL_INFO info = new KERNEL_INFO();
        info.dhtStarted = dhtStarted;
        synchronized (TordarelBT.class) {
            info.downloadCount = downloaders.size();
            info.totalDownloadedByteCount = totalDownloadedBytes;
            info.totalUploadedByteCount = totalUploadedBytes;
        }
        return info;
    }

    /** A copy of the downloader's counters, null for an unknown handle. */
    public DOWNLOADER_INFO DLBT_GetDownloaderInfo(long handle) {
        synchronized (TordarelBT.class) {
            Downloader downloader = downloaders.get(handle);
            if (downloader == null) {
                return null;
            }
            DOWNLOADER_INFO info = new DOWNLOADER_INFO();
            info.infoHash = downloader.info.infoHash;
            info.totalPayloadBytesDown = downloader.info.totalPayloadBytesDown;
            info.totalUploadedBytes = downloader.info.totalUploadedBytes;
            info.totalServerPayloadBytes = downloader.info.totalServerPayloadBytes;
            return info;
        }
    }

    public void DLBT_DownloaderRemoveAllTracker(long handle) {
        Downloader downloader = getDownloader(handle);
        if (downloader != null) {
            downloader.trackers.clear();
        }
    }

    public void DLBT_DownloaderAddTracker(long handle, String url, int tier) {
        Downloader downloader = getDownloader(handle);
        if (downloader != null && url != null && !downloader.trackers.contains(url)) {
            downloader.trackers.add(url);
        }
    }

    public void DLBT_DownloaderRemoveHttpDownload(long handle, String url) {
        Downloader downloader = getDownloader(handle);
        if (downloader != null) {
            downloader.httpSources.remove(url);
        }
    }

    public void DLBT_DownloaderSetMaxSessionPerHttp(long handle, int count) {
        Downloader downloader = getDownloader(handle);
        if (downloader != null) {
            downloader.maxSessionPerHttp = count;
        }
    }

    public void DLBT_DownloaderAddHttpDownload(long handle, String url) {
        Downloader downloader = getDownloader(handle);
        if (downloader != null && url != null) {
            downloader.httpSources.add(url);
        }
    }

    /** Opens a downloader for a torrent and returns its handle (what the stream server does on a stream start). */
    public static synchronized long openDownloader(String infoHash) {
        long handle = nextHandle++;
        downloaders.put(handle, new Downloader(handle, infoHash));
        return handle;
    }

    public static synchronized Downloader getDownloader(long handle) {
        return downloaders.get(handle);
    }

    /** Counts bytes moved for a downloader (down from peers, up to peers, of which down from HTTP sources) in its and the kernel's totals. */
    public static synchronized void addTransferred(long handle, long down, long up, long serverDown) {
        Downloader downloader = downloaders.get(handle);
        if (downloader != null) {
            downloader.info.totalPayloadBytesDown += down;
            downloader.info.totalUploadedBytes += up;
            downloader.info.totalServerPayloadBytes += serverDown;
        }
        totalDownloadedBytes += down;
        totalUploadedBytes += up;
    }
}

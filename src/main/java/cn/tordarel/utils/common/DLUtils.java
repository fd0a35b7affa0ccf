package cn.tordarel.utils.common;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class DLUtils {

    /**
     * Whether the P2P cache has room for a download of totalBytes.
     * path is the torrent/file path (or only its name); what is already on disk there counts as done.
     */
    public boolean checkNeedSize(String path, long totalBytes) {
        try {
            File dir = Environment.getDataDirectory();
            long done = 0;
            if (path != null) {
                File file = new File(path);
                if (file.isAbsolute() && file.getParentFile() != null && file.getParentFile().exists()) {
                    dir = file.getParentFile();
                    if (file.exists()) {
                        done = file.length();
                    }
                }
            }
            StatFs statFs = new StatFs(dir.getPath());
            long available = statFs.getAvailableBytes();
            boolean enough = available > totalBytes - done;
            Debuger.printfError("DLUtils", "checkNeedSize available=" + Utils.getDisplayFileSize(available)
                    + " need=" + Utils.getDisplayFileSize(totalBytes) + " enough=" + enough);
            return enough;
        } catch (Exception e) {
            Debuger.printfError("DLUtils", "checkNeedSize " + e.getMessage());
            return true;
        }
    }

    /**
     * Called once playback of a torrent has started. The seeding itself is done by the
     * P2P kernel (upload-only on leaving); here the torrent is only checked and logged.
     */
    public void startShare(Context context, String torrentPath) {
        if (context == null || torrentPath == null) {
            return;
        }
        File file = new File(torrentPath);
        Debuger.printfError("DLUtils", "startShare " + torrentPath + " exists=" + file.exists());
    }
}

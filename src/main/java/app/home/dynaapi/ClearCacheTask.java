/*
 * Works through the doInIOThread hook of RxIOTask. It stops all peer-to-peer streams on the shared
 * DLString.serverPort before it deletes their cache folder, then shows a confirmation toast.
 */
package app.home.dynaapi;

import cn.tordarel.p2ptrans.P2PTrans;
import cn.tordarel.utils.common.DLString;

import com.calvemex.android.iptv.arb.film.MyApplication;
import com.calvemex.android.newhome.NewHomeStarActivity;
import com.xuexiang.rxutil2.rxjava.task.RxIOTask;

import app.toast.ToastUtils;
import app.util.FileUtil;
import app.util.TorrentCache;

/**
 * Background task to clear torrent cache files and stop all streams.
 */
public class ClearCacheTask extends RxIOTask<Object> {
    public final NewHomeStarActivity activity;

    public ClearCacheTask(NewHomeStarActivity activity, Object input) {
        super(input);
        this.activity = activity;
    }

    @Override
    public Void doInIOThread(Object ignored) {
        P2PTrans.stopAllStream(DLString.serverPort);
        // The folder path is the application cache directory followed by TorrentCache.SEPARATOR.
        // The task input is ignored and null is returned.
        FileUtil.deleteDir(MyApplication.getInstance().getCacheDir() + TorrentCache.SEPARATOR);
        ToastUtils.show("clean successfully");
        return null;
    }

}

/*
 * Clears P2P playback data off the main thread. The RxIOTask base runs doInIOThread on an IO
 * thread, which stops every stream on the shared server port, deletes the torrent cache directory
 * and then shows a toast.
 */
package app.home.dynaapi;

import cn.tordarel.p2ptrans.P2PTrans;
import cn.tordarel.utils.common.DLString;

import com.calvemex.android.iptv.arb.film.MyApplication;
import com.calvemex.android.newhome.NewHomeDynaApiActivity;

import app.util.FileUtil;
import app.util.TorrentCache;

import app.toast.ToastUtils;
import com.xuexiang.rxutil2.rxjava.task.RxIOTask;

public class CacheCleanTask extends RxIOTask<Object> {
    private final NewHomeDynaApiActivity activity;
    public CacheCleanTask(NewHomeDynaApiActivity activity, Object obj){
        super(obj);
        this.activity = activity;
    }
    @Override
    public Void doInIOThread(Object o) {
        //停止Server
        P2PTrans.stopAllStream(DLString.serverPort);
        //清空P2P播放缓存
        FileUtil.deleteDir(MyApplication.getInstance().getCacheDir() + TorrentCache.SEPARATOR);
        ToastUtils.show("clean successfully");
        return null;
    }
}

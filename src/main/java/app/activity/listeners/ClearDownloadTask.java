/*
 * Background IO task for the index screen. It initializes the JNI layer, checks network state and
 * deletes cached JSON text, then clears the download cache only while a stored flag allows it.
 */
package app.activity.listeners;

import cn.tordarel.utils.common.DbUtil;

import app.net.crypto.PrefsHelper;
import com.calvemex.android.activity.IndexActivity;
import com.calvemex.android.iptv.arb.film.MyApplication;

import com.xuexiang.rxutil2.rxjava.task.RxIOTask;

public class ClearDownloadTask extends RxIOTask<Object> {
    public final IndexActivity activity;

    public ClearDownloadTask(IndexActivity activity,Object param) {
        super(param);

        this.activity=activity;
    }

    @Override
    public Void doInIOThread(Object param) {
        MyApplication.initJniApi();
        IndexActivity.checkNetworkStatic(activity);
        new DbUtil(activity).DelJsonTxt();
        // dl_clear_flag defaults to true, so the first run stores false and clears the download
        // cache; later runs skip the clear while the stored value stays false.
        if (((Boolean) PrefsHelper.get(activity, "dl_clear_flag", Boolean.valueOf(true))).booleanValue()) {
            PrefsHelper.put(activity, "dl_clear_flag", Boolean.valueOf(false));
            IndexActivity.clearDownloadCacheStatic(activity);
        }
        return null;
    }
}

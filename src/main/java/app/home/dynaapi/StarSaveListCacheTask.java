/*
 * Runnable that StarLiveListCallback runs on the thread pool. It writes the received live-list
 * text into the application database's list cache, away from the caller's thread.
 */
package app.home.dynaapi;

import com.calvemex.android.iptv.arb.film.MyApplication;

public class StarSaveListCacheTask implements Runnable {
    /*****
     * 保存数据到数据库
     *****/
    public final StarLiveListCallback callback;
    public final String listKey;

    public StarSaveListCacheTask(StarLiveListCallback callback, String key) {
        this.callback = callback;
        this.listKey = key;
    }

    @Override
    public void run() {
        MyApplication.db.saveListCache(this.listKey);
    }
}

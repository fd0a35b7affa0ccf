/*
 * Writes a playlist string to the list cache in MyApplication.db, the same cache that
 * ContentLoadTask reads back with getListCache; LiveListCallback runs it on the ThreadPool so the
 * write stays off the calling thread.
 */
package app.home.content;

import com.calvemex.android.iptv.arb.film.MyApplication;

public class SaveCacheTask implements Runnable {
    public final LiveListCallback callback;
    public final String cacheContent;

    public SaveCacheTask(LiveListCallback callback, String cacheContent) {
        this.callback = callback;
        this.cacheContent = cacheContent;
    }

    @Override
    public void run() {
        MyApplication.db.saveListCache(cacheContent);
    }
}

/*
 * Runnable that saves the playlist text through MyApplication.db.saveListCache on whichever thread
 * runs it. LiveListCallback submits it to ThreadPool.
 */
package app.home.dynaapi;

import com.calvemex.android.iptv.arb.film.MyApplication;

public class SaveListCacheTask implements Runnable {

    private final LiveListCallback callback;
    private final String cacheKey;

    public SaveListCacheTask(LiveListCallback callback, String cacheKey) {
        this.callback = callback;
        this.cacheKey = cacheKey;
    }

    @Override
    public void run(){
        MyApplication.db.saveListCache(cacheKey);
    }
}

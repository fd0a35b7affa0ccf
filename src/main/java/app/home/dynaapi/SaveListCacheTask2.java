package app.home.dynaapi;

import com.calvemex.android.iptv.arb.film.MyApplication;

public class SaveListCacheTask2 implements Runnable {
    /*****
     * 保存数据到数据库
     *****/
    public final LiveListCallback2 callback;
    public final String listKey;

    public SaveListCacheTask2(LiveListCallback2 callback, String key) {
        this.callback = callback;
        this.listKey = key;
    }

    @Override
    public void run() {
        MyApplication.db.saveListCache(this.listKey);
    }
}

/*
 * Runnable that StarLiveListCallback posts to the UI thread. It hands the received list text,
 * which arrives in the key field, to the live list view together with the activity's border
 * resource, and it does nothing while MyApplication.showHome is false.
 */
package app.home.dynaapi;

import com.calvemex.android.iptv.arb.film.MyApplication;
import com.calvemex.android.newhome.NewHomeStarActivity;

public class LiveListLoadTask implements Runnable {
    /*****
     * 在界面线程中把列表数据交给直播列表
     *****/
    public final StarLiveListCallback callback;
    public final String            listKey;

    public LiveListLoadTask(StarLiveListCallback callback, String key) {
        this.callback = callback;
        this.listKey = key;
    }

    @Override
    public void run() {
        if (MyApplication.showHome) {
            NewHomeStarActivity.getLiveListView(this.callback.owner).loadData(this.listKey, NewHomeStarActivity.getBorderRes(this.callback.owner));
        }
    }
}

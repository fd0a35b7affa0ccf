/*
 * Runnable run on the UI thread that passes the playlist text, called cacheKey here, to the
 * activity's live panel along with the item background resource.
 */
package app.home.dynaapi;

import com.calvemex.android.newhome.NewHomeDynaApiActivity;

public class LoadLiveListTask implements Runnable {

    private final LiveListCallback callback;
    private final String cacheKey;

    public LoadLiveListTask(LiveListCallback callback, String cacheKey){
        this.callback = callback;
        this.cacheKey = cacheKey;
    }

    @Override
    public void run() {
        NewHomeDynaApiActivity.getLivePanel(callback.activity).loadData(cacheKey, NewHomeDynaApiActivity.getItemBgRes(callback.activity));
    }
}

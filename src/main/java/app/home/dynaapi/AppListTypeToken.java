/*
 * Gson type token for AppListData: subclassing TypeToken makes getType() report AppListData, and
 * the constructor only keeps the owning activity.
 */
package app.home.dynaapi;

import com.google.gson.reflect.TypeToken;
import com.veldavia.http.model.AppListData;
import com.calvemex.android.newhome.NewHomeStarActivity;

public class AppListTypeToken extends TypeToken<AppListData> {
    /********
     * 应用数据json分析
     ********/
    public final NewHomeStarActivity owner;

    public AppListTypeToken(NewHomeStarActivity activity) {
        this.owner = activity;
    }
}

/*
 * Gson type token for a List of VodBean.DataBean: the generic superclass gives getType() that list
 * type, and the constructor only keeps the activity.
 */
package app.home.dynaapi;

import com.google.gson.reflect.TypeToken;
import com.kk.taurus.playerbase.entity.VodBean;
import com.calvemex.android.newhome.NewSecondStarActivity;

import java.util.List;

public class VodDataListToken extends TypeToken<List<VodBean.DataBean>> {
    /*********
     * 数据列表
     *********/
    public final NewSecondStarActivity owner;

    public VodDataListToken(NewSecondStarActivity activity) {
        this.owner = activity;
    }
}

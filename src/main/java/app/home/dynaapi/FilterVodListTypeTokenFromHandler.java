/*
 * Supplies Gson the generic List<VodBean.DataBean> type for FilterHandler's message 100; the
 * stored handler plays no part in getType.
 */
package app.home.dynaapi;

import com.google.gson.reflect.TypeToken;
import com.kk.taurus.playerbase.entity.VodBean;

import java.util.List;

public class FilterVodListTypeTokenFromHandler extends TypeToken<List<VodBean.DataBean>> {
    public final FilterHandler handler;

    public FilterVodListTypeTokenFromHandler(FilterHandler handler) {
        this.handler =  handler;
    }

}

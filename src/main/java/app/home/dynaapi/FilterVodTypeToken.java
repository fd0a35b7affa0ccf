/*
 * Supplies the VodBean type for FilterHandler's paged message 103; the stored handler does not
 * change the type.
 */
package app.home.dynaapi;

import com.google.gson.reflect.TypeToken;
import com.kk.taurus.playerbase.entity.VodBean;

public class FilterVodTypeToken extends TypeToken<VodBean> {
    public final FilterHandler handler;

    public FilterVodTypeToken(FilterHandler handler) {
        this.handler =  handler;
    }

}

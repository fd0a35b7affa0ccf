/*
 * Gson type token for VodBean, which SecondStarMessageHandler uses for filter replies; getType()
 * reports VodBean, and the constructor only stores the handler.
 */
package app.home.dynaapi;

import com.google.gson.reflect.TypeToken;
import com.kk.taurus.playerbase.entity.VodBean;

public class VodBeanTypeToken extends TypeToken<VodBean> {
    /********
     * 数据json分析
     ********/
    public final SecondStarMessageHandler handler;

    public VodBeanTypeToken(SecondStarMessageHandler handler) {
        this.handler = handler;
    }
}

/*
 * Gson TypeToken for VodBean. An instance's getType() gives the target type for parsing into
 * VodBean.
 */
package app.home.dynaapi;

import com.google.gson.reflect.TypeToken;
import com.kk.taurus.playerbase.entity.VodBean;

class VodItemTypeToken extends TypeToken<VodBean> {
    final SecondMessageHandler handler;

    VodItemTypeToken(SecondMessageHandler handler) {
        this.handler = handler;
    }
}

/*
 * Gson TypeToken for VodBean, created with a SecondMessageHandler. getType() gives the target
 * parse type.
 */
package app.home.dynaapi;

import com.google.gson.reflect.TypeToken;
import com.kk.taurus.playerbase.entity.VodBean;

class VodTypeToken extends TypeToken<VodBean> {
    private final SecondMessageHandler handler;

    VodTypeToken(SecondMessageHandler handler) {
        this.handler = handler;
    }
}

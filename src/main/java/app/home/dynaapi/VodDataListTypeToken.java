/*
 * Same list type as VodDataListToken but holding the handler; SecondStarMessageHandler uses it to
 * parse category pages.
 */
package app.home.dynaapi;

import com.google.gson.reflect.TypeToken;
import com.kk.taurus.playerbase.entity.VodBean;

import java.util.List;

public class VodDataListTypeToken extends TypeToken<List<VodBean.DataBean>> {
    public final SecondStarMessageHandler handler;

    public VodDataListTypeToken(SecondStarMessageHandler handler) {
        this.handler = handler;
    }
}

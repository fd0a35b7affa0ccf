/*
 * Gives Gson the full generic type List<VodBean.DataBean> for list parsing. getType reads the
 * generic superclass of this subclass and does not depend on the stored activity.
 */
package app.home.dynaapi;

import com.google.gson.reflect.TypeToken;
import com.kk.taurus.playerbase.entity.VodBean;
import com.calvemex.android.newhome.NewFilterActivity;

import java.util.List;

public class FilterVodListTypeToken extends TypeToken<List<VodBean.DataBean>> {
    public final NewFilterActivity activity;

    public FilterVodListTypeToken(NewFilterActivity activity) {
        this.activity =  activity;
    }

}

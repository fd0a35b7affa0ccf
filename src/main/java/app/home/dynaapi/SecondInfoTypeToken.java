/*
 * Supplies Gson the SecondModelBean.DataBean type used by SecondLeftCallback; the stored callback
 * does not change what getType returns.
 */
package app.home.dynaapi;

import com.google.gson.reflect.TypeToken;
import com.calvemex.android.newhome.model.SecondModelBean;

/**
 * Type token for parsing second-level categories.
 */
public class SecondInfoTypeToken extends TypeToken<SecondModelBean.DataBean> {
    public final SecondLeftCallback callback;

    public SecondInfoTypeToken(SecondLeftCallback callback) {
        this.callback = callback;
    }
}

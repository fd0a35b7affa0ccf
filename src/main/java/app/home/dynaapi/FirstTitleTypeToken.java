/*
 * Supplies Gson the FirstTitleBean type for FirstTitleLoader; the stored loader has no effect on
 * what getType returns.
 */
package app.home.dynaapi;

import com.google.gson.reflect.TypeToken;
import com.calvemex.android.newhome.model.FirstTitleBean;

public class FirstTitleTypeToken extends TypeToken<FirstTitleBean> {
    public final FirstTitleLoader loader;

    public FirstTitleTypeToken(FirstTitleLoader loader) {
        this.loader =  loader;
    }

}

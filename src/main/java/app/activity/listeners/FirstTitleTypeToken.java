/*
 * Gson type token capturing FirstTitleBean for parsing the home type2 response; it keeps the
 * callback that created it.
 */
package app.activity.listeners;

import com.google.gson.reflect.TypeToken;
import com.calvemex.android.newhome.model.FirstTitleBean;

public class FirstTitleTypeToken extends TypeToken<FirstTitleBean> {
    public final HomeType2Callback callback;

    public FirstTitleTypeToken(HomeType2Callback callback) {
        this.callback = callback;
    }
}

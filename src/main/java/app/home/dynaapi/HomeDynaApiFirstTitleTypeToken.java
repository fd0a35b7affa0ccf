/*
 * Gson TypeToken for FirstTitleBean. Calling getType() on an instance gives the type Gson needs to
 * parse JSON into that bean.
 */
package app.home.dynaapi;

import com.google.gson.reflect.TypeToken;
import com.calvemex.android.newhome.NewHomeDynaApiActivity;
import com.calvemex.android.newhome.model.FirstTitleBean;

public class HomeDynaApiFirstTitleTypeToken extends TypeToken<FirstTitleBean> {
    private final NewHomeDynaApiActivity activity;
    public HomeDynaApiFirstTitleTypeToken(NewHomeDynaApiActivity activity){
        this.activity = activity;
    }
}

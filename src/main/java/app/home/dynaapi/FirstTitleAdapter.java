/*
 * TypeToken subclass whose generic argument, FirstTitleBean, is what Gson reads through getType();
 * it also holds the home activity it was created for.
 */
package app.home.dynaapi;

import com.calvemex.android.newhome.NewHomeStarActivity;
import com.calvemex.android.newhome.model.FirstTitleBean;

import com.google.gson.reflect.TypeToken;

public class FirstTitleAdapter extends TypeToken<FirstTitleBean> {

    public final NewHomeStarActivity activity;

    public FirstTitleAdapter(NewHomeStarActivity newHomeStarActivity) {
        this.activity = newHomeStarActivity;
    }
}

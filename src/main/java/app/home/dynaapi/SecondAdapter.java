/*
 * TypeToken subclass whose generic argument, SecondModelBean.DataBean, lets Gson read the full
 * type through getType(); it also holds the second activity.
 */
package app.home.dynaapi;

import com.calvemex.android.newhome.NewSecondStarActivity;
import com.calvemex.android.newhome.model.SecondModelBean;

import com.google.gson.reflect.TypeToken;

public class SecondAdapter extends TypeToken<SecondModelBean.DataBean> {

    public final NewSecondStarActivity activity;

    public SecondAdapter(NewSecondStarActivity activity) {
        this.activity = activity;
    }
}

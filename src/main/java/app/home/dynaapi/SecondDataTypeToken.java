package app.home.dynaapi;

import com.calvemex.android.newhome.NewFilterActivity;
import com.calvemex.android.newhome.model.SecondModelBean;
import com.google.gson.reflect.TypeToken;

/**
 * Type of the second-level lists NewFilterActivity reads from Main_model.Second_Info.
 */
public class SecondDataTypeToken extends TypeToken<SecondModelBean.DataBean> {
    public final NewFilterActivity activity;

    public SecondDataTypeToken(NewFilterActivity activity) {
        this.activity = activity;
    }
}

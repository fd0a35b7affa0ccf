package app.home.dynaapi;

import com.kk.taurus.playerbase.entity.VodBean;
import com.calvemex.android.newhome.NewSecondDynaApiActivity;

import com.google.gson.reflect.TypeToken;

/* Type token for parsing VodBean JSON */
public class VodListCallback extends TypeToken<VodBean> {

    /** Enclosing activity reference */
    public final NewSecondDynaApiActivity activity;

    /**
     * Subclassing TypeToken lets Gson capture VodBean as the parse type.
     */
    public VodListCallback(NewSecondDynaApiActivity activity) {
        this.activity = activity;
    }
}

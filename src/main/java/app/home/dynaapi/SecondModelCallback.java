package app.home.dynaapi;

import com.calvemex.android.newhome.NewSecondDynaApiActivity;
import com.calvemex.android.newhome.model.SecondModelBean;

import com.google.gson.reflect.TypeToken;

/* Type token for parsing SecondModelBean JSON */
public class SecondModelCallback extends TypeToken<SecondModelBean> {

    /** Reference to the enclosing activity */
    public final NewSecondDynaApiActivity activity;

    /**
     * Subclassing TypeToken lets Gson capture SecondModelBean as the type to parse.
     */
    public SecondModelCallback(NewSecondDynaApiActivity activity) {
        this.activity = activity;
    }
}

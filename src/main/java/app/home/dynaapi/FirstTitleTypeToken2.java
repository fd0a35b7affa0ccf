package app.home.dynaapi;

import com.google.gson.reflect.TypeToken;
import com.calvemex.android.newhome.NewHomeDynaApiActivity;
import com.calvemex.android.newhome.model.FirstTitleBean;

public class FirstTitleTypeToken2 extends TypeToken<FirstTitleBean> {
    private final NewHomeDynaApiActivity activity;
    public FirstTitleTypeToken2(NewHomeDynaApiActivity activity){
        this.activity = activity;
    }
}

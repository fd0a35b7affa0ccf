package app.home.content;

import com.google.gson.reflect.TypeToken;
import com.veldavia.http.model.AppListData;

public class AppListCallback extends TypeToken<AppListData> {
    public AppListCallback(ContentFragment fragment) {
        this.fragment = fragment;
    }

    public final ContentFragment fragment;


}

package app.home.content;

import com.google.gson.reflect.TypeToken;
import com.veldavia.http.model.AppListData;

public class AppListCallback2 extends TypeToken<AppListData> {

    public final LiveFragment fragment;

    public AppListCallback2(LiveFragment fragment) {
        this.fragment = fragment;
    }
}

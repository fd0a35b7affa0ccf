package app.home.content;

import com.google.gson.reflect.TypeToken;
import com.veldavia.http.model.AppListData;

public class LiveAppListCallback extends TypeToken<AppListData> {

    public final LiveFragment fragment;

    public LiveAppListCallback(LiveFragment fragment) {
        this.fragment = fragment;
    }
}

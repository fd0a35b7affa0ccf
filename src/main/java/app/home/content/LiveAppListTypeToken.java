/*
 * Gson TypeToken subclass that captures AppListData for deserialization and holds a reference to
 * the LiveFragment that created it.
 */
package app.home.content;

import com.google.gson.reflect.TypeToken;
import com.veldavia.http.model.AppListData;

public class LiveAppListTypeToken extends TypeToken<AppListData> {

    public final LiveFragment fragment;

    public LiveAppListTypeToken(LiveFragment fragment) {
        this.fragment = fragment;
    }
}

/*
 * Subclasses Gson's TypeToken with AppListData so getType() gives the target type for
 * LiveFragment.parseAndLoad.
 */
package app.home.content;

import com.google.gson.reflect.TypeToken;
import com.veldavia.http.model.AppListData;

public class AppListTypeToken extends TypeToken<AppListData> {
    public final LiveFragment fragment;

    public AppListTypeToken(LiveFragment fragment) {
        this.fragment = fragment;
    }
}

/*
 * Gson TypeToken subclass that captures the AppListData type for deserialization and keeps a
 * reference to the ContentFragment that created it.
 */
package app.home.content;

import com.google.gson.reflect.TypeToken;
import com.veldavia.http.model.AppListData;

public class ContentAppListTypeToken extends TypeToken<AppListData> {
    public ContentAppListTypeToken(ContentFragment fragment) {
        this.fragment = fragment;
    }

    public final ContentFragment fragment;


}

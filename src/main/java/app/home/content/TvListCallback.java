/*
 * Gson TypeToken subclass that captures List<TvListBean> for deserialization and keeps a reference
 * to the fragment's ContentHandler.
 */
package app.home.content;

import com.google.gson.reflect.TypeToken;
import com.calvemex.android.model.TvListBean;

import java.util.List;

public class TvListCallback extends TypeToken<List<TvListBean>> {
    public final ContentFragment.ContentHandler handler;

    public TvListCallback(ContentFragment.ContentHandler handler) {
        this.handler = handler;
    }
}

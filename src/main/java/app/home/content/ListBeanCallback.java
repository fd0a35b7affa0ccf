/*
 * Gson TypeToken subclass that captures List<HomeDataBean.ListBean> so the generic element type
 * survives for deserialization; it also holds the owning ContentFragment.
 */
package app.home.content;

import com.google.gson.reflect.TypeToken;
import com.veldavia.http.model.HomeDataBean;

import java.util.List;

public class ListBeanCallback extends TypeToken<List<HomeDataBean.ListBean>> {
    public ListBeanCallback(ContentFragment fragment) {
        this.fragment = fragment;
    }

    public final ContentFragment fragment;
}

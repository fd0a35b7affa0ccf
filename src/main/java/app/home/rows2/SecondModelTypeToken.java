/*
 * Gson TypeToken subclass that fixes the target type to SecondModelBean.DataBean; Gson reads the
 * type from this subclass's generic superclass.
 */
package app.home.rows2;

import com.calvemex.android.newhome.model.SecondModelBean;

public class SecondModelTypeToken extends com.google.gson.reflect.TypeToken<SecondModelBean.DataBean> {

    public final SecondLeftCallback secondLeftCallback;

    public SecondModelTypeToken(SecondLeftCallback secondLeftCallback) {
        super();
        this.secondLeftCallback = secondLeftCallback;
    }
}

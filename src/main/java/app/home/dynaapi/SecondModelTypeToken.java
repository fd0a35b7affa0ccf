/*
 * Gson TypeToken for SecondModelBean. SecondListCallback creates it to parse the second-level list
 * JSON.
 */
package app.home.dynaapi;

import com.google.gson.reflect.TypeToken;
import com.calvemex.android.newhome.model.SecondModelBean;

class SecondModelTypeToken extends TypeToken<SecondModelBean> {
    private final SecondListCallback callback;

    SecondModelTypeToken(SecondListCallback callback) {
        this.callback = callback;
    }
}

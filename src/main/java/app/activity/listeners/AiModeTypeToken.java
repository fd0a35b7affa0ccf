/*
 * Gson type token for AiMode; subclassing TypeToken captures the generic argument so getType()
 * returns the AiMode type.
 */
package app.activity.listeners;

import com.google.gson.reflect.TypeToken;
import com.veldavia.http.model.AiMode;
import com.calvemex.android.activity.IndexActivity;

public class AiModeTypeToken extends TypeToken<AiMode> {
    public final IndexActivity activity;

    public AiModeTypeToken(IndexActivity activity) {
        this.activity = activity;
    }
}

/*
 * Gson type token capturing Model_Upgrade for UpgradeCallback, which it keeps as a field.
 */
package app.activity.listeners;

import com.google.gson.reflect.TypeToken;
import com.veldavia.http.model.Model_Upgrade;

public class UpgradeTypeToken extends TypeToken<Model_Upgrade> {
    public final UpgradeCallback callback;

    public UpgradeTypeToken(UpgradeCallback callback) {
        this.callback = callback;
    }
}

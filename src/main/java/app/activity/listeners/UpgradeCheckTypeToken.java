/*
 * Gson type token capturing Model_Upgrade, created with an UpgradeResultListener that it keeps as
 * a field.
 */
package app.activity.listeners;

import com.google.gson.reflect.TypeToken;
import com.veldavia.http.model.Model_Upgrade;

public class UpgradeCheckTypeToken extends TypeToken<Model_Upgrade> {
    public final UpgradeResultListener callback;

    public UpgradeCheckTypeToken(UpgradeResultListener callback) {
        this.callback = callback;
    }
}

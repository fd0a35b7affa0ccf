/*
 * Gson TypeToken subclass that captures Model_Upgrade as the type to parse; the callback is only
 * stored.
 */
package app.activity.listeners;

import com.veldavia.http.model.Model_Upgrade;

import com.google.gson.reflect.TypeToken;

class UpdateTypeToken extends TypeToken<Model_Upgrade> {

    private final IndexUpgradeCallback callback;

    public UpdateTypeToken(IndexUpgradeCallback indexUpgradeCallback) {
        this.callback = indexUpgradeCallback;
    }

}

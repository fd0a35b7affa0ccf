package app.activity.listeners;

import com.veldavia.http.model.Model_Upgrade;

import com.google.gson.reflect.TypeToken;

class UpdateTypeToken extends TypeToken<Model_Upgrade> {

    private final UpgradeCallback2 callback;

    public UpdateTypeToken(UpgradeCallback2 indexUpgradeCallback) {
        this.callback = indexUpgradeCallback;
    }

}

package app.activity.listeners;

import com.google.gson.reflect.TypeToken;
import com.veldavia.http.model.Model_Upgrade;

public class UpgradeCheckTypeToken extends TypeToken<Model_Upgrade> {
    public final IndexUpdateCallback callback;

    public UpgradeCheckTypeToken(IndexUpdateCallback callback) {
        this.callback = callback;
    }
}

package app.activity.listeners;

import com.veldavia.http.model.Model_Upgrade;

import d.i.c.c.a_2;

class UpdateTypeToken extends a_2<Model_Upgrade> {

    private final UpgradeCallback2 callback;

    public UpdateTypeToken(UpgradeCallback2 indexUpgradeCallback) {
        this.callback = indexUpgradeCallback;
    }

}

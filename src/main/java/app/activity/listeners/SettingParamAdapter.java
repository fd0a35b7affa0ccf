/*
 * Gson type token whose getType() yields BTParameter, built with the SettingActivity it belongs
 * to, for parsing JSON into that type.
 */
package app.activity.listeners;

import com.google.gson.reflect.TypeToken;
import com.calvemex.android.activity.SettingActivity;
import com.calvemex.android.model.BTParameter;

/**
 * SettingParamAdapter - Type token cho BTParameter
 */
public class SettingParamAdapter extends TypeToken<BTParameter> {
    
    private final SettingActivity owner;
    
    public SettingParamAdapter(SettingActivity activity) {
        super();
        this.owner = activity;
    }
}

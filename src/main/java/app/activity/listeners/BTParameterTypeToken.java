/*
 * Gson type token for BTParameter: because TypeToken's constructor reads the subclass's generic
 * superclass, getType() reports BTParameter for fromJson calls.
 */
package app.activity.listeners;

import com.google.gson.reflect.TypeToken;
import com.calvemex.android.model.BTParameter;

/**
 * BTParameterTypeToken - Type token cho BTParameter
 */
public class BTParameterTypeToken extends TypeToken<BTParameter> {
    
    private final SpeedPlanCallback callback;
    
    public BTParameterTypeToken(SpeedPlanCallback callback) {
        super();
        this.callback = callback;
    }
}

/*
 * Handles the result of a speed-plan request for SettingActivity. On success, the response JSON is
 * parsed into a BTParameter and handed to the activity. On failure, the BTParameter JSON cached in
 * preferences is parsed instead. If that cached copy lists speed options, they are loaded into the
 * speed adapter on the UI thread.
 */
package app.activity.listeners;

import com.google.gson.Gson;
import com.calvemex.android.activity.SettingActivity;
import com.calvemex.android.model.BTParameter;

import app.json.GsonHolder;
import app.net.HttpRequester.StatusCallback;
import app.net.crypto.PrefsHelper;

/**
 * SpeedPlanCallback - Callback cho speed plan
 */
public class SpeedPlanCallback implements StatusCallback {
    
    private final SettingActivity owner;
    
    public SpeedPlanCallback(SettingActivity activity) {
        this.owner = activity;
    }
    
    @Override
    public void onSuccess(String res) {
        try {
            // Parse errors are caught and printed, so a malformed response skips applyParameter.
            BTParameter btParameter = new Gson().fromJson(res, BTParameter.class);
            if (btParameter != null) {
                SettingActivity.applyParameter(owner, btParameter);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    @Override
    public void onFailure(String error) {
        // Fall back to the cached parameters
        String btParameterStr = (String) PrefsHelper.get(SettingActivity.getApp(owner), "BTParameter", "");
        if (btParameterStr != null) {
            // The cached text is parsed with the shared Gson instance, using BTParameterTypeToken
            // to supply the target type.
            BTParameter btParameter = GsonHolder.getInstance().fromJson(btParameterStr, new BTParameterTypeToken(this).getType());
            // Only a non-empty dlcnf list replaces the adapter data; otherwise the adapter keeps
            // what it had.
            if (btParameter != null && btParameter.getDlcnf() != null && !btParameter.getDlcnf().isEmpty()) {
                // Adapter changes are posted with runOnUiThread, so they run on the UI thread
                // whichever thread delivers this callback.
                owner.runOnUiThread(() -> {
                    SettingActivity.getSpeedAdapter(owner).setDatas(btParameter.getDlcnf());
                    // The checked row is the position of the stored default_plan_speed among the
                    // options' speed indexes. A value that is not found gives -1, which Math.max
                    // raises to 0. For example, indexes 1, 2, 4 with a stored 4 check row 2.
                    SettingActivity.getSpeedAdapter(owner).setCheckedPosition(Math.max(0, btParameter.getDlcnf().stream().map(BTParameter.DlcnfDTO::getSpeedindex).collect(java.util.stream.Collectors.toList()).indexOf(PrefsHelper.get(owner.getBaseContext(), "default_plan_speed", 0))));
                    SettingActivity.getSpeedAdapter(owner).notifyDataSetChanged();
                });
            }
        }
    }
}

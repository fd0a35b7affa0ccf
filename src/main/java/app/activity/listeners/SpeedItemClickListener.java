/*
 * Handles picks in SettingActivity's speed list. It moves the check mark to the chosen row, stores
 * that row's speed index as default_plan_speed and shows its speed type. It then passes the row to
 * the activity's BT config step, confirms with a toast and hides the speed menu.
 */
package app.activity.listeners;

import android.view.View;

import com.calvemex.android.activity.SettingActivity;
import com.calvemex.android.model.BTParameter;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import app.net.crypto.PrefsHelper;
import app.toast.ToastUtils;

/**
 * SpeedItemClickListener - Listener cho speed item click
 */
public class SpeedItemClickListener extends SimpleOnItemListener {
    
    private final SettingActivity owner;
    
    public SpeedItemClickListener(SettingActivity activity) {
        this.owner = activity;
    }
    
    @Override
    public void onItemClick(TvRecyclerView parent, View itemView, int position) {
        SettingActivity.getSpeedAdapter(owner).setCheckedPosition(position);
        SettingActivity.getSpeedAdapter(owner).notifyItemChanged(position);

        // selectedSpeed is the previously picked row, or -1 when there is none. Redrawing that row
        // lets its old check clear before the new row is remembered.
        if (owner.selectedSpeed != -1) {
            SettingActivity.getSpeedAdapter(owner).notifyItemChanged(owner.selectedSpeed);
        }
        owner.selectedSpeed = position;

        BTParameter.DlcnfDTO item = SettingActivity.getSpeedAdapter(owner).getItem(position);

        // SpeedPlanCallback's failure path later looks up this stored index to restore the checked
        // row.
        PrefsHelper.put(owner.getBaseContext(), "default_plan_speed", item.getSpeedindex());
        SettingActivity.getTvVodSpeed(owner).setText(item.getSpeedtype());

        SettingActivity.callApplyBtConfig(owner, item);

        ToastUtils.show("Setting Speed " + item.getSpeedtype() + " success.");

        // Close playSpeed menu after selection
        owner.playSpeed.setVisibility(View.GONE);
    }
}

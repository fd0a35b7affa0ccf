/*
 * Handles picks in SettingActivity's player-kernel list. It moves the check mark to the chosen row
 * and maps the row's speed type to a stored default_plan_id. It then asks the activity to apply
 * the default player, confirms with a toast, updates the player label from the stored id and hides
 * the kernel menu.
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
 * KernelItemClickListener - Listener cho kernel item click
 */
public class KernelItemClickListener extends SimpleOnItemListener {
    
    private final SettingActivity owner;
    
    public KernelItemClickListener(SettingActivity activity) {
        this.owner = activity;
    }
    
    @Override
    public void onItemClick(TvRecyclerView parent, View itemView, int position) {
        SettingActivity.getKernelAdapter(owner).setCheckedPosition(position);
        SettingActivity.getKernelAdapter(owner).notifyItemChanged(position);

        BTParameter.DlcnfDTO item = SettingActivity.getKernelAdapter(owner).getItem(position);

        // selectedPlayer holds the previously picked row, or -1 when there is none. That row is
        // redrawn so it can drop its old check before the new row is remembered.
        if (owner.selectedPlayer != -1) {
            SettingActivity.getKernelAdapter(owner).notifyItemChanged(owner.selectedPlayer);
        }

        owner.selectedPlayer = position;
        
        // MediaPlayer, IjkPlayer and EXOPlayer map to 0, 1 and 2. Any other speed type leaves
        // default_plan_id as it was.
        switch (item.getSpeedtype()) {
            case "MediaPlayer":
                PrefsHelper.put(owner.getBaseContext(), "default_plan_id", 0);
                break;
            case "IjkPlayer":
                PrefsHelper.put(owner.getBaseContext(), "default_plan_id", 1);
                break;
            case "EXOPlayer":
                PrefsHelper.put(owner.getBaseContext(), "default_plan_id", 2);
                break;
        }

        // Runs after the id is stored, so the activity applies the new choice.
        SettingActivity.callApplyDefaultPlayer(owner);

        ToastUtils.show("Setting Kernel " + item.getSpeedtype() + " success.");

        // The label is read back from the stored id, defaulting to 1, and used as an index into
        // owner.list, so the ids must match list positions. For example, picking EXOPlayer stores
        // 2 and shows the speed type of list.get(2).
        int playerId = (int) PrefsHelper.get(owner.getBaseContext(), "default_plan_id", 1);
        SettingActivity.getTvVodPlayer(owner).setText(owner.list.get(playerId).getSpeedtype());

        // Close playKernel menu after selection
        owner.playKernel.setVisibility(View.GONE);
    }
}

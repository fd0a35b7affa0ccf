package app.uploadstats;

import android.os.SystemClock;
import android.text.TextUtils;

import cn.tordarel.utils.common.Debuger;

import com.calvemex.android.iptv.arb.film.MyApplication;
import com.calvemex.android.model.BTParameter;

import app.json.GsonHolder;
import app.net.HttpRequester.StatusCallback;
import app.net.crypto.PrefsHelper;

import java.util.List;

/**
 * Reply of AppConfig.dl_config for a BtUploadStatsTask: keeps the speed plans in the pref "BTParameter"
 * (read by the settings screen) and applies the chosen plan (pref "default_plan_speed", else the
 * server's defaultspeedindex) to the BT kernel. Without a reply the kept plans are used.
 */
public class ConfigCallback implements StatusCallback {

    private final BtUploadStatsTask task;

    public ConfigCallback(BtUploadStatsTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(String res) {
        try {
            BTParameter btParameter = GsonHolder.getGson().fromJson(res, BTParameter.class);
            if (btParameter != null && btParameter.getDlcnf() != null && !btParameter.getDlcnf().isEmpty()) {
                PrefsHelper.put(BtUploadStatsTask.accessApp(task), "BTParameter", res);
                apply(btParameter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String error) {
        Debuger.printfError("tordarelBT", "dl_config failed: " + error);
        try {
            String saved = (String) PrefsHelper.get(BtUploadStatsTask.accessApp(task), "BTParameter", "");
            if (!TextUtils.isEmpty(saved)) {
                BTParameter btParameter = GsonHolder.getGson().fromJson(saved, BTParameter.class);
                if (btParameter != null && btParameter.getDlcnf() != null && !btParameter.getDlcnf().isEmpty()) {
                    apply(btParameter);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void apply(BTParameter btParameter) {
        MyApplication app = BtUploadStatsTask.accessApp(task);
        int speedIndex = (int) PrefsHelper.get(app, "default_plan_speed", -1);
        if (speedIndex == -1) {
            speedIndex = btParameter.getDefaultspeedindex();
        }
        List<BTParameter.DlcnfDTO> plans = btParameter.getDlcnf();
        BTParameter.DlcnfDTO chosen = plans.get(0);
        for (BTParameter.DlcnfDTO plan : plans) {
            if (plan.getSpeedindex() == speedIndex) {
                chosen = plan;
            }
        }
        final BTParameter.DlcnfDTO dto = chosen;
        if (app.tordarelBt != null) {
            BtUploadStatsTask.accessApplyConfig(task, dto);
        } else {
            // the kernel starts on its own thread: apply the plan once it is up
            new Thread(() -> {
                for (int i = 0; i < 100 && app.tordarelBt == null; i++) {
                    SystemClock.sleep(100);
                }
                BtUploadStatsTask.accessApplyConfig(task, dto);
            }).start();
        }
    }
}

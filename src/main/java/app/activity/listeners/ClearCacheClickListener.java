/*
 * Handles the settings screen's clear-cache button. It wipes stored preferences, the in-memory
 * history list, live programs, the list cache, cached JSON text, saved VOD programs and watch
 * history. It then posts a confirmation toast 1.5 s later and closes the clear popup. The database
 * work is split into three try blocks, so an exception in one group does not stop the later
 * groups.
 */
package app.activity.listeners;

import android.os.Handler;
import android.view.View;

import app.net.crypto.PrefsHelper;
import db.service.ServiceLocator;
import com.ev.player.model.Model_history;
import com.ev.player.model.VodProgram;
import com.live.palyer.model.Model_LiveProgram;
import com.calvemex.android.activity.SettingActivity;
import com.calvemex.android.iptv.arb.film.MyApplication;

public class ClearCacheClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public ClearCacheClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        PrefsHelper.clear(SettingActivity.getActivityContext(this.activity));
        MyApplication.historyList.clear();
        try {
            // The size check only guards the loop; the list is fetched again through the same
            // database accessor before iterating.
            if (SettingActivity.getDb(this.activity).getLivePrograms().size() > 0) {
                for (Model_LiveProgram liveProgram : SettingActivity.getDb(this.activity).getLivePrograms()) {
                    SettingActivity.getDb(this.activity).deleteLiveProgram(liveProgram);
                }
            }
            // The list cache is tested through MyApplication.db but deleted through the activity's
            // DbUtil.
            if (MyApplication.db.getListCache().length() > 0) {
                SettingActivity.getDbUtil(this.activity).DelListCache();
            }
        } catch (Exception e) {
            e.getMessage();
        }
        try {
            SettingActivity.getDbUtil(this.activity).DelJsonTxt();
        } catch (Exception e) {
            e.getMessage();
        }
        try {
            // VOD programs are deleted one by one by id; history entries below are deleted by
            // passing each entry's subcategory id.
            for (VodProgram vodProgram : ServiceLocator.getVodProgramService(this.activity.getBaseContext()).loadAll(VodProgram.class)) {
                ServiceLocator.getVodProgramService(this.activity.getBaseContext()).deleteById(vodProgram.getId());
            }
            for (Model_history model_history : ServiceLocator.getModelHistoryService(this.activity.getBaseContext()).findAllHistory()) {
                ServiceLocator.getModelHistoryService(this.activity.getBaseContext()).deleteById(model_history.getSubcatid());
            }
        } catch (Exception e) {
            e.getMessage();
        }
        // The toast is posted 1500 ms later on a Handler bound to the current thread's looper, so
        // the popup below closes before the toast appears.
        new Handler().postDelayed(new ClearCacheToastRunnable(this), 1500);
        // The null and isShowing checks skip dismiss when the popup was never created or is
        // already hidden.
        if (SettingActivity.getClearPopup(this.activity) != null && SettingActivity.getClearPopup(this.activity).isShowing()) {
            SettingActivity.getClearPopup(this.activity).dismiss();
        }
    }
}

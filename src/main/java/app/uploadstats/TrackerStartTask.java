package app.uploadstats;

import android.os.AsyncTask;
import android.os.SystemClock;

import cn.tordarel.p2ptrans.P2PTrans;
import cn.tordarel.utils.common.DLString;
import cn.tordarel.utils.common.Debuger;

/** Waits for the local DL server of a BtUploadStatsTask to run, then registers it with the tracker. */
public class TrackerStartTask extends AsyncTask<Void, Integer, Boolean> {

    private final BtUploadStatsTask task;

    public TrackerStartTask(BtUploadStatsTask task) {
        this.task = task;
    }

    @Override
    public Boolean doInBackground(Void... voids) {
        for (int attempt = 0; attempt < 20; attempt++) {
            if (DLString.isDLStartSuccess || P2PTrans.testStream(DLString.serverPort)) {
                BtUploadStatsTask.accessReportStartup(task);
                return true;
            }
            SystemClock.sleep(500);
        }
        return false;
    }

    @Override
    public void onPostExecute(Boolean result) {
        Debuger.printfError("tordarelBT", "tracker " + (result ? "registered" : "not registered, DL server not running"));
    }
}

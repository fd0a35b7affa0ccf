/*
 * Starts the P2P streaming service in the background. It makes sure a cache subdirectory exists,
 * then checks the stream port up to ten times, one second apart. Streaming is turned on at the
 * first attempt where the port check and the enable call both pass. onPostExecute only logs
 * success or failure.
 */
package app.service;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.util.Log;

import cn.tordarel.p2ptrans.P2PTrans;
import cn.tordarel.utils.common.DLString;
import cn.tordarel.utils.common.Debuger;

import app.util.TorrentCache;
import com.calvemex.android.service.InitService;

import java.io.File;

public class P2PStartTask extends AsyncTask<Void, Integer, Boolean> {
    public final InitService initService;
    
    public P2PStartTask(InitService service) {
        this.initService = service;
    }

    @Override
    public Boolean doInBackground(Void... events) {
        // The app cache dir plus TorrentCache.SEPARATOR serves as both path arguments to
        // enableStream.
        File storageDir = new File(initService.getCacheDir() + TorrentCache.SEPARATOR);
        Log.d("readSDCard", storageDir.getAbsolutePath());
        
        if (!storageDir.exists()) {
            try {
                storageDir.mkdirs();
                Log.d("readSDCard", storageDir.getAbsolutePath());
            } catch (Exception e) {
                Log.e("p2ptrans", e.getMessage());
                return false;
            }
        }
        // mkdirs reports failure by returning false rather than throwing, so existence is checked
        // a second time.
        if (!storageDir.exists()) {
            return false;
        }
        
        // Each attempt sleeps before checking, so the worst case takes about ten seconds; if
        // enableStream returns false, the loop just moves on to the next attempt.
        for (int attempt = 0; attempt < 10; attempt++) {
            SystemClock.sleep(1000);
            if (P2PTrans.testStream(DLString.serverPort)) {
                if (P2PTrans.enableStream(DLString.serverPort, storageDir.getPath(),
                    storageDir.getPath(), DLString.strTordarelP2pKey)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onPostExecute(Boolean result) {
        if (result) {
            Debuger.printfError("tordarelBT", "DLSERVER12 start success----");
        } else {
            Debuger.printfError("tordarelBT", "DLSERVER12 start failed----");
        }
    }
}

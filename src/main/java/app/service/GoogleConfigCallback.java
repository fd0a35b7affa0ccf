/*
 * Receives config JSON fetched through DriveDownloader and passes it, together with the
 * useFallback flag, to NetworkRequestService.applyServerConfigFor. A failure is only logged.
 */
package app.service;

import com.calvemex.android.service.NetworkRequestService;

import app.net.AppConfig;
import app.net.crypto.DriveDownloader;

public class GoogleConfigCallback implements DriveDownloader.DownloadCallback {
    public final NetworkRequestService networkRequestService;
    public final boolean useFallback;
    
    public GoogleConfigCallback(NetworkRequestService service, boolean fallback) {
        this.networkRequestService = service;
        this.useFallback = fallback;
    }

    @Override
    public void onSuccess(String json) {
        try {
            AppConfig.log("step: google ok " + json);
            // Any exception thrown while the config is applied is caught and dropped, so this
            // callback never rethrows to DriveDownloader.
            NetworkRequestService.applyServerConfigFor(networkRequestService, json, useFallback);
        } catch (Exception e) {
            e.getMessage();
        }
    }
    
    @Override
    public void onFailure(Exception e) {
        AppConfig.log("step: google onFailure ");
    }
}

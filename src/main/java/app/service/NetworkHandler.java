/*
 * A Handler that logs and starts a server config fetch with the flag set to true for each message
 * it receives; what the message holds is never read.
 */
package app.service;

import android.os.Handler;
import android.os.Message;

import com.calvemex.android.service.NetworkRequestService;

import app.net.AppConfig;

public class NetworkHandler extends Handler {
    public final NetworkRequestService networkRequestService;
    
    /**
     * The no-argument Handler constructor binds to the current thread's Looper, so this must be
     * created on a thread that has one.
     */
    public NetworkHandler(NetworkRequestService service) {
        this.networkRequestService = service;
    }
    
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        AppConfig.log("step:update api");
        NetworkRequestService.fetchServerConfigFor(networkRequestService, true);
    }
}

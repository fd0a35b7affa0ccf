/*
 * A Gson TypeToken subclass that captures the ServerMode type for deserialization. It also keeps a
 * reference to a NetworkRequestService.
 */
package app.service;

import com.calvemex.android.model.ServerMode;
import com.calvemex.android.service.NetworkRequestService;

import com.google.gson.reflect.TypeToken;

public class ServerModeParser extends TypeToken<ServerMode> {
    public final NetworkRequestService networkRequestService;
    
    public ServerModeParser(NetworkRequestService service) {
        this.networkRequestService = service;
    }
}

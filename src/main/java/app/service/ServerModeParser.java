package app.service;

import com.calvemex.android.model.ServerMode;
import com.calvemex.android.service.NetworkRequestService;

import app.adapter.BaseListAdapter;

public class ServerModeParser extends BaseListAdapter<ServerMode> {
    public final NetworkRequestService networkRequestService;
    
    public ServerModeParser(NetworkRequestService service) {
        this.networkRequestService = service;
    }
}

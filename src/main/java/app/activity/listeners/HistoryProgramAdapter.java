/*
 * Gson type token whose getType() yields VodProgram, built with the History3Activity it belongs
 * to, for parsing JSON into that type.
 */
package app.activity.listeners;

import com.ev.player.model.VodProgram;
import com.google.gson.reflect.TypeToken;
import com.calvemex.android.activity.History3Activity;

/**
 * HistoryProgramAdapter - Type token cho VodProgram
 */
public class HistoryProgramAdapter extends TypeToken<VodProgram> {
    
    private final History3Activity owner;
    
    public HistoryProgramAdapter(History3Activity activity) {
        super();
        this.owner = activity;
    }
}

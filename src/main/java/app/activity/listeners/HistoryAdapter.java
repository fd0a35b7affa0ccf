/*
 * Subclassing Gson's TypeToken fixes VodProgram as its type argument, which Gson reads to parse
 * JSON into that type.
 */
package app.activity.listeners;

import com.ev.player.model.VodProgram;
import com.calvemex.android.activity.History2Activity;

import com.google.gson.reflect.TypeToken;

public class HistoryAdapter extends TypeToken<VodProgram> {
    public final History2Activity activity;

    public HistoryAdapter(History2Activity activity) {
        super();
        this.activity = activity;
    }
}

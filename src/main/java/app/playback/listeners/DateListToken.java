package app.playback.listeners;

import com.google.gson.reflect.TypeToken;
import com.jalderen.model.DateModel;
import com.jalderen.player.PBMyPlayerActivity;

import java.util.List;

// Type token for parsing a list of dates
public class DateListToken extends TypeToken<List<DateModel>> {
    /**
     * Subclassing keeps the generic List<DateModel> type, so Gson can read it at runtime.
     */
    public final PBMyPlayerActivity activity;
    public DateListToken(PBMyPlayerActivity act) { activity = act; }
}

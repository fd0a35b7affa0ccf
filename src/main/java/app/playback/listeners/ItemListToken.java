package app.playback.listeners;

import com.google.gson.reflect.TypeToken;
import com.jalderen.model.ItemModel;
import com.jalderen.player.PBMyPlayerActivity;

import java.util.List;

// Type token for parsing a list of programme items
public class ItemListToken extends TypeToken<List<ItemModel.Data>> {
    /**
     * Subclassing keeps the generic List<ItemModel.Data> type, so Gson can read it at runtime.
     */
    public final PBMyPlayerActivity activity;
    public ItemListToken(PBMyPlayerActivity act) { activity = act; }
}

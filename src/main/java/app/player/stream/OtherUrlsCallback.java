package app.player.stream;

import com.google.gson.reflect.TypeToken;
import com.kk.taurus.playerbase.entity.ContentInfo;

import java.util.List;

/**
 * Type token for a list of other urls.
 */
public class OtherUrlsCallback extends TypeToken<List<ContentInfo.OtherUrl>> {
    /**
     * The stream player instance.
     */
    public final StreamPlayer player;

    /**
     * Instantiates a new 'OtherUrlsCallback'.
     *
     * @param player the player
     */
    public OtherUrlsCallback(StreamPlayer player) {
        // Subclassing TypeToken keeps the generic List<ContentInfo.OtherUrl> type at runtime so
        // Gson can deserialize it.
        this.player = player;
    }
}

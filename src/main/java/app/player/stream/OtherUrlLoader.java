package app.player.stream;

import com.google.gson.reflect.TypeToken;
import com.kk.taurus.playerbase.entity.ContentInfo;

import java.util.List;

// Type token for reading a list of other URLs with Gson.
public class OtherUrlLoader extends TypeToken<List<ContentInfo.OtherUrl>> {

    public final ChannelPlayer player;

    /**
     * As a subclass, this keeps List<ContentInfo.OtherUrl> visible to Gson at runtime.
     */
    public OtherUrlLoader(ChannelPlayer player) {
        this.player = player;
    }
}

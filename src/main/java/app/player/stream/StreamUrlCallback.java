package app.player.stream;

import cn.tordarel.utils.common.Debuger;

import com.kk.taurus.playerbase.entity.DataSource;

import app.log.Logger;
import network.request.core.callback.ResultCallback;

/**
 * The channel callback class.
 */
public class StreamUrlCallback extends ResultCallback<Object> {
    /**
     * The channel player instance.
     */
    public final ChannelPlayer channelPlayer;

    /**
     * The data source instance.
     */
    public final DataSource dataSource;

    /**
     * Instantiates a new stream url callback.
     *
     * @param channelPlayer the channel player
     * @param dataSource    the data source
     */
    public StreamUrlCallback(ChannelPlayer channelPlayer, DataSource dataSource) {
        this.channelPlayer = channelPlayer;
        this.dataSource = dataSource;
    }

    /**
     * The result is only logged. The url is the base url followed by the channel id.
     */
    @Override
    public void onResult(Object result) {
        // Assembles the stream url from the base url and the channel id.
        String url = new StringBuilder(ChannelPlayer.getBaseUrl(channelPlayer))
                .append(channelPlayer.channelId).toString();

        // The data source is changed in place, so refreshSourceA receives the same object carrying
        // the new url.
        dataSource.setData(url);
        Debuger.printfError("StringBuilder", result.toString());
        Logger.error("Test play %s", "丢原力地址给播放器");
        ChannelPlayer.refreshSourceA(channelPlayer, dataSource);
    }
}

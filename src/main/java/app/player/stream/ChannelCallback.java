package app.player.stream;

import network.request.core.callback.ResultCallback;

/**
 * The channel callback class.
 */
public class ChannelCallback extends ResultCallback<Object> {
    /**
     * The channel player instance.
     */
    public final ChannelPlayer player;

    /**
     * Only keeps the player. None of the result callbacks are overridden here.
     */
    public ChannelCallback(ChannelPlayer player) {
        this.player = player;
    }
}

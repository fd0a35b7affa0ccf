/*
 * Deferred start of HTTP torrent playback. When run, it hands the listener's player, url, data
 * source and cli list to ChannelPlayer, reading them at that moment.
 */
package app.player.stream;

public class LaunchRunnable implements Runnable {
    public final DownloadStateListener listener;

    public LaunchRunnable(DownloadStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ChannelPlayer.invokeHttpTorrentPlay(listener.player, listener.url, listener.dataSource, listener.cliList);
    }
}

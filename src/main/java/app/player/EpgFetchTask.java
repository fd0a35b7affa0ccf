/*
 * Runnable that passes one URL to EpgLoader.load together with the activity's service callback, so
 * the EPG load can be submitted to a thread or executor.
 */
package app.player;

import com.live.palyer.MyPlayerActivity;

import app.player.epg.EpgLoader;

public class EpgFetchTask implements Runnable {
    public final MyPlayerActivity activity;
    public final String url;

    public EpgFetchTask(MyPlayerActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        EpgLoader.load(url, MyPlayerActivity.getServiceCallback(activity));
    }
}

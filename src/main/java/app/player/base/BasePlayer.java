package app.player.base;

import android.os.Bundle;

import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.provider.BaseDataProvider;

/**
 * The base of the film players' data providers (StreamPlayer, ChannelPlayer): the video view
 * hands them the DataSource of the episode, they resolve its address and tell the view to play
 * it, or that it failed. The two players were written against two names for each step; both
 * are kept here: play/handleSourceData, resetState/onDataStart, startPlay/onSourceReady,
 * dispatchEvent/onError.
 */
public abstract class BasePlayer extends BaseDataProvider {

    /** Plays {@code dataSource}; a player overrides this or {@link #handleSourceData}. */
    public void play(DataSource dataSource) {
        handleSourceData(dataSource);
    }

    @Override
    public void handleSourceData(DataSource dataSource) {
        play(dataSource);
    }

    /** A new source is being resolved. */
    public final void resetState() {
        onProviderDataStart();
    }

    public final void onDataStart() {
        onProviderDataStart();
    }

    /** The address is resolved into {@code dataSource}: the video view plays it. */
    public final void startPlay(DataSource dataSource) {
        onProviderMediaDataSuccess(dataSource);
    }

    public final void onSourceReady(DataSource dataSource) {
        onProviderMediaDataSuccess(dataSource);
    }

    /** The source can't be played: {@code code} tells why. */
    public final void dispatchEvent(int code, Bundle bundle) {
        onProviderError(code, bundle);
    }

    public final void onError(int code, Bundle bundle) {
        onProviderError(code, bundle);
    }
}

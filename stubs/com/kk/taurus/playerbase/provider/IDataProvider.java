/*
 * Stand-in for PlayerBase (com.kk.taurus.playerbase, a fork of jiajunhui/PlayerBase; not served by any registry):
 * a data provider turns the DataSource a screen sets into the one to play (e.g. resolves the episode address).
 */
package com.kk.taurus.playerbase.provider;

import android.os.Bundle;

import com.kk.taurus.playerbase.entity.DataSource;

public interface IDataProvider {

    int PROVIDER_CODE_SUCCESS_MEDIA_DATA = -77001;

    void setOnProviderListener(OnProviderListener onProviderListener);

    void handleSourceData(DataSource sourceData);

    void cancel();

    void destroy();

    interface OnProviderListener {
        void onProviderDataStart();

        /** code {@link #PROVIDER_CODE_SUCCESS_MEDIA_DATA}: bundle "serializable_data" is the DataSource to play. */
        void onProviderDataSuccess(int code, Bundle bundle);

        void onProviderError(int code, Bundle bundle);
    }
}

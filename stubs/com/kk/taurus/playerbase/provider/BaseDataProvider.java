/*
 * Stand-in for PlayerBase (com.kk.taurus.playerbase, a fork of jiajunhui/PlayerBase; not served by any registry):
 * the base of the data providers: the calls that tell the video view the provider started, succeeded or failed.
 */
package com.kk.taurus.playerbase.provider;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.BundlePool;
import com.kk.taurus.playerbase.event.EventKey;

public abstract class BaseDataProvider implements IDataProvider {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnProviderListener mOnProviderListener;

    @Override
    public final void setOnProviderListener(OnProviderListener onProviderListener) {
        mOnProviderListener = onProviderListener;
    }

    protected final void onProviderDataStart() {
        post(() -> {
            if (mOnProviderListener != null) {
                mOnProviderListener.onProviderDataStart();
            }
        });
    }

    /** The address to play is ready. */
    protected final void onProviderMediaDataSuccess(DataSource dataSource) {
        Bundle bundle = BundlePool.obtain();
        bundle.putSerializable(EventKey.SERIALIZABLE_DATA, dataSource);
        onProviderExtraDataSuccess(PROVIDER_CODE_SUCCESS_MEDIA_DATA, bundle);
    }

    protected final void onProviderExtraDataSuccess(int code, Bundle bundle) {
        final Bundle copy = bundle == null ? null : new Bundle(bundle);
        post(() -> {
            if (mOnProviderListener != null) {
                mOnProviderListener.onProviderDataSuccess(code, copy);
            }
        });
    }

    protected final void onProviderError(int code, Bundle bundle) {
        final Bundle copy = bundle == null ? null : new Bundle(bundle);
        post(() -> {
            if (mOnProviderListener != null) {
                mOnProviderListener.onProviderError(code, copy);
            }
        });
    }

    private void post(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mHandler.post(runnable);
        }
    }
}

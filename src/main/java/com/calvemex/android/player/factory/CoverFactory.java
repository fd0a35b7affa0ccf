/*
 * Builds playerbase receiver groups preloaded with a gesture cover and an error cover, handing
 * them out through one lazily created shared factory.
 */
package com.calvemex.android.player.factory;

import android.content.Context;

import com.calvemex.android.player.cover.ErrorCover;
import com.calvemex.android.player.cover.GestureCover;

import com.kk.taurus.playerbase.receiver.GroupValue;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;

public class CoverFactory {
    public static CoverFactory mCoverFactory;

    /**
     * The lock re-checks the null test so two threads racing past the first check still create one
     * instance.
     */
    public static CoverFactory get() {
        if (mCoverFactory == null) {
            synchronized (CoverFactory.class) {
                if (mCoverFactory == null) {
                    mCoverFactory = new CoverFactory();
                }
            }
        }
        return mCoverFactory;
    }

    public ReceiverGroup createDefaultGroup(Context context) {
        return createGroup(context, null);
    }

    public ReceiverGroup createGroup(Context context, GroupValue groupValue) {
        ReceiverGroup group = new ReceiverGroup(groupValue);
        // Each call creates fresh covers under these string keys, so groups never share cover
        // instances.
        group.addReceiver("gesture_cover", new GestureCover(context));
        group.addReceiver("error_cover", new ErrorCover(context));
        return group;
    }
}

/*
 * Stand-in for PlayerBase (com.kk.taurus.playerbase, a fork of jiajunhui/PlayerBase; not served by any registry):
 * a small pool of event Bundles.
 */
package com.kk.taurus.playerbase.event;

import android.os.Bundle;

public class BundlePool {

    private static final int POOL_SIZE = 3;
    private static final Bundle[] POOL = new Bundle[POOL_SIZE];
    private static int index;

    public static synchronized Bundle obtain() {
        Bundle bundle = POOL[index];
        if (bundle == null) {
            bundle = new Bundle();
            POOL[index] = bundle;
        }
        bundle.clear();
        index = (index + 1) % POOL_SIZE;
        return bundle;
    }
}

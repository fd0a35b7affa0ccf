/*
 * Stand-in for PlayerBase (com.kk.taurus.playerbase, a fork of jiajunhui/PlayerBase; not served by any registry):
 * the library log.
 */
package com.kk.taurus.playerbase.log;

import android.util.Log;

public class PLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}

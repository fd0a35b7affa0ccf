package com.tv.app.settings.video.store;

import android.content.Context;

import app.net.crypto.PrefsHelper;

/**
 * The video decoding choice of ShipinsetActivity: "yingjie" (hardware) or "ruanjie" (software).
 */
public class SettingsStore {

    public static final String KEY_DECODE_TYPE = "decode_type";
    public static final String DEFAULT_DECODE_TYPE = "yingjie";

    public static String readCodeType(Context context) {
        return (String) PrefsHelper.get(context, KEY_DECODE_TYPE, DEFAULT_DECODE_TYPE);
    }

    public static void saveDecodeType(Context context, String type) {
        PrefsHelper.put(context, KEY_DECODE_TYPE, type);
    }
}

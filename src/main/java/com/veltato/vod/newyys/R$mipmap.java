/*
 * Maps mipmap resource names to int IDs for Android resource lookups; the 35 IDs run without gaps
 * from 2131755008 to 2131755042. Most entries come as _normal and _press pairs, and each press ID
 * is one above its normal partner.
 */
package com.veltato.vod.newyys;

public final class R$mipmap {
    /**
     * Has no _press partner; icon_time_bg and xxx1 are the only other unpaired entries.
     */
    public static final int ic_launcher = 2131755008;
    public static final int icon_anthology_normal = 2131755009;
    public static final int icon_anthology_press = 2131755010;
    public static final int icon_audio_track_normal = 2131755011;
    public static final int icon_audio_track_press = 2131755012;
    public static final int icon_clarity_normal = 2131755013;
    public static final int icon_clarity_press = 2131755014;
    public static final int icon_player_normal = 2131755015;
    public static final int icon_player_press = 2131755016;
    public static final int icon_proportion_normal = 2131755017;
    public static final int icon_proportion_press = 2131755018;
    public static final int icon_speed_normal = 2131755019;
    public static final int icon_speed_press = 2131755020;
    public static final int icon_subtitle_normal = 2131755021;
    public static final int icon_subtitle_press = 2131755022;
    public static final int icon_time_bg = 2131755023;
    /**
     * The zoom pair starts at 2131755024 rather than 2131755023 because icon_time_bg takes
     * 2131755023 between the subtitle and zoom pairs.
     */
    public static final int icon_zoom_normal = 2131755024;
    public static final int icon_zoom_press = 2131755025;
    public static final int ke_atas_normal = 2131755026;
    public static final int ke_atas_press = 2131755027;
    /**
     * ke_belakang and ke_hadapan each hold three suffix variants, 0_0_1, 0_1 and 1_0, and every
     * variant has its own normal/press pair.
     */
    public static final int ke_belakang_0_0_1_normal = 2131755028;
    public static final int ke_belakang_0_0_1_press = 2131755029;
    public static final int ke_belakang_0_1_normal = 2131755030;
    public static final int ke_belakang_0_1_press = 2131755031;
    public static final int ke_belakang_1_0_normal = 2131755032;
    public static final int ke_belakang_1_0_press = 2131755033;
    public static final int ke_hadapan_0_0_1_normal = 2131755034;
    public static final int ke_hadapan_0_0_1_press = 2131755035;
    public static final int ke_hadapan_0_1_normal = 2131755036;
    public static final int ke_hadapan_0_1_press = 2131755037;
    public static final int ke_hadapan_1_0_normal = 2131755038;
    public static final int ke_hadapan_1_0_press = 2131755039;
    public static final int turun_normal = 2131755040;
    public static final int turun_press = 2131755041;
    public static final int xxx1 = 2131755042;
}

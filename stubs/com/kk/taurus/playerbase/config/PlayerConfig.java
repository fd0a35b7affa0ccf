/*
 * Stand-in for PlayerBase (com.kk.taurus.playerbase, a fork of jiajunhui/PlayerBase; not served by any registry):
 * the decoder plans and the default one: 0 Android MediaPlayer, 1 ijkplayer, 2 ExoPlayer.
 */
package com.kk.taurus.playerbase.config;

import android.util.SparseArray;

import com.kk.taurus.playerbase.player.ExoMediaPlayer;
import com.kk.taurus.playerbase.player.IjkPlayer;
import com.kk.taurus.playerbase.player.SysMediaPlayer;

public class PlayerConfig {

    public static final int DEFAULT_PLAN_ID = 0;
    public static final int PLAN_ID_IJK = 1;
    public static final int PLAN_ID_EXO = 2;

    private static final SparseArray<DecoderPlan> PLANS = new SparseArray<>();
    private static int defaultPlanId = DEFAULT_PLAN_ID;

    static {
        addDecoderPlan(new DecoderPlan(DEFAULT_PLAN_ID, SysMediaPlayer.class.getName()));
        addDecoderPlan(new DecoderPlan(PLAN_ID_IJK, IjkPlayer.class.getName()));
        addDecoderPlan(new DecoderPlan(PLAN_ID_EXO, ExoMediaPlayer.class.getName()));
    }

    public static void addDecoderPlan(DecoderPlan plan) {
        PLANS.put(plan.getIdNumber(), plan);
    }

    public static DecoderPlan getPlan(int planId) {
        return PLANS.get(planId);
    }

    public static void setDefaultPlanId(int planId) {
        defaultPlanId = planId;
    }

    public static int getDefaultPlanId() {
        return defaultPlanId;
    }

    public static DecoderPlan getDefaultPlan() {
        DecoderPlan plan = PLANS.get(defaultPlanId);
        return plan != null ? plan : PLANS.get(DEFAULT_PLAN_ID);
    }
}

package app.player;

/**
 * Player choices shared between the settings and the players.
 */
public class PlayerDelegate {

    /** Player kernel in use: 0 MediaPlayer, 1 IjkPlayer, 2 EXOPlayer (the pref "default_plan_id"). */
    public static int playerType = 1;

    public static void setPlayerType(int type) {
        playerType = type;
        com.kk.taurus.playerbase.config.PlayerConfig.setDefaultPlanId(type);
    }

    /** The stream players' name for setPlayerType (a stream forced onto one kernel). */
    public static void setPlayMode(int type) {
        setPlayerType(type);
    }

    /** The signed play address of the api14 films (the true-URL API's answer; "" until it answers). */
    public static String signedUrl = "";

    /** The homes' name for setPlayerType (remote codes 1122/1133/1144 and the stored plan). */
    public static void setKernel(int type) {
        setPlayerType(type);
    }
}

package app.player;

/**
 * Player choices shared between the settings and the players.
 */
public class PlayerDelegate {

    /** Player kernel in use: 0 MediaPlayer, 1 IjkPlayer, 2 EXOPlayer (the pref "default_plan_id"). */
    public static int playerType = 1;

    public static void setPlayerType(int type) {
        playerType = type;
    }
}

package app.config;

/**
 * App identity, keys and the broadcast actions shared by senders and receivers.
 */
public class AppInfo {

    /** Package name (manifest package). */
    public static final String PKG_NAME = "com.yby.v10.mercury.tv";

    /** Version name (manifest versionName), reported with the stream statistics. */
    public static final String versionName = "1.0";

    /** App id sent in the "appid" header; not in the source, the package name stands in. */
    public static final String appId = PKG_NAME;

    /** AES/ECB key of the "listsinne" program lists; redacted in the source (16-byte placeholder). */
    public static final String DATA_KEY = "DATA_KEY_PH_0000";

    /** The same list key as read by the Star home. */
    public static final String aesKey = DATA_KEY;

    /** "True URL" API; "url,vid,0,vq" is appended. Not in the source: under the server root (AppConfig.setServerRoot). */
    public static String trueUrlApi;

    /** "1" on a pad, "0" on a set-top box; set by PlayBackActivity. */
    public static String tvOrPad = "0";

    public static class Actions {

        /** App upgrade available; extras msg, type, url, version (same broadcast as the player's). */
        public static final String upgradeAction = "etv.live.update";

        /** Pushed message for MsgBroadcastReceiver. */
        public static final String MSG_ACTION = PKG_NAME + ".action.MSG";

        public static final String ACTION_MSG = MSG_ACTION;

        /** Install a downloaded APK; extra install_path. */
        public static final String NETWORK_ACTION = PKG_NAME + ".action.INSTALL";

        public static final String ACTION_PLAYER = NETWORK_ACTION;

        /** Back to the home's first tab (voice command "HISTORY"). */
        public static final String DATA_ACTION = PKG_NAME + ".action.HOME";

        public static class Home {

            public static final String HOME_ACTION = DATA_ACTION;
        }
    }

    public static class Broadcast {

        public static final String UPDATE_ACTION = Actions.upgradeAction;
    }

    public static class ActionNames {

        public static final String HISTORY_ACTION = Actions.DATA_ACTION;
    }

    public static class UrlConfig {

        /** Server root of the "listsinne/" program lists (Star home). Not in the source: the server root (AppConfig.setServerRoot). */
        public static String BASE_URL;
    }

    public static class Endpoints {

        /** The same root as read by the DynaApi home. */
        public static String BASE_URL;
    }
}

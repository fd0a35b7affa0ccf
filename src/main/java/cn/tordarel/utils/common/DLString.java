package cn.tordarel.utils.common;

public class DLString {

    /** Port of the local DL (P2P) server on 127.0.0.1; raised by one while binding fails. */
    public static int serverPort = 8777;

    /** Set once the DL server runs. */
    public static boolean isDLStartSuccess = false;

    /** Preference key under which the public IP of the box is kept. */
    public static String networkIP = "networkIP";

    /** Vendor keys of the Tordarel P2P kernel (redacted). */
    public static String strTordarelP2pKey = "P2P_KEY_PLACEHOLDER";
    public static String strTordarelParseKey1 = "PARSE_KEY_PLACEHOLDER";
}

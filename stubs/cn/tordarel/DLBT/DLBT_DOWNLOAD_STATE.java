// Stand-in for the Tordarel BT kernel (cn.tordarel.DLBT, vendor native library, not available): the state of a downloader as the kernel numbers it
package cn.tordarel.DLBT;

public enum DLBT_DOWNLOAD_STATE {
    BTDS_QUEUED,
    BTDS_CONNECTING,
    BTDS_DOWNLOADING_TORRENT,
    BTDS_DOWNLOADING,
    BTDS_PAUSED,
    BTDS_FINISHED,
    BTDS_UPLOADING,
    BTDS_CHECKING_FILES,
    BTDS_ERROR;

    /** The state with the kernel's number, BTDS_ERROR for an unknown one. */
    public static DLBT_DOWNLOAD_STATE fromInteger(int value) {
        DLBT_DOWNLOAD_STATE[] states = values();
        return value >= 0 && value < states.length ? states[value] : BTDS_ERROR;
    }

    public static String toString(DLBT_DOWNLOAD_STATE state) {
        return state == null ? "" : state.name();
    }
}

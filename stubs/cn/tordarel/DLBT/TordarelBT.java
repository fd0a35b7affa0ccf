// Stand-in for the Tordarel BT kernel (cn.tordarel.DLBT, vendor native library, not available): keeps the settings it is given, runs no BT network
package cn.tordarel.DLBT;

public class TordarelBT {

    public int maxTotalConnection;
    public int maxHalfOpenConnection;
    /** Port the DHT service was started on, 0 while it is stopped. */
    public short dhtPort;
    public boolean dhtStarted;
    public boolean udpTransferEnabled;
    /** Limits as given (0 = none). */
    public int downloadSpeedLimit;
    public int uploadSpeedLimit;

    public void DLBT_SetMaxTotalConnection(int count) {
        maxTotalConnection = count;
    }

    public void DLBT_SetMaxHalfOpenConnection(int count) {
        maxHalfOpenConnection = count;
    }

    public void DLBT_DHT_Start(short port) {
        dhtPort = port;
        dhtStarted = true;
    }

    public void DLBT_DHT_Stop() {
        dhtPort = 0;
        dhtStarted = false;
    }

    public void DLBT_EnableUDPTransfer(int enable) {
        udpTransferEnabled = enable != 0;
    }

    public void DLBT_SetDownloadSpeedLimit(int limit) {
        downloadSpeedLimit = limit;
    }

    public void DLBT_SetUploadSpeedLimit(int limit) {
        uploadSpeedLimit = limit;
    }
}

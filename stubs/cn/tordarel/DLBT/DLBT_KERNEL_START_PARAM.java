// Stand-in for the Tordarel BT kernel (cn.tordarel.DLBT, vendor native library, not available): the start parameters of DLBT_Startup
package cn.tordarel.DLBT;

public class DLBT_KERNEL_START_PARAM {
    /** Listen port range the kernel tries, first free one wins. */
    public int startPort;
    public int endPort;
    /** 1 = video-on-demand mode (pieces fetched in play order). */
    public int bVODMode;
}

package com.calvemex.android.model;

import java.util.List;

/**
 * P2P download parameters (AppConfig.dl_config, cached in the pref "BTParameter"):
 * the speed plans and the index of the plan used by default.
 */
public class BTParameter {

    public List<DlcnfDTO> dlcnf;
    public int defaultspeedindex;

    public List<DlcnfDTO> getDlcnf() {
        return dlcnf;
    }

    public int getDefaultspeedindex() {
        return defaultspeedindex;
    }

    /** One speed plan: the settings handed to the BT kernel; speedtype is the name shown. */
    public static class DlcnfDTO {
        public String speedtype;
        public int speedindex;
        public int maxtotalconn;
        public int maxhalfopenconn;
        public int dht;
        public int udp;
        public int dlspeed;
        public int upspeed;

        public DlcnfDTO() {
        }

        public DlcnfDTO(String speedtype) {
            this.speedtype = speedtype;
        }

        public String getSpeedtype() {
            return speedtype;
        }

        public int getSpeedindex() {
            return speedindex;
        }

        public int getMaxtotalconn() {
            return maxtotalconn;
        }

        public int getMaxhalfopenconn() {
            return maxhalfopenconn;
        }

        public int getDht() {
            return dht;
        }

        public int getUdp() {
            return udp;
        }

        public int getDlspeed() {
            return dlspeed;
        }

        public int getUpspeed() {
            return upspeed;
        }
    }
}

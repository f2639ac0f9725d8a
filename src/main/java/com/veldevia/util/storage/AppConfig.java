/*
 * Holds sync configuration values that the constructor fills with fixed defaults, namely version,
 * server address, sync account and coordinates; only the sync account can be changed afterwards.
 */
package com.veldevia.util.storage;

public final class AppConfig {

    private double longitude;
    private double latitude;
    private String serverurl;
    private String syncaccount;
    private String version;

    public AppConfig() {
        version = "1.1";
        serverurl = "http://192.168.0.103:8080/pigmymgr/sync";
        syncaccount = "testpcm";
        latitude = 36.284474;
        longitude = -86.715295;
    }

    public final void setSyncAccount(final String syncaccountParam) {
        syncaccount = syncaccountParam;
    }

}

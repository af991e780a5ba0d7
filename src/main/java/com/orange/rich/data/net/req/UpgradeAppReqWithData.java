/*
 * Write-only upgrade query carrying the app's integer version code and a channel code string.
 */
package com.orange.rich.data.net.req;

public class UpgradeAppReqWithData {

    private int versionCode;
    private String channelCode;

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
}

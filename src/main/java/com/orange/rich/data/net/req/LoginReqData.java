/*
 * Write-only login request: the mobile number and validation code plus device source, system
 * version, device token and device model, each a String set by its own setter.
 */
package com.orange.rich.data.net.req;

public class LoginReqData {

    /**
     * No setter checks its value, and every field stays null until its setter runs.
     */
    private String mobile;
    private String validCode;
    private String deviceSource;
    private String sysVersion;
    private String deviceToken;
    private String deviceModel;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }

    public void setDeviceSource(String deviceSource) {
        this.deviceSource = deviceSource;
    }

    public void setSysVersion(String sysVersion) {
        this.sysVersion = sysVersion;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }
}

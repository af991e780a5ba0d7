/*
 * Read-only upgrade description: a download URL, integer codes for upgrade way, dialog repetition
 * and version, plus a title and a description text.
 */
package com.orange.rich.data.net;

public class UpgradeAppData {

    private String url;
    /**
     * SettingActivity.showUpgradeInfo treats 1 as a closable upgrade and 2 as a forced one, and
     * anything else as up to date.
     */
    private int upgradeWay;
    private int dialogRepeat;
    private int appVersionCode;
    private String appTitle;
    private String appDesc;

    public String getUrl() {
        return url;
    }

    public int getUpgradeWay() {
        return upgradeWay;
    }

    public int getDialogRepeat() {
        return dialogRepeat;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public String getAppTitle() {
        return appTitle;
    }

    public String getAppDesc() {
        return appDesc;
    }
}

package com.orange.rich.data.net;

public class UpgradeAppData {

    private String url;
    private int upgradeWay;
    private int dialogRepeat;
    private int appVersionCode;
    private String appTitle;
    private String appDesc;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getUpgradeWay() {
        return upgradeWay;
    }

    public void setUpgradeWay(int upgradeWay) {
        this.upgradeWay = upgradeWay;
    }

    public int getDialogRepeat() {
        return dialogRepeat;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public String getAppTitle() {
        return appTitle;
    }

    public void setAppTitle(String appTitle) {
        this.appTitle = appTitle;
    }

    public String getAppDesc() {
        return appDesc;
    }
}

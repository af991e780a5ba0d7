package com.orange.rich.data.general;

import java.io.Serializable;

public class AdData implements Serializable {
    private static final long serialVersionUID = 1L;

    private String linkUrl;
    private String advertUrl;
    private String highPhoto;
    private String grayPhoto;
    private String title;
    private String advertCode;
    private String advertPlaceName;
    private int dialogFreq;
    private int dialogNum;

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getAdvertUrl() {
        return advertUrl;
    }

    public String getHighPhoto() {
        return highPhoto;
    }

    public void setHighPhoto(String highPhoto) {
        this.highPhoto = highPhoto;
    }

    public String getGrayPhoto() {
        return grayPhoto;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdvertCode() {
        return advertCode;
    }

    public void setAdvertCode(String advertCode) {
        this.advertCode = advertCode;
    }

    public String getAdvertPlaceName() {
        return advertPlaceName;
    }

    public void setAdvertPlaceName(String advertPlaceName) {
        this.advertPlaceName = advertPlaceName;
    }

    public int getDialogFreq() {
        return dialogFreq;
    }

    public void setDialogFreq(int dialogFreq) {
        this.dialogFreq = dialogFreq;
    }

    public int getDialogNum() {
        return dialogNum;
    }

    public void setDialogNum(int dialogNum) {
        this.dialogNum = dialogNum;
    }
}

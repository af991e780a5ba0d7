/*
 * Serializable ad record with a link URL, an advert URL, high and gray photo URLs, title, code,
 * placement name and two integer dialog counters. It has getters only, so callers cannot change it
 * after it is built.
 */
package com.orange.rich.data.general;

import java.io.Serializable;

public class AdData implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
     * class.
     */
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

    public String getAdvertUrl() {
        return advertUrl;
    }

    public String getHighPhoto() {
        return highPhoto;
    }

    public String getGrayPhoto() {
        return grayPhoto;
    }

    public String getTitle() {
        return title;
    }

    public String getAdvertCode() {
        return advertCode;
    }

    public String getAdvertPlaceName() {
        return advertPlaceName;
    }

    public int getDialogFreq() {
        return dialogFreq;
    }

    public int getDialogNum() {
        return dialogNum;
    }
}

/*
 * Read-only initialisation settings: page addresses for the agreements, about page and feedback,
 * two host strings, and a list of RichSortBean name and type pairs.
 */
package com.orange.rich.data.net.req;

import java.util.List;

public class LoginInitData {

    private String privacyAgreement;
    private String userServicesAgreement;
    private String aboutUs;
    private String tokenWebHost;
    private String feedback;
    private String webHost;
    private List<RichSortBean> richSort;

    public String getPrivacyAgreement() {
        return privacyAgreement;
    }

    public String getUserServicesAgreement() {
        return userServicesAgreement;
    }

    public String getAboutUs() {
        return aboutUs;
    }

    public String getTokenWebHost() {
        return tokenWebHost;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getWebHost() {
        return webHost;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by a caller change this object;
     * it is null if never filled.
     */
    public List<RichSortBean> getRichSort() {
        return richSort;
    }
}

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

    public void setPrivacyAgreement(String privacyAgreement) {
        this.privacyAgreement = privacyAgreement;
    }

    public String getUserServicesAgreement() {
        return userServicesAgreement;
    }

    public void setUserServicesAgreement(String userServicesAgreement) {
        this.userServicesAgreement = userServicesAgreement;
    }

    public String getAboutUs() {
        return aboutUs;
    }

    public void setAboutUs(String aboutUs) {
        this.aboutUs = aboutUs;
    }

    public String getTokenWebHost() {
        return tokenWebHost;
    }

    public void setTokenWebHost(String tokenWebHost) {
        this.tokenWebHost = tokenWebHost;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getWebHost() {
        return webHost;
    }

    public void setWebHost(String webHost) {
        this.webHost = webHost;
    }

    public List<RichSortBean> getRichSort() {
        return richSort;
    }

    public void setRichSort(List<RichSortBean> richSort) {
        this.richSort = richSort;
    }
}

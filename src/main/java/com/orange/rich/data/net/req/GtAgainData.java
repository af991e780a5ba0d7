/*
 * Write-only holder for a mobile number with challenge and validate strings, each set
 * independently and never read back through a getter.
 */
package com.orange.rich.data.net.req;

public class GtAgainData {

    private String mobile;
    private String challenge;
    private String validate;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    public void setValidate(String validate) {
        this.validate = validate;
    }
}

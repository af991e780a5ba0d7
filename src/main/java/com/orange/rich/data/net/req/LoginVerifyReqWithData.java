/*
 * Write-only pair of a mobile number and a temporary key, each set by its own setter.
 */
package com.orange.rich.data.net.req;

public class LoginVerifyReqWithData {

    private String mobile;
    private String tempKey;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setTempKey(String tempKey) {
        this.tempKey = tempKey;
    }
}

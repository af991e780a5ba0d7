/*
 * Write-only holder for a single mobile number string.
 */
package com.orange.rich.data.net.req;

public class GtData {

    private String mobile;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}

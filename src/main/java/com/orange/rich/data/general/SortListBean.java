/*
 * Holds a code string paired with a description string, both read and written through plain
 * accessors that check nothing.
 */
package com.orange.rich.data.general;

public class SortListBean {

    private String code;
    private String desc;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}

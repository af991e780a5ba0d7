/*
 * Read-only pair of name and type strings, listed by LoginInitData.getRichSort.
 */
package com.orange.rich.data.net.req;

public class RichSortBean {

    private String name;
    private String type;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}

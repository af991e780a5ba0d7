/*
 * Carries a single unread count as a long, exposed through one getter.
 */
package com.orange.rich.data.net;

public class UnReadData {

    private long unReadNum;

    public long getUnReadNum() {
        return unReadNum;
    }
}

/*
 * Write-only holder for one nickname string, unchecked when set.
 */
package com.orange.rich.data.net.req;

public class NicknameReqData {

    private String nickname;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}

/*
 * Read-only login result: a token plus the user's name, mobile number, nickname and user number,
 * each a String exposed only through a getter.
 */
package com.orange.rich.data.net;

public class LoginData {

    private String token;
    private String username;
    private String mobile;
    private String nickname;
    private String userNo;

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserNo() {
        return userNo;
    }
}

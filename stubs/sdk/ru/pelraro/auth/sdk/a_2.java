// Stand-in for the Mail.ru auth SDK, which cannot be had here (no Mail.ru app or server): a successful sign-in: the OAuth authorisation code.
package ru.pelraro.auth.sdk;

public class a_2 {
    private final String authCode;

    public a_2(String authCode) {
        this.authCode = authCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}

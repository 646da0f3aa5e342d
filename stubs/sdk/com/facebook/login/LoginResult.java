// Stand-in for the Facebook SDK, which cannot be had here (no Facebook app or server): the result of a sign-in.
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    /** The access token. */
    public AccessToken aUQ() {
        return accessToken;
    }
}

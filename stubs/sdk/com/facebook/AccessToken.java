// Stand-in for the Facebook SDK, which cannot be had here (no Facebook app or server): an access token.
package com.facebook;

import java.util.Date;

public final class AccessToken {
    private final String token;
    private final String userId;
    private final Date expires;

    public AccessToken(String token, String userId, Date expires) {
        this.token = token;
        this.userId = userId;
        this.expires = expires;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    /** When the token expires. */
    public Date aTT() {
        return expires;
    }
}

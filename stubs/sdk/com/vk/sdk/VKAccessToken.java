// Stand-in for the VK SDK, which cannot be had here (no VK app or server): an access token.
package com.vk.sdk;

public class VKAccessToken {
    /** The token string. */
    public final String akj;
    /** When the token expires. */
    public final long dcw;
    public final String userId;
    /** The user's email, if granted. */
    public final String aks;

    public VKAccessToken(String accessToken, long expires, String userId, String email) {
        this.akj = accessToken;
        this.dcw = expires;
        this.userId = userId;
        this.aks = email;
    }
}

/*
 * Social login kinds, each holding the lowercase identifier string that getSnType returns.
 */
package belvario.carpool.ride.share.domain;

public enum SocialCredentialType {
    VK("vk"), FACEBOOK("facebook"), OK("ok"), MAILRU("mailru"), GOOGLE("google_account");
    String snType;

    SocialCredentialType(String snType) {
        this.snType = snType;
    }

    public String getSnType() {
        return this.snType;
    }
}

/*
 * Immutable login value made of a credential type, an authorization code and a redirect URL, all
 * three required and null-checked in the constructor. The code is exposed as getToken and the
 * redirect URL as getSecret, and equality against any SocialLogin goes through those accessors.
 */
package belvario.carpool.ride.share.domain;

/**
 * Social network authorization code together with its redirect URL
 */
final class SocialCodeCredentials extends SocialLogin {
    private final SocialCredentialType type;
    private final String code;
    private final String redirectUrl;

    SocialCodeCredentials(SocialCredentialType type, String code, String redirectUrl) {
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        if (code == null) {
            throw new NullPointerException("Null code");
        }
        this.code = code;
        if (redirectUrl == null) {
            throw new NullPointerException("Null redirectUrl");
        }
        this.redirectUrl = redirectUrl;
    }

    @Override
    public String getToken() {
        return code;
    }

    @Override
    public SocialCredentialType getCredentialType() {
        return type;
    }

    @Override
    public String getSecret() {
        return redirectUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SocialLogin) {
            SocialLogin other = (SocialLogin) o;
            // No null guards are needed here, because the constructor rejected null for every
            // field.
            return type.equals(other.getCredentialType()) && code.equals(other.getToken())
                    && redirectUrl.equals(other.getSecret());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Computes ((type ^ 0xf4243) * 1000003 ^ code) * 1000003 ^ redirectUrl, using each field's
        // hashCode.
        return ((type.hashCode() ^ 0xf4243) * 1000003 ^ code.hashCode()) * 1000003 ^ redirectUrl.hashCode();
    }

    @Override
    public String toString() {
        return "SocialCodeCredentials{type=" + type + ", code=" + code + ", redirectUrl=" + redirectUrl + "}";
    }
}

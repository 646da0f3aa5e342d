/*
 * Immutable social-login credential with three required parts (type, user id, access token) and
 * three optional ones (refresh token, email, salt), created only through the nested builder.
 * Getter names differ from field names: getFirstContact returns the access token, getSecondContact
 * the refresh token, getLabel the email and getDisplayName the salt. Equality against any
 * SocialCredential goes through those getters and treats each optional field null-safely.
 */
package belvario.carpool.ride.share.domain;

final class SocialTokenCredentials extends SocialCredential {
    private final SocialCredentialType type;
    private final String userId;
    /**
     * Held as any AddressDistance implementation, such as Token.
     */
    private final AddressDistance accessToken;
    private final AddressDistance refreshToken;
    private final String email;
    private final String salt;

    /**
     * Copies values without checks; build has already verified that the three required ones are
     * non-null.
     */
    private SocialTokenCredentials(SocialCredentialType type, String userId, AddressDistance accessToken,
            AddressDistance refreshToken, String email, String salt) {
        this.type = type;
        this.userId = userId;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.email = email;
        this.salt = salt;
    }

    @Override
    public String getLabel() {
        return email;
    }

    @Override
    public SocialCredentialType getCredentialType() {
        return type;
    }

    @Override
    public String getAccountId() {
        return userId;
    }

    @Override
    public AddressDistance getFirstContact() {
        return accessToken;
    }

    @Override
    public AddressDistance getSecondContact() {
        return refreshToken;
    }

    @Override
    public String getDisplayName() {
        return salt;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SocialCredential) {
            SocialCredential other = (SocialCredential) o;
            // Required fields are compared directly, since the builder guarantees they are
            // non-null; the optional refresh token and email are compared null-safely.
            if (type.equals(other.getCredentialType()) && userId.equals(other.getAccountId())
                    && accessToken.equals(other.getFirstContact())
                    && (refreshToken == null ? other.getSecondContact() == null
                            : refreshToken.equals(other.getSecondContact()))
                    && (email == null ? other.getLabel() == null : email.equals(other.getLabel()))) {
                // The salt follows the same rule as the other optional fields: both null, or equal
                // strings. Any other case falls through to false.
                if (salt == null) {
                    if (other.getDisplayName() == null) {
                        return true;
                    }
                } else if (salt.equals(other.getDisplayName())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Optional fields contribute 0 when null, so that objects equal under equals get equal
        // hashes.
        return (((((type.hashCode() ^ 0xf4243) * 1000003 ^ userId.hashCode()) * 1000003 ^ accessToken.hashCode())
                * 1000003 ^ (refreshToken == null ? 0 : refreshToken.hashCode())) * 1000003
                ^ (email == null ? 0 : email.hashCode())) * 1000003 ^ (salt != null ? salt.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SocialTokenCredentials{type=" + type + ", userId=" + userId + ", accessToken=" + accessToken
                + ", refreshToken=" + refreshToken + ", email=" + email + ", salt=" + salt + "}";
    }

    /**
     * Every property is held as nullable, so build can tell which required ones were never set.
     */
    static final class SocialTokenCredentialsBuilder extends SocialCredential.Builder {
        private SocialCredentialType type;
        private AddressDistance accessToken;
        private AddressDistance refreshToken;
        private String email;
        private String salt;
        private String userId;

        @Override
        public SocialCredential build() {
            // Collect the names of all required properties that were never set
            String missing = "";
            if (type == null) {
                missing = missing + " type";
            }
            if (userId == null) {
                missing = missing + " userId";
            }
            if (accessToken == null) {
                missing = missing + " accessToken";
            }
            // Only type, userId and accessToken are required; the optional ones may stay null.
            // With only type set, the message reads "Missing required properties: userId
            // accessToken".
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new SocialTokenCredentials(type, userId, accessToken, refreshToken, email, salt);
        }

        public SocialCredential.Builder setType(SocialCredentialType type) {
            // Required setters reject null at once, so build's checks only catch setters that were
            // never called.
            if (type == null) {
                throw new NullPointerException("Null type");
            }
            this.type = type;
            return this;
        }

        @Override
        public SocialCredential.Builder setFirstContact(AddressDistance accessToken) {
            if (accessToken == null) {
                throw new NullPointerException("Null accessToken");
            }
            this.accessToken = accessToken;
            return this;
        }

        @Override
        public SocialCredential.Builder setAccountId(String userId) {
            if (userId == null) {
                throw new NullPointerException("Null userId");
            }
            this.userId = userId;
            return this;
        }

        @Override
        public SocialCredential.Builder setLabel(String email) {
            // Optional: null is accepted and replaces any email set earlier.
            this.email = email;
            return this;
        }

        @Override
        public SocialCredential.Builder setDisplayName(String salt) {
            this.salt = salt;
            return this;
        }
    }
}

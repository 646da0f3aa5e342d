/*
 * Immutable access token value: a required token string and a long expiry, exposed through the
 * AddressDistance getters getAddress and getDistance. It is equal to any AddressDistance with the
 * same string and number.
 */
package belvario.carpool.ride.share.domain;

/**
 * Access token with expiration details
 */
final class Token extends AddressDistance {
    private final String token;
    private final long expiresIn;

    Token(String token, long expiresIn) {
        if (token == null) {
            throw new NullPointerException("Null token");
        }
        this.token = token;
        this.expiresIn = expiresIn;
    }

    @Override
    public String getAddress() {
        return token;
    }

    @Override
    public long getDistance() {
        return expiresIn;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AddressDistance) {
            AddressDistance other = (AddressDistance) o;
            return token.equals(other.getAddress()) && expiresIn == other.getDistance();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The long expiry is folded to an int as high 32 bits XOR low 32 bits; for expiresIn 3600
        // the high half is 0, so it contributes 3600.
        return (token.hashCode() ^ 0xf4243) * 1000003 ^ (int) (expiresIn >>> 32 ^ expiresIn);
    }

    @Override
    public String toString() {
        return "Token{token=" + token + ", expiresIn=" + expiresIn + "}";
    }
}

/*
 * Holds two non-null DocumentStatus values, exposed as from() and to(), with value equality
 * against any StatusPair.
 */
package belvario.carpool.ride.share.domain;

abstract class CarDocuments extends StatusPair {
    private final DocumentStatus registration;
    private final DocumentStatus passport;

    CarDocuments(DocumentStatus registration, DocumentStatus passport) {
        // Both fields are checked at construction, so equals, hashCode and toString can use them
        // without null checks.
        if (registration == null) {
            throw new NullPointerException("Null registration");
        }
        this.registration = registration;
        if (passport == null) {
            throw new NullPointerException("Null passport");
        }
        this.passport = passport;
    }

    @Override
    public DocumentStatus from() {
        return registration;
    }

    @Override
    public DocumentStatus to() {
        return passport;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any StatusPair with equal from() and to() counts as equal, not only another
        // CarDocuments.
        if (o instanceof StatusPair) {
            StatusPair that = (StatusPair) o;
            return registration.equals(that.from())
                    && passport.equals(that.to());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then multiplies by 1000003 and XORs each field's hash in declaration order,
        // with int overflow wrapping. The result depends only on the two fields that equals
        // compares.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= registration.hashCode();
        h$ *= 1000003;
        h$ ^= passport.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "CarDocuments{"
                + "registration=" + registration
                + ", passport=" + passport
                + "}";
    }

}

/*
 * Holds two required DocumentStatus values, passport returned by getFrontStatus and driverLicence
 * by getBackStatus. equals accepts any DocumentVerification whose two getters return equal
 * statuses, and hashCode folds both in the same order with the 1000003 multiply-and-XOR scheme, so
 * equal values hash alike.
 */
package belvario.carpool.ride.share.domain;

abstract class AutoProfileDocuments extends DocumentVerification {

    private final DocumentStatus passport;
    private final DocumentStatus driverLicence;

    /**
     * Checks passport first, so with both arguments null the exception reads Null passport.
     */
    AutoProfileDocuments(DocumentStatus passport, DocumentStatus driverLicence) {
        if (passport == null) {
            throw new NullPointerException("Null passport");
        }
        this.passport = passport;
        if (driverLicence == null) {
            throw new NullPointerException("Null driverLicence");
        }
        this.driverLicence = driverLicence;
    }

    /**
     * Returns status of passport verification.
     */
    @Override
    public DocumentStatus getFrontStatus() {
        return passport;
    }

    /**
     * Returns status of driver licence verification.
     */
    @Override
    public DocumentStatus getBackStatus() {
        return driverLicence;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DocumentVerification) {
            DocumentVerification that = (DocumentVerification) o;
            return passport.equals(that.getFrontStatus())
                    && driverLicence.equals(that.getBackStatus());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= passport.hashCode();
        h *= 1000003;
        h ^= driverLicence.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Labels use the field names, not the getter names.
        return "ProfileDocuments{passport=" + passport + ", driverLicence=" + driverLicence + "}";
    }

}

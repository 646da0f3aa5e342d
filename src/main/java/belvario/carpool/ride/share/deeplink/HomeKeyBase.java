package belvario.carpool.ride.share.deeplink;

/**
 * Value base for VerifyDocumentsDeepLink, which has no properties: every VerifyDocumentsDeepLink equals every other, whatever its concrete
 * class, so a parceled copy matches its original.
 */
abstract class HomeKeyBase extends VerifyDocumentsDeepLink {

    HomeKeyBase() {
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        return o instanceof VerifyDocumentsDeepLink;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        return "VerifyDocumentsDeepLink{}";
    }
}

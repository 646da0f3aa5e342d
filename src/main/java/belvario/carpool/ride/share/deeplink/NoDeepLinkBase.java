package belvario.carpool.ride.share.deeplink;

/**
 * Value base for NoDeepLink, which has no properties: every NoDeepLink equals every other, whatever its concrete
 * class, so a parceled copy matches its original.
 */
abstract class NoDeepLinkBase extends NoDeepLink {

    NoDeepLinkBase() {
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        return o instanceof NoDeepLink;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        return "NoDeepLink{}";
    }
}

package belvario.carpool.ride.share.deeplink;

/**
 * Value base for HomeDeepLink, which has no properties: every HomeDeepLink equals every other, whatever its concrete
 * class, so a parceled copy matches its original.
 */
abstract class HomeDeepLinkBase extends HomeDeepLink {

    HomeDeepLinkBase() {
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        return o instanceof HomeDeepLink;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        return "HomeDeepLink{}";
    }
}

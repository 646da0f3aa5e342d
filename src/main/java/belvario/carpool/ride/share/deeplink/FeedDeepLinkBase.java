package belvario.carpool.ride.share.deeplink;

/**
 * Value base for FeedDeepLink, which has no properties: every FeedDeepLink equals every other, whatever its concrete
 * class, so a parceled copy matches its original.
 */
abstract class FeedDeepLinkBase extends FeedDeepLink {

    FeedDeepLinkBase() {
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        return o instanceof FeedDeepLink;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        return "FeedDeepLink{}";
    }
}

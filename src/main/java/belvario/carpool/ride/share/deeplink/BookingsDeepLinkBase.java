package belvario.carpool.ride.share.deeplink;

/**
 * Value base for BookingsDeepLink, which has no properties: every BookingsDeepLink equals every other, whatever its concrete
 * class, so a parceled copy matches its original.
 */
abstract class BookingsDeepLinkBase extends BookingsDeepLink {

    BookingsDeepLinkBase() {
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        return o instanceof BookingsDeepLink;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        return "BookingsDeepLink{}";
    }
}

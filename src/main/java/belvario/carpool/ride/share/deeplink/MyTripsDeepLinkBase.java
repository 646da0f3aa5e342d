package belvario.carpool.ride.share.deeplink;

/**
 * Value base for MyTripsDeepLink, which has no properties: every MyTripsDeepLink equals every other, whatever its concrete
 * class, so a parceled copy matches its original.
 */
abstract class MyTripsDeepLinkBase extends MyTripsDeepLink {

    MyTripsDeepLinkBase() {
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        return o instanceof MyTripsDeepLink;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        return "MyTripsDeepLink{}";
    }
}

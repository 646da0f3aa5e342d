package belvario.carpool.ride.share.services.deeplink.target;

/**
 * The app was opened from the Google Search app with a nested deep link. It carries no data,
 * so all instances are equal.
 */
public class GoogleSearchLink implements DeepLinkTarget {

    @Override
    public void accept(DeepLinkTargetVisitor visitor) {
        visitor.visitGoogleSearch(this);
    }

    @Override
    public boolean equals(Object o) {
        return o != null && getClass() == o.getClass();
    }

    @Override
    public int hashCode() {
        return GoogleSearchLink.class.hashCode();
    }
}

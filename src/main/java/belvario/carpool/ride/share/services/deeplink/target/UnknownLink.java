package belvario.carpool.ride.share.services.deeplink.target;

/**
 * The app was opened some other way: no link, another scheme or another app. It carries no
 * data, so all instances are equal.
 */
public class UnknownLink implements DeepLinkTarget {

    @Override
    public void accept(DeepLinkTargetVisitor visitor) {
        visitor.visitUnknown(this);
    }

    @Override
    public boolean equals(Object o) {
        return o != null && getClass() == o.getClass();
    }

    @Override
    public int hashCode() {
        return UnknownLink.class.hashCode();
    }
}

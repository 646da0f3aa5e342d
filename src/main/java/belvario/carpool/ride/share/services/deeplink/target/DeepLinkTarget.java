/*
 * A classified link that a visitor handles by type through accept.
 */
package belvario.carpool.ride.share.services.deeplink.target;

public interface DeepLinkTarget {

    void accept(DeepLinkTargetVisitor visitor);
}

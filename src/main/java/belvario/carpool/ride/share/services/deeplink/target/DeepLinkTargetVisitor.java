/*
 * One callback per link kind; each target's accept calls the matching method.
 */
package belvario.carpool.ride.share.services.deeplink.target;

public interface DeepLinkTargetVisitor {

    void visitHttp(HttpLink link);

    void visitUnknown(UnknownLink link);

    void visitGoogleSearch(GoogleSearchLink link);
}

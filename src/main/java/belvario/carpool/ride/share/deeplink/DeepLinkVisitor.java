/*
 * Double-dispatch callback for deep links. A DeepLink's accept calls the visit overload for its
 * own type, so handlers branch without instanceof checks; NoDeepLink has no overload here.
 */
package belvario.carpool.ride.share.deeplink;

public interface DeepLinkVisitor {

    void visit(final HomeDeepLink value);

    void visit(final UrlDeepLink value);

    void visit(final MyTripsDeepLink value);

    void visit(final FeedDeepLink value);

    void visit(final ProfileDeepLink value);

    void visit(final SearchRequestDeepLink value);

    void visit(final SearchResultDeepLink value);

    void visit(final TripDeepLink value);

    void visit(final VerifyDocumentsDeepLink value);

    void visit(final BookingsDeepLink value);

    void visit(final TripTarget value);
}

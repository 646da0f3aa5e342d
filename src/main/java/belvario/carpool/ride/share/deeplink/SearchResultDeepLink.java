/*
 * Search-result deep link with origin id, destination id and time. accept reaches the
 * SearchResultDeepLink overload, and toDestination opens the trips result screen with those three
 * values; the getters are abstract and supplied by a subclass.
 */
package belvario.carpool.ride.share.deeplink;

import com.google.auto.value.AutoValue;

import belvario.carpool.ride.share.navigation.Screen;
import belvario.carpool.ride.share.navigation.Screens;

@AutoValue
public abstract class SearchResultDeepLink implements DeepLink {

    public static SearchResultDeepLink create(final long fromId,
                                              final long toId,
                                              final long time) {
        return new TripKey(fromId, toId, time);
    }

    protected abstract long getTime();

    @Override
    public void accept(final DeepLinkVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public Screen toDestination() {
        return Screens.searchResultWithTripsScreen(getFromId(), getToId(), getTime());
    }

    protected abstract long getFromId();

    protected abstract long getToId();
}

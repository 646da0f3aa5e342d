/*
 * Stateless Dagger factory shared through one static instance; each get or newRouteBuilder call
 * returns a new TripRouteBuilder.
 */
package belvario.carpool.ride.share.interactor.trip;

public final class TripRouteBuilderFactory implements dagger.internal.Factory {
    private static final TripRouteBuilderFactory INSTANCE = new TripRouteBuilderFactory();

    public static TripRouteBuilderFactory getInstance() {
        return INSTANCE;
    }

    public TripRouteBuilder newRouteBuilder() {
        return new TripRouteBuilder();
    }

    @Override
    public Object get() {
        return newRouteBuilder();
    }

}

/*
 * Dagger factory that creates a new RideMeetPointsImpl on every get call, using the repository its
 * single provider yields at that time. create only wraps the constructor, and the schedulers come
 * from the public constructor.
 */
package belvario.carpool.ride.share.interactor.meetpoint;

import belvario.carpool.ride.share.repository.MeetPointRepository;

public final class RideMeetPointsImplFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<MeetPointRepository> meetPointsApiProvider;

    public RideMeetPointsImplFactory(javax.inject.Provider<MeetPointRepository> meetPointsApiProvider) {
        this.meetPointsApiProvider = meetPointsApiProvider;
    }

    public static RideMeetPointsImplFactory create(javax.inject.Provider<MeetPointRepository> meetPointsApiProvider) {
        return new RideMeetPointsImplFactory(meetPointsApiProvider);
    }

    @Override
    public RideMeetPointsImpl get() {
        return new RideMeetPointsImpl(meetPointsApiProvider.get());
    }
}

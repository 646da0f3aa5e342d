/*
 * Dagger factory that builds a TripUpdateServiceImpl from a TripRepository provider and a
 * TripRecordRepository provider. It resolves both providers on each get() and returns a new
 * instance every time.
 */
package belvario.carpool.ride.share.interactor.tripbooking;

import belvario.carpool.ride.share.interactor.trip.TripRepository;
import belvario.carpool.ride.share.repository.TripRecordRepository;

import javax.inject.Provider;

public final class TripUpdateServiceImplFactory implements dagger.internal.Factory<TripUpdateServiceImpl> {
    private final Provider<TripRepository> tripRepository;
    private final Provider<TripRecordRepository> bookingRepository;

    public TripUpdateServiceImplFactory(Provider<TripRepository> tripRepository, Provider<TripRecordRepository> bookingRepository) {
        this.tripRepository = tripRepository;
        this.bookingRepository = bookingRepository;
    }

    /**
     * Wraps the providers in a new factory; nothing is resolved until get() is called.
     */
    public static TripUpdateServiceImplFactory create(Provider<TripRepository> tripRepository, Provider<TripRecordRepository> bookingRepository) {
        return new TripUpdateServiceImplFactory(tripRepository, bookingRepository);
    }

    public TripUpdateServiceImpl newInstance() {
        // Argument order matches the implementation constructor: the trip repository first, then
        // the record repository.
        return new TripUpdateServiceImpl(tripRepository.get(), bookingRepository.get());
    }

    @Override
    public TripUpdateServiceImpl get() {
        return this.newInstance();
    }

}

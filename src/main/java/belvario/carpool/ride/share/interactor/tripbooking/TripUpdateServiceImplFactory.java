package belvario.carpool.ride.share.interactor.tripbooking;

import belvario.carpool.ride.share.interactor.trip.TripRepository;
import belvario.carpool.ride.share.repository.TripRecordRepository;

import javax.a.a_2;

/**
 * Every get() builds a new TripUpdateServiceImpl from the current values of the two providers;
 * nothing is cached.
 */
public final class TripUpdateServiceImplFactory implements a.a.c<TripUpdateServiceImpl> {
    private final a_2<TripRepository> tripRepository;
    private final a_2<TripRecordRepository> bookingRepository;

    public TripUpdateServiceImplFactory(a_2<TripRepository> tripRepository, a_2<TripRecordRepository> bookingRepository) {
        this.tripRepository = tripRepository;
        this.bookingRepository = bookingRepository;
    }

    public static TripUpdateServiceImplFactory create(a_2<TripRepository> tripRepository, a_2<TripRecordRepository> bookingRepository) {
        return new TripUpdateServiceImplFactory(tripRepository, bookingRepository);
    }

    public TripUpdateServiceImpl newInstance() {
        return new TripUpdateServiceImpl(tripRepository.get(), bookingRepository.get());
    }

    @Override
    public TripUpdateServiceImpl get() {
        return this.newInstance();
    }

}

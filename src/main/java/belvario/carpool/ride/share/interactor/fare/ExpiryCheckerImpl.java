/*
 * Decides whether a trip's expiry toggle is on and which time it carries. checkExpiry asks the
 * repository whether the feature is enabled. If it is, computeTimeLimit shifts the request time by
 * the remotely configured day offset, loads the matching trip batch and picks a time, and only a
 * positive time turns the toggle on. Work is subscribed on the I/O scheduler and delivered on the
 * Android main thread unless the package-private constructor is given other schedulers.
 */
package belvario.carpool.ride.share.interactor.fare;

import belvario.carpool.ride.share.domain.ToggleSetting;
import belvario.carpool.ride.share.domain.TripBatch;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.repository.TripRepository;
import belvario.carpool.ride.share.services.remoteconfig.ReturnTripConfig;

import java.util.Calendar;
import java.util.List;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;

public class ExpiryCheckerImpl implements ExpiryChecker {
    private final ReturnTripConfig remoteConfig;
    private final TripRepository fareRepository;
    private final Scheduler observeScheduler;
    private final Scheduler subscribeScheduler;

    public ExpiryCheckerImpl(TripRepository fareRepository, ReturnTripConfig remoteConfig) {
        this(fareRepository, remoteConfig, rx.android.schedulers.AndroidSchedulers.mainThread(), rx.schedulers.Schedulers.io());
    }

    ExpiryCheckerImpl(TripRepository fareRepository, ReturnTripConfig remoteConfig, Scheduler observeScheduler, Scheduler subscribeScheduler) {
        this.fareRepository = fareRepository;
        this.remoteConfig = remoteConfig;
        this.observeScheduler = observeScheduler;
        this.subscribeScheduler = subscribeScheduler;
    }


    /**
     * False for an empty list, or if any trip has zero seats booked.
     */
    private boolean allRidesValid(List<TripRecord> trips) {
        if (trips.isEmpty()) {
            return false;
        }
        for (TripRecord t : trips) {
            if (t.getSeatsBooked() == 0) {
                return false;
            }
        }
        return true;
    }


    /**
     * For example, thanTime 1000 with time1 500 and time2 2000 returns 2000, while times 500 and
     * 900 return -1.
     */
    private long firstLaterThan(long thanTime, long time1, long time2) {
        if (time1 > thanTime) {
            return time1;
        }
        if (time2 > thanTime) {
            return time2;
        }
        return -1;
    }

    /**
     * Calendar arithmetic counts the offset in calendar days in the default time zone, not as a
     * fixed number of milliseconds.
     */
    private long addConfiguredDays(long time) {
        Calendar limitCal = Calendar.getInstance();
        limitCal.setTimeInMillis(time);
        limitCal.add(Calendar.DAY_OF_YEAR, remoteConfig.getReturnTripDaysOffset());
        return limitCal.getTimeInMillis();
    }

    public Observable<Long> computeTimeLimit(final TripRecord tripRecord) {
        final Long limitTime = addConfiguredDays(tripRecord.getRequestedAt());
        Observable<TripBatch> batchResult = fareRepository.loadTripBatch(tripRecord.getLastLocation().getId(), tripRecord.getCurrentLocation().getId(), limitTime, "auto");

        return batchResult
                .flatMap(new Func1<TripBatch, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(TripBatch trips) {
                        // A batch in which every trip has booked seats yields its first trip's
                        // start time. Otherwise the batch's start or end time is used only if it
                        // is later than the request time, and -1 is used if neither is.
                        return Observable.just(allRidesValid(trips.getTrips()) ? trips.getTrips().get(0).getStartTime() : firstLaterThan(tripRecord.getRequestedAt(), trips.getStartTime(), trips.getEndTime()));
                    }
                })
                .observeOn(observeScheduler)
                .subscribeOn(subscribeScheduler);
    }

    @Override
    public Observable<ToggleSetting> checkExpiry(final TripRecord tripRecord) {
        return fareRepository
                .isTripEnabled()
                .flatMap(new Func1<Boolean, Observable<ToggleSetting>>() {
                    @Override
                    public Observable<ToggleSetting> call(Boolean isEnabled) {
                        if (isEnabled) {
                            return computeTimeLimit(tripRecord).flatMap(new Func1<Long, Observable<ToggleSetting>>() {
                                @Override
                                public Observable<ToggleSetting> call(Long timeLimit) {
                                    // The -1 from firstLaterThan therefore yields a disabled
                                    // setting that carries -1.
                                    return Observable.just(ToggleSetting.of(timeLimit > 0, timeLimit));
                                }
                            });
                        } else {
                            // When the feature is off, no batch is loaded and the trip's own start
                            // time is reported.
                            return Observable.just(ToggleSetting.of(false, tripRecord.getStartTime()));
                        }
                    }
                });
    }
}

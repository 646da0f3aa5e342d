/*
 * Edits the seat count, ride flags and baggage of a trip being created, working on a
 * TripDetailsData edit model. observeTripSettings is the hub: it zips the saved edit model from
 * the ReportRepository with the current TripRecord from TripInteractor, and falls back to the
 * trip's own settings when nothing is saved. The setters read that model, change one field and
 * write it back with saveReportSettings, while resetDetails turns the model into a TripOffer and
 * hands it to TripInteractor.arriveAtStep. The validation and availability streams compare the
 * model's seat count with the trip's requests and with the remote minimum and maximum seats.
 */
package belvario.carpool.ride.share.interactor.createtrip;

import belvario.carpool.ride.share.domain.TripDetailsData;
import belvario.carpool.ride.share.domain.TripOffer;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.domain.TripRequest;
import belvario.carpool.ride.share.domain.TripSettings;
import belvario.carpool.ride.share.interactor.trip.TripInteractor;
import belvario.carpool.ride.share.repository.ReportRepository;
import belvario.carpool.ride.share.repository.TripRepository;
import belvario.carpool.ride.share.services.remoteconfig.TripCreateConfigProvider;
import belvario.carpool.ride.share.ui.createtrip.TripEditState;

import rx.Observable;

public class EditTripDetailsInteractorImpl implements EditTripDetailsInteractor {

    private final ReportRepository settingsRepository;
    private final TripRepository tripDetailsRepository;

    private final rx.Scheduler mainScheduler;
    private final rx.Scheduler ioScheduler;

    private final TripInteractor tripInteractor;
    private final TripCreateConfigProvider remoteConfig;
    private final TripEditState uiConfig;


    /**
     * Public constructor used by the factory; it fills in RxJava's io scheduler and the Android
     * main-thread scheduler and delegates to the package-private constructor.
     */
    public EditTripDetailsInteractorImpl(ReportRepository settingsRepository,
                                         TripRepository tripDetailsRepository,
                                         TripInteractor tripInteractor,
                                         TripCreateConfigProvider remoteConfig,
                                         TripEditState uiConfig) {
        this(settingsRepository, tripDetailsRepository, tripInteractor, remoteConfig, uiConfig, rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Package-private constructor that takes the schedulers explicitly; note that the io scheduler
     * comes before the main scheduler in the parameter list.
     */
    EditTripDetailsInteractorImpl(ReportRepository settingsRepository,
                                  TripRepository tripDetailsRepository,
                                  TripInteractor tripInteractor,
                                  TripCreateConfigProvider remoteConfig,
                                  TripEditState uiConfig,
                                  rx.Scheduler ioScheduler,
                                  rx.Scheduler mainScheduler) {
        this.settingsRepository = settingsRepository;
        this.tripDetailsRepository = tripDetailsRepository;
        this.tripInteractor = tripInteractor;
        this.remoteConfig = remoteConfig;
        this.uiConfig = uiConfig;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
    }

    /**
     * Builds the TripOffer that resetDetails passes on, copying the seat count, the baggage type
     * and four flag values from the edit model.
     */
    private TripOffer toTripRequest(TripDetailsData rideSettings) {
        return TripOffer.builder()
                .seats(rideSettings.getCount())
                .smoking(rideSettings.isSmokingAllowed())
                .pets(rideSettings.isPetsAllowed())
                .luggage(rideSettings.isMusicAllowed())
                .instantBook(rideSettings.isChattyAllowed())
                .baggageType(rideSettings.getBaggageType())
                .build();
    }

    /**
     * Derives the starting edit model from the trip's own TripSettings; observeTripSettings uses
     * it only when the repository has no saved model yet.
     */
    private TripDetailsData toSettingsModel(TripSettings settings) {
        return TripDetailsData.builder()
                .setCount(settings.getSeatCount())
                .setChattyAllowed(settings.isMusicAllowed())
                .setMusicAllowed(settings.isSmokingAllowed())
                .setPetsAllowed(settings.isPetsAllowed())
                .setSmokingAllowed(settings.isInstantBook())
                .setBaggageType(settings.getBaggage())
                .build();
    }

    /**
     * Shared seat step: reads the current model, adds delta to its count and saves the result, so
     * clearDetails (+1) turns a count of 3 into 4 and clearPassengers (-1) turns it into 2. The
     * Completable finishes when the observeTripSettings stream completes and every save started
     * from it has completed.
     */
    private rx.Completable adjustSeats(final int delta) {
        return observeTripSettings()
                // adjust the seats count
                .map(new rx.functions.Func1<TripDetailsData, TripDetailsData>() {
                    @Override
                    public TripDetailsData call(TripDetailsData rideSettings) {
                        return rideSettings
                                .toBuilder()
                                .setCount(rideSettings.getCount() + delta)
                                .build();
                    }
                })
                // save the adjusted seats count
                .flatMapCompletable(new rx.functions.Func1<TripDetailsData, rx.Completable>() {
                    @Override
                    public rx.Completable call(TripDetailsData rideSettings) {
                        return settingsRepository.saveReportSettings(rideSettings);
                    }
                })
                // turn into completable
                .toCompletable();
    }

    /**
     * Largest seat count among accepted requests, and 0 when there are none; for example, accepted
     * requests of 1 and 3 seats give 3.
     */
    private int maxRequestSeats(TripRecord detailsModel) {
        int seats = 0;
        for (TripRequest request : detailsModel.getAcceptedRequests()) {
            seats = Math.max(seats, request.getSeats());
        }
        return seats;
    }

    /**
     * Sum of seats over getRequests(), and 0 for an empty list; for example, requests of 2 and 1
     * seats give 3.
     */
    private int totalPassengerSeats(TripRecord tripDetailsModel) {
        int seats = 0;
        for (TripRequest request : tripDetailsModel.getRequests()) {
            seats += request.getSeats();
        }
        return seats;
    }

    @Override
    public rx.Single<Boolean> observeCanEdit() {
        // Emits the edit mode flag from TripEditState once; the flag is read when this method is
        // called rather than at subscription.
        return rx.Single.just(uiConfig.getEditMode());
    }

    @Override
    public rx.Completable resetDetails() {
        // Pairs each edit model with the matching instant-booking value and sends one TripOffer
        // per pair to arriveAtStep. With no requests, the model goes through unchanged. Once the
        // trip has any pending or accepted request, the four flags are set to null first, so the
        // offer is built without those flag values.
        return Observable
            .zip(observeTripSettings(), observeInstantBooking(), new rx.functions.Func2<TripDetailsData, Boolean, TripOffer>() {
                @Override
                public TripOffer call(TripDetailsData tripDetails, Boolean instantBooking) {
                    if (instantBooking) {
                        return toTripRequest(tripDetails);
                    } else {
                        tripDetails = tripDetails
                                .toBuilder()
                                .setMusicAllowed(null)
                                .setSmokingAllowed(null)
                                .setPetsAllowed(null)
                                .setChattyAllowed(null)
                                .build();
                        return toTripRequest(tripDetails);
                    }
                }
            })
            .flatMapCompletable(new rx.functions.Func1<TripOffer, rx.Completable>() {
                @Override
                public rx.Completable call(TripOffer tripOffer) {
                    return tripInteractor.arriveAtStep(tripOffer);
                }
            })
            .toCompletable();
    }

    @Override
    public Observable<Boolean> observeAllowsSmoking() {
        return observeTripSettings().map(new rx.functions.Func1<TripDetailsData, Boolean>() {
            @Override
            public Boolean call(TripDetailsData tripDetails) {
                // True only when the count is strictly above the remote minimum; with a minimum of
                // 2, a count of 2 gives false and a count of 3 gives true.
                return tripDetails.getCount() > remoteConfig.getMinSeats();
            }
        });
    }

    @Override
    public Observable<Boolean> observeAllowsPets() {
        return observeTripSettings().map(new rx.functions.Func1<TripDetailsData, Boolean>() {
            @Override
            public Boolean call(TripDetailsData tripDetails) {
                // True only when the count is strictly below the remote maximum; with a maximum of
                // 8, a count of 7 gives true and a count of 8 gives false.
                return tripDetails.getCount() < remoteConfig.getMaxSeats();
            }
        });
    }

    @Override
    public Observable<Boolean> observeInstantBooking() {
        return tripInteractor.watchTrip()
                .map(new rx.functions.Func1<TripRecord, Boolean>() {
                    @Override
                    public Boolean call(TripRecord detailsModel) {
                        // A missing trip, or one with no accepted and no pending requests, counts
                        // as open to instant booking; a single request of either kind makes the
                        // result false.
                        return detailsModel == null ||
                                (detailsModel.getAcceptedRequests().isEmpty()
                                    && detailsModel.getRequests().isEmpty());
                    }
                });
    }

    @Override
    public rx.Completable clearDetails() {
        return adjustSeats(+1);
    }

    @Override
    public Observable<SeatsValidatorResult> observeSeatsValidation() {
        // The checks run in order and the first match wins, so the accepted-request rule hides the
        // others. Example: with accepted requests present, pending requests of 2 and 1 seats
        // (total 3) and a largest accepted request of 2, the limit is 5. A count of 5 then yields
        // MIN_REQUESTS, and a count of 6 moves on to the later checks.
        return Observable
            // get trip details
            .zip(tripInteractor.watchTrip(), observeTripSettings(), new rx.functions.Func2<TripRecord, TripDetailsData, SeatsValidatorResult>() {
                @Override
                public SeatsValidatorResult call(TripRecord tripDetailsModel, TripDetailsData detailsModel) {
                    int newSeats = detailsModel.getCount();

                    if (!tripDetailsModel.getAcceptedRequests().isEmpty()
                            && newSeats <= totalPassengerSeats(tripDetailsModel) + maxRequestSeats(tripDetailsModel)) {
                        return SeatsValidatorResult.MIN_REQUESTS;
                    }

                    // Pending requests require a count above their total; requests totalling 3
                    // turn a count of 3 into MIN_PASSENGERS.
                    if (!tripDetailsModel.getRequests().isEmpty()
                            && newSeats <= totalPassengerSeats(tripDetailsModel)) {
                        return SeatsValidatorResult.MIN_PASSENGERS;
                    }

                    // Even with no requests at all, a count of 1 or less is rejected, so OK needs
                    // at least 2 seats.
                    if (newSeats <= 1) {
                        return SeatsValidatorResult.MIN_SEATS;
                    }
                    return SeatsValidatorResult.OK;
                }
            });

    }

    @Override
    public rx.Completable clearPassengers() {
        // Removes one seat through adjustSeats; for example, a count of 3 is saved as 2.
        return adjustSeats(-1);
    }

    @Override
    public rx.Completable setAllowsSmoking(final boolean allowed) {
        // Read-modify-write like adjustSeats: each emitted model gets its smoking flag replaced
        // and is saved, leaving the count, the other flags and the baggage as they were.
        return observeTripSettings()
                .map(new rx.functions.Func1<TripDetailsData, TripDetailsData>() {
                    @Override
                    public TripDetailsData call(TripDetailsData settings) {
                        return settings
                                .toBuilder()
                                .setSmokingAllowed(allowed)
                                .build();
                    }
                })
                .flatMapCompletable(new rx.functions.Func1<TripDetailsData, rx.Completable>() {
                    @Override
                    public rx.Completable call(TripDetailsData tripDetailsModel) {
                        return settingsRepository.saveReportSettings(tripDetailsModel);
                    }
                })
                .toCompletable();
    }

    @Override
    public rx.Completable setAllowsPets(final boolean allowed) {
        return observeTripSettings()
                .map(new rx.functions.Func1<TripDetailsData, TripDetailsData>() {
                    @Override
                    public TripDetailsData call(TripDetailsData settings) {
                        return settings
                                .toBuilder()
                                .setMusicAllowed(allowed)
                                .build();
                    }
                })
                .flatMapCompletable(new rx.functions.Func1<TripDetailsData, rx.Completable>() {
                    @Override
                    public rx.Completable call(TripDetailsData tripDetailsModel) {
                        return settingsRepository.saveReportSettings(tripDetailsModel);
                    }
                })
                .toCompletable();
    }

    @Override
    public rx.Completable setInstantBooking(final boolean allowed) {
        return observeTripSettings()
                .map(new rx.functions.Func1<TripDetailsData, TripDetailsData>() {
                    @Override
                    public TripDetailsData call(TripDetailsData settings) {
                        return settings
                                .toBuilder()
                                .setPetsAllowed(allowed)
                                .build();
                    }
                })
                .flatMapCompletable(new rx.functions.Func1<TripDetailsData, rx.Completable>() {
                    @Override
                    public rx.Completable call(TripDetailsData tripDetailsModel) {
                        return settingsRepository.saveReportSettings(tripDetailsModel);
                    }
                })
                .toCompletable();
    }

    @Override
    public rx.Completable setBaggage(final TripSettings.BaggageType baggage) {
        // Same read-modify-write as setAllowsSmoking, replacing only the baggage type.
        return observeTripSettings()
                .map(new rx.functions.Func1<TripDetailsData, TripDetailsData>() {
                    @Override
                    public TripDetailsData call(TripDetailsData settings) {
                        return settings
                                .toBuilder()
                                .setBaggageType(baggage)
                                .build();
                    }
                })
                .flatMapCompletable(new rx.functions.Func1<TripDetailsData, rx.Completable>() {
                    @Override
                    public rx.Completable call(TripDetailsData tripDetailsModel) {
                        return settingsRepository.saveReportSettings(tripDetailsModel);
                    }
                })
                .toCompletable();
    }

    @Override
    public Observable<Void> validateDescription(final String description) {
        // For each trip emission, subscribes upstream on RxJava's io scheduler and delivers the
        // results on the Android main thread.
        return tripInteractor.watchTrip()
                .flatMap(new rx.functions.Func1<TripRecord, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(TripRecord detailsModel) {
                        return tripDetailsRepository.deleteTrip(detailsModel.getDuration(), description);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<TripDetailsData> observeTripSettings() {
        // Zip pairs the n-th saved model with the n-th trip emission and ends when either source
        // completes, so both sources must emit before any model comes out. A null saved model
        // means nothing has been edited yet, and the trip's settings are converted instead.
        return Observable
            .zip(settingsRepository.getReportSettings(), tripInteractor.watchTrip(), new rx.functions.Func2<TripDetailsData, TripRecord, TripDetailsData>() {
                @Override
                public TripDetailsData call(TripDetailsData editModel, TripRecord tripDetailsModel) {
                    if (editModel == null) {
                        editModel = toSettingsModel(tripDetailsModel.getSettings());
                    }
                    return editModel;
                }
            });
    }
}

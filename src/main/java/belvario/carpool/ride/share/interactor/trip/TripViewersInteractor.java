/*
 * Supplies the trip screen's viewers plate and booking checks on top of
 * AbstractTripInfoInteractor. Most methods forward to one injected collaborator, or to the payment
 * and driver interactors of the superclass. The rest compute booleans from TripRecord fields, and
 * isEligible is shared by both checkPlates overloads. loadViewerState builds the viewers plate
 * text from a config template and a plural resource. getViewersPlateData then delays that text by
 * the platform's medium animation time and delivers it on observeScheduler.
 */
package belvario.carpool.ride.share.interactor.trip;

import belvario.carpool.ride.share.domain.PaymentStatus;
import belvario.carpool.ride.share.domain.PlateContext;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.ServiceDescriptor;
import belvario.carpool.ride.share.domain.ServiceItem;
import belvario.carpool.ride.share.domain.ToggleSetting;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.domain.TripRequest;
import belvario.carpool.ride.share.interactor.DelayProvider;
import belvario.carpool.ride.share.interactor.PlateInteractor;
import belvario.carpool.ride.share.interactor.TripListInteractor;
import belvario.carpool.ride.share.interactor.auth.AuthRepository;
import belvario.carpool.ride.share.interactor.cardbind.BankCardBindInteractor;
import belvario.carpool.ride.share.interactor.fare.ExpiryChecker;
import belvario.carpool.ride.share.interactor.sharing2.TripConfigInteractor;
import belvario.carpool.ride.share.interactor.SupportLinks;
import belvario.carpool.ride.share.interactor.profile.ProfileLoader;
import belvario.carpool.ride.share.interactor.remoteflags.FlagSource;
import belvario.carpool.ride.share.interactor.sharing.ShareLinkInteractor;
import belvario.carpool.ride.share.services.remoteconfig.TripInfoConfigProvider;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.functions.Func1;
import rx.functions.Func2;

public class TripViewersInteractor extends AbstractTripInfoInteractor implements ViewersPlateInteractor {
    private final TripConfigInteractor messageProvider;
    private final ExpiryChecker fareProvider;
    private final FlagSource flagSource;
    private final DelayProvider timerInteractor;
    private final PlateInteractor passengerProvider;
    private final TripListInteractor tripListProvider;
    private final ResourceProvider resources;
    private final TripInfoConfigProvider tripInfoConfig;
    private final SupportLinks viewersProvider;
    /**
     * Read only by getViewersPlateData, to deliver the plate after its delay.
     */
    private final Scheduler observeScheduler;

    /**
     * This constructor fixes observeScheduler to rx.android.schedulers.AndroidSchedulers.mainThread(). The package-private one below
     * accepts any Scheduler from code in this package.
     */
    public TripViewersInteractor(AuthRepository authProvider, TripRepository tripProvider, ShareLinkInteractor shareInteractor,
                                 TripBookWarningInteractor warningInteractor, FlagSource flagSource, TripConfigInteractor messageProvider,
                                 ProfileLoader profileProvider, ExpiryChecker fareProvider, DelayProvider timerInteractor,
                                 BankCardBindInteractor paymentInteractor, PlateInteractor passengerProvider, SupportLinks viewersProvider,
                                 TripListInteractor tripListProvider, ResourceProvider resources, TripInfoConfigProvider tripInfoConfig) {
        this(authProvider, tripProvider, shareInteractor, warningInteractor, flagSource, messageProvider, profileProvider, fareProvider,
                timerInteractor, paymentInteractor, passengerProvider, viewersProvider, tripListProvider, resources, tripInfoConfig,
                rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Seven arguments, resources among them, go to the superclass; resources and the remaining
     * arguments are also kept in fields here.
     */
    TripViewersInteractor(AuthRepository authProvider, TripRepository tripProvider, ShareLinkInteractor shareInteractor,
                          TripBookWarningInteractor warningInteractor, FlagSource flagSource, TripConfigInteractor messageProvider,
                          ProfileLoader profileProvider, ExpiryChecker fareProvider, DelayProvider timerInteractor,
                          BankCardBindInteractor paymentInteractor, PlateInteractor passengerProvider, SupportLinks viewersProvider,
                          TripListInteractor tripListProvider, ResourceProvider resources, TripInfoConfigProvider tripInfoConfig,
                          Scheduler observeScheduler) {
        super(authProvider, tripProvider, shareInteractor, warningInteractor, profileProvider, paymentInteractor, resources);
        this.flagSource = flagSource;
        this.messageProvider = messageProvider;
        this.fareProvider = fareProvider;
        this.timerInteractor = timerInteractor;
        this.passengerProvider = passengerProvider;
        this.tripListProvider = tripListProvider;
        this.resources = resources;
        this.tripInfoConfig = tripInfoConfig;
        this.viewersProvider = viewersProvider;
        this.observeScheduler = observeScheduler;
    }

    /**
     * True only when the trip's status options are round trip and the config reports the viewers
     * plate as visible; the map runs the check on subscription.
     */
    @Override
    public Single<Boolean> isPlateRequired(TripRecord trip) {
        return Single.just(trip).map(new Func1<TripRecord, Boolean>() {
            @Override
            public Boolean call(TripRecord trip) {
                return isFareSettled(trip) && tripInfoConfig.isViewersVisible();
            }

        });
    }

    private boolean isFareSettled(TripRecord trip) {
        return trip.getStatusInfo().getOptions().isRoundTrip();
    }

    /**
     * The passenger's passport appeal to the driver (ProfileComponent.submitPassportAppeal): the id
     * is the driver's profile id; ProfileLoader.unblockUser posts /v1/appeals/profile/{id}/passport.
     */
    @Override
    public Completable getPlateStatus(long tripId) {
        return getDriverInteractor().unblockUser(tripId);
    }

    @Override
    public Observable<String> fetchFlag() {
        return flagSource.fetchFlag();
    }

    @Override
    public Observable<String> getShareTitle() {
        return messageProvider.getShareTitle();
    }

    @Override
    public Observable<String> getShareMessage() {
        return messageProvider.getShareMessage();
    }

    @Override
    public Observable<String> getShareLink() {
        return messageProvider.getShareLink();
    }

    /**
     * Takes the first value of each card stream and zips the pair. Example: cards exist (true) and
     * none is non-empty (false) gives true, while both true gives false. If either stream
     * completes without a value, first() fails and so does the zip.
     */
    @Override
    public Single<Boolean> isPlateEnabled() {
        return Single.zip(getPaymentInteractor().hasAnyCards().first().toSingle(), getPaymentInteractor().hasNonEmptyCards().first().toSingle(),
                new Func2<Boolean, Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean hasCreditCards, Boolean hasFilledCards) {
                        return hasCreditCards && !hasFilledCards;
                    }
                });
    }

    @Override
    public Single<SupportLinks.SupportLink> getPlateConfig() {
        return viewersProvider.tripSupportLinks();
    }

    @Override
    public Completable delayed(long timeout, TimeUnit unit) {
        return timerInteractor.delayed(timeout, unit);
    }

    /**
     * Offered when the trip is eligible and at least one descriptor exists. The three-argument
     * overload needs an empty descriptor list, so for one list at most one overload returns true.
     * Inside fromCallable, any exception surfaces as onError.
     */
    @Override
    public Single<Boolean> checkPlates(final TripRecord trip, final List<ServiceDescriptor> descriptors) {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return isEligible(trip) && !descriptors.isEmpty();
            }

        });
    }

    /**
     * Needs every one of these: not the shared DEFAULT record (compared by reference), not
     * finished, not paid, payment not PROCESSING, request status NONE and seatsBooked above zero.
     * Example: a trip with status APPROVED fails even when every other test passes.
     */
    private boolean isEligible(TripRecord trip) {
        return trip != TripRecord.DEFAULT && !trip.isFinished() && !trip.isPaid() &&
                trip.getPaymentInfo().getStatus() != PaymentStatus.PROCESSING &&
                trip.getStatusInfo().getStatus() == TripRequest.Status.NONE && trip.getSeatsBooked() > 0;
    }

    @Override
    public Single<Boolean> canStartTrip(TripRecord trip) {
        return messageProvider.canStartTrip(trip);
    }

    /**
     * Adds two tests to isEligible: the trip must be archived and have a round-trip counter offer.
     * It also needs no descriptors and at least one service item.
     */
    @Override
    public Single<Boolean> checkPlates(final TripRecord trip, final List<ServiceDescriptor> descriptors, final List<ServiceItem> items) {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return isEligible(trip) && trip.isArchived() && trip.getCounterOffer().isRoundTrip() &&
                        descriptors.isEmpty() && !items.isEmpty();
            }

        });

    }

    @Override
    public Observable<List<ServiceDescriptor>> getPlates(PlateContext context) {
        return passengerProvider.loadPlates(context);
    }

    /**
     * Forwards the trip id and both bounds to getTrips, with Long.MIN_VALUE as a fixed fourth
     * argument.
     */
    @Override
    public Observable<List<ServiceItem>> getPlateItems(long tripId, long after, long before) {
        return tripListProvider.getTrips(tripId, after, before, Long.MIN_VALUE);
    }

    /**
     * The delay length is read from the platform resource when this method is called, not on
     * subscription. delay without a scheduler waits on RxJava's computation scheduler, so
     * observeOn moves the item back to observeScheduler.
     */
    @Override
    public Observable<ViewersPlateData> getViewersPlateData(final int peopleCount) {
        final int timeout = resources.getInteger(android.R.integer.config_mediumAnimTime);
        return loadViewerState(peopleCount)
                .delay(timeout, TimeUnit.MILLISECONDS)
                .observeOn(observeScheduler);
    }

    /**
     * The plate state is read once when the stream is built, not per subscriber. GONE returns
     * Observable.empty() without creating the Callable, so neither the plural nor the template is
     * read.
     */
    Observable<ViewersPlateData> loadViewerState(final int peopleCount) {
        final TripInfoConfigProvider.ViewersPlateState state = tripInfoConfig.getViewersPlateState();
        // fromCallable reads the plural and the template again for each subscriber, while state
        // stays the value read above.
        return state == TripInfoConfigProvider.ViewersPlateState.GONE ? Observable.empty() : Observable.fromCallable(new Callable<ViewersPlateData>() {
            @Override
            public ViewersPlateData call() throws Exception {
                final String people = resources.getQuantityString(belvario.carpool.ride.share.R.plurals.people_count,
                        peopleCount, peopleCount);
                // String.replace swaps every occurrence. Example: if the plural gives "3 people"
                // and the template is "@people are viewing", the text becomes "3 people are
                // viewing".
                final String template = tripInfoConfig.getViewersCount();
                // the configured template carries an "@people" placeholder for the counted text
                return ViewersPlateData.create(template.replace("@people", people), state);
            }
        });
    }

    @Override
    public Observable<ToggleSetting> checkExpiry(TripRecord trip) {
        return fareProvider.checkExpiry(trip);
    }

    /**
     * Any status other than NONE counts as booked, the opposite of the status test in canBook and
     * isEligible.
     */
    @Override
    public Single<Boolean> isBooked(TripRecord trip) {
        return Single.just(trip.getStatusInfo().getStatus() != TripRequest.Status.NONE);
    }

    /**
     * Tests a subset of isEligible: it leaves out the DEFAULT, paid and payment-status checks.
     */
    @Override
    public Single<Boolean> canBook(TripRecord trip) {
        // getSeatsBooked holds the seats still available on the trip.
        return Single.just(!trip.isFinished() && trip.getSeatsBooked() > 0
                && trip.getStatusInfo().getStatus() == TripRequest.Status.NONE);
    }

    /**
     * A null strings object, a null first text and an empty first text all give false; a
     * whitespace-only text gives true.
     */
    @Override
    public Observable<Boolean> hasAvatar(Profile profile) {
        // The first text of the profile strings is the avatar address.
        return Observable.just(profile.getStrings() != null
                && profile.getStrings().firstText() != null
                && !profile.getStrings().firstText().isEmpty());
    }

    /**
     * Like isPlateEnabled, it takes only the first value, and it fails if the card stream
     * completes without one.
     */
    @Override
    public Single<Boolean> hasBankCard(TripRecord trip) {
        // hasAnyCards is true for an empty list too; a bound card is a non-empty one.
        return getPaymentInteractor().hasNonEmptyCards().first().toSingle();
    }

    /**
     * Follow, unfollow and the contact-info check all go to the driver interactor of the
     * superclass.
     */
    @Override
    public Completable followTrip(long driverId) {
        return getDriverInteractor().followUser(driverId);
    }

    @Override
    public Completable unfollowTrip(long driverId) {
        return getDriverInteractor().unfollowUser(driverId);
    }

    @Override
    public Observable<Boolean> isPlateAllowed(Profile trip) {
        return getDriverInteractor().hasContactInfo(trip);
    }
}

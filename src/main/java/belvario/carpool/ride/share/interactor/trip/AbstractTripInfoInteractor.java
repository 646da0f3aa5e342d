/*
 * Implements TripInfoInteractor by forwarding each call to one injected collaborator and returning
 * that collaborator's stream unchanged, with no scheduler switching, caching or extra logic.
 * Session, sign-in and account calls go to the AuthRepository, trip reads and writes to the
 * TripRepository, profile loads to the ProfileLoader, and booking warnings to the
 * TripBookWarningInteractor. Subclasses in this package reach the profile loader and the payment
 * collaborator through package-private getters and add their own role-specific operations on top.
 */
package belvario.carpool.ride.share.interactor.trip;

import belvario.carpool.ride.share.domain.NewTripRequest;
import belvario.carpool.ride.share.domain.ContactDetails;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.Reason;
import belvario.carpool.ride.share.domain.TimedLabel;
import belvario.carpool.ride.share.domain.TripBookWarning;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.domain.TripRequest;
import belvario.carpool.ride.share.interactor.auth.AuthRepository;
import belvario.carpool.ride.share.interactor.auth.SocialDataGateway;
import belvario.carpool.ride.share.interactor.cardbind.BankCardBindInteractor;
import belvario.carpool.ride.share.interactor.profile.ProfileLoader;
import belvario.carpool.ride.share.interactor.sharing.ShareLinkInteractor;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.Single;

public abstract class AbstractTripInfoInteractor implements TripInfoInteractor {

    /**
     * Serves the session, sign-in, sign-out, pending-verification and account-deletion calls
     * below.
     */
    private final AuthRepository commonInteractor;
    /**
     * Answers isVerified through isFeatureEnabled and getTripStatus through getShareText.
     */
    private final ShareLinkInteractor profileInteractor;
    private final TripBookWarningInteractor tripBookWarningInteractor;
    /**
     * Serves getProfile and getCurrentProfile; subclasses reach it through getDriverInteractor.
     */
    private final ProfileLoader driverInteractor;
    /**
     * Receives every trip, request, reason, appeal, booking and message call.
     */
    private final TripRepository tripInteractor;
    /**
     * Answers getPhoneNumber through getBindingUrl; subclasses reach it through
     * getPaymentInteractor.
     */
    private final BankCardBindInteractor paymentInteractor;
    private final ResourceProvider configInteractor;

    /**
     * No argument is checked for null, so a missing collaborator shows up only when a method that
     * uses it is first called. The TripRepository is the second argument, and subclasses must
     * follow that order.
     */
    public AbstractTripInfoInteractor(AuthRepository commonInteractor,
                                      TripRepository tripInteractor,
                                      ShareLinkInteractor profileInteractor,
                                      TripBookWarningInteractor tripBookWarningInteractor,
                                      ProfileLoader driverInteractor,
                                      BankCardBindInteractor paymentInteractor,
                                      ResourceProvider configInteractor) {
        this.commonInteractor = commonInteractor;
        this.profileInteractor = profileInteractor;
        this.tripBookWarningInteractor = tripBookWarningInteractor;
        this.tripInteractor = tripInteractor;
        this.driverInteractor = driverInteractor;
        this.paymentInteractor = paymentInteractor;
        this.configInteractor = configInteractor;
    }

    @Override
    public Single<Boolean> isApproved(TripRecord trip) {
        return tripInteractor.isApproved(trip);
    }

    /**
     * Package-private so that subclasses in this package, such as TripInfoDriverInteractorImpl,
     * load profiles through the same loader.
     */
    ProfileLoader getDriverInteractor() {
        return driverInteractor;
    }

    @Override
    public Observable<Profile> getProfile(long profileId) {
        // Goes through the getter, which returns the same field that getCurrentProfile uses
        // directly.
        return getDriverInteractor().loadProfile(profileId);
    }

    @Override
    public Single<Boolean> hasValidSession() {
        return commonInteractor.hasValidSession();
    }

    @Override
    public Single<Boolean> isVerified() {
        return profileInteractor.isFeatureEnabled();
    }

    @Override
    public Single<Profile> getCurrentProfile() {
        return driverInteractor.getProfile();
    }

    @Override
    public Observable<List<Reason>> observePassengerRemovedReasons() {
        return tripInteractor.observePassengerRemovedReasons();
    }

    @Override
    public Observable<List<Reason>> observeDriverRemovedReasons() {
        return tripInteractor.observeDriverRemovedReasons();
    }

    @Override
    public Observable<List<Reason>> observeRefusedReasons() {
        return tripInteractor.observeRefusedReasons();
    }

    BankCardBindInteractor getPaymentInteractor() {
        return paymentInteractor;
    }

    /**
     * Both boxed Long arguments pass through unchanged, including any null.
     */
    @Override
    public Observable<TripRecord> getTrip(long tripId, Long aLong, Long bLong) {
        return tripInteractor.getTrip(tripId, aLong, bLong);
    }

    @Override
    public Observable<List<TripRequest>> observeTripRequests(long tripId, TripRequest.Status... statuses) {
        // The status varargs arrive as an array and are handed on as that same array; calling with
        // no statuses passes an empty array.
        return tripInteractor.observeTripRequests(tripId, statuses);
    }

    @Override
    public Observable<ContactDetails> signIn(SocialDataGateway gateway) {
        return commonInteractor.signIn(gateway);
    }

    /**
     * The phone, password and nonce strings are handed over as given, with no checks here.
     */
    @Override
    public Observable<ContactDetails> signIn(String phone, String pswd, String nonce) {
        return commonInteractor.signIn(phone, pswd, nonce);
    }

    @Override
    public Single<TripBookWarning> checkTripBookWarning(int nRequests, int limit) {
        // Delegates to the injected warning interactor; with TripBookWarningInteractorImpl, the
        // result follows its limit and threshold rules.
        return tripBookWarningInteractor.checkTripBookWarning(nRequests, limit);
    }

    @Override
    public Observable<TripRecord> observeTrip(long tripId) {
        return tripInteractor.observeTrip(tripId);
    }

    @Override
    public Completable appealCar(long tripId) {
        return tripInteractor.appealCar(tripId);
    }

    @Override
    public Completable appealCarAvatar(long tripId) {
        return tripInteractor.appealCarAvatar(tripId);
    }

    @Override
    public Completable appealOnlinePayment(long tripId) {
        return tripInteractor.appealOnlinePayment(tripId);
    }

    /**
     * canBook is passed straight through, and any decision based on it is made by the repository.
     */
    @Override
    public Observable<Boolean> observeCanRequest(boolean canBook) {
        return tripInteractor.observeCanRequest(canBook);
    }

    @Override
    public Completable setRemark(long tripId, long profileId, String text) {
        return tripInteractor.setRemark(tripId, profileId, text);
    }

    @Override
    public Observable<Boolean> isRecent(long tripId) {
        return tripInteractor.isRecent(tripId);
    }

    @Override
    public Observable<Void> submitReport(long tripId, long userId, String reason) {
        return tripInteractor.submitReport(tripId, userId, reason);
    }

    @Override
    public Observable<Void> submitAppeal(long tripId, long userId, String message) {
        return tripInteractor.submitAppeal(tripId, userId, message);
    }

    @Override
    public Observable<TimedLabel> submitBooking(NewTripRequest booking) {
        return tripInteractor.submitBooking(booking);
    }

    @Override
    public Observable<Void> sendMessage(long tripId, String text) {
        return tripInteractor.sendMessage(tripId, text);
    }

    @Override
    public Completable appealMeetpoint(long tripId, long locationId) {
        return tripInteractor.appealMeetpoint(tripId, locationId);
    }

    /**
     * Returns the payment collaborator's binding URL stream as the phone-number stream.
     */
    @Override
    public Observable<String> getPhoneNumber() {
        return paymentInteractor.getBindingUrl();
    }

    @Override
    public Single<String> getTripStatus(TripRecord trip) {
        // The trip status text comes from the share-link collaborator's share text for this trip.
        return profileInteractor.getShareText(trip);
    }

    @Override
    public Single<ContactDetails> getCurrentUser() {
        return commonInteractor.getCurrentUser();
    }

    /**
     * The session-ending calls (logout, clearSession, deleteAccount) each map to the
     * AuthRepository method of the same name, so any order or confirmation they need lives there.
     */
    @Override
    public Completable logout() {
        return commonInteractor.logout();
    }

    @Override
    public Single<Boolean> isSignedIn() {
        return commonInteractor.isSignedIn();
    }

    @Override
    public Single<Boolean> isPendingVerification() {
        return commonInteractor.isPendingVerification();
    }

    @Override
    public Completable clearSession() {
        return commonInteractor.clearSession();
    }

    @Override
    public Completable deleteAccount() {
        return commonInteractor.deleteAccount();
    }

    @Override
    public Completable confirmTrip(long tripId, long profileId) {
        return tripInteractor.confirmTrip(tripId, profileId);
    }

    @Override
    public Completable setProfile(long tripId, long profileId) {
        return tripInteractor.setProfile(tripId, profileId);
    }
}

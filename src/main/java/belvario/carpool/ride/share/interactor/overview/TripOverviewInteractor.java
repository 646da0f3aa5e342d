/*
 * Facade for the trip overview screen that forwards most calls to injected interactors and
 * repositories and adds its own composition in only three methods. loadAlert turns each prompt
 * signal into one AlertContent built from three rationale strings; loadAccountState merges display
 * name, badge flag and enabled state into a single AccountState; loadLocations pairs the origin
 * and destination locations of a Search. The three nested classes are immutable holders for those
 * combined results. No state is kept beyond the final collaborator references, so the methods can
 * be called in any order.
 */
package belvario.carpool.ride.share.interactor.overview;

import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.PlateContext;
import belvario.carpool.ride.share.domain.RouteOptions;
import belvario.carpool.ride.share.domain.ServiceDescriptor;
import belvario.carpool.ride.share.domain.ServiceItem;
import belvario.carpool.ride.share.domain.TripBatch;
import belvario.carpool.ride.share.paging.Page;
import belvario.carpool.ride.share.repository.TripRepository;
import belvario.carpool.ride.share.interactor.PlateInteractor;
import belvario.carpool.ride.share.interactor.TripListInteractor;
import belvario.carpool.ride.share.interactor.profile.ProfileDocumentInteractor;
import belvario.carpool.ride.share.interactor.rides.RideInteractorImpl;
import belvario.carpool.ride.share.interactor.rides.RideListInteractor;
import belvario.carpool.ride.share.interactor.location.LocationInteractor;
import belvario.carpool.ride.share.interactor.permission.PermissionGateway;
import belvario.carpool.ride.share.ui.trips.model.Search;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func3;
import rx.Single;

public class TripOverviewInteractor {
    private final RideListInteractor fareInteractor;
    private final LocationInteractor locationInteractor;
    private final ProfileDocumentInteractor shareRepository;
    private final RideInteractorImpl rideInteractor;
    private final PermissionGateway settingsInteractor;
    private final TripListInteractor tripInteractor;
    private final PlateInteractor plateInteractor;
    private final TripRepository rideService;

    public TripOverviewInteractor(RideListInteractor fareInteractor,
                                  LocationInteractor locationInteractor,
                                  ProfileDocumentInteractor shareRepository,
                                  RideInteractorImpl rideInteractor,
                                  PermissionGateway settingsInteractor,
                                  TripListInteractor tripInteractor,
                                  PlateInteractor plateInteractor,
                                  TripRepository rideService) {
        this.fareInteractor = fareInteractor;
        this.locationInteractor = locationInteractor;
        this.shareRepository = shareRepository;
        this.rideInteractor = rideInteractor;
        this.settingsInteractor = settingsInteractor;
        this.tripInteractor = tripInteractor;
        this.plateInteractor = plateInteractor;
        this.rideService = rideService;
    }

    /**
     * Pass-through; see RideInteractorImpl.hasAccess for the per-login flag rules.
     */
    public Observable<Boolean> hasAccess() {
        return rideInteractor.hasAccess();
    }

    public Observable<AlertContent> loadAlert() {
        // Each value from shouldPromptOnSearch, true or false, starts a new zip; the Boolean
        // itself decides nothing here, so callers receive one AlertContent per emission.
        return settingsInteractor.shouldPromptOnSearch()
                .flatMapSingle(new Func1<Boolean, Single<AlertContent>>() {
                    @Override
                    public Single<AlertContent> call(Boolean showRationale) {
                        // Single.zip subscribes to all three strings and emits only when each has
                        // succeeded; an error from any one of them fails the whole result.
                        return Single.zip(
                                settingsInteractor.getRationaleTitle(),
                                settingsInteractor.getRationaleMessage(),
                                settingsInteractor.getRationalePositiveLabel(),
                                new Func3<String, String, String, AlertContent>() {
                                    @Override
                                    public AlertContent call(String title,
                                                          String message,
                                                          String action) {
                                        return new AlertContent(title, message, action);
                                    }
                                });
                    }
                });
    }

    public Single<AccountState> loadAccountState() {
        // combineLatest emits once every source has emitted, and again whenever any source emits
        // later, while toSingle demands exactly one item followed by completion: a second emission
        // ends in an IllegalArgumentException and a stream that completes empty ends in a
        // NoSuchElementException.
        return Observable.combineLatest(
                rideInteractor.getDisplayName(),
                rideInteractor.hasBadge(),
                shareRepository.isEnabled().toObservable(),
                new Func3<String, Boolean, Boolean, AccountState>() {
                    @Override
                    public AccountState call(String email, Boolean verified, Boolean enabled) {
                        return new AccountState(email, verified, enabled);
                    }
                })
                .toSingle();
    }

    public Observable<TripBatch> fetchFares(long fromId, long toId, long routeId, Page page) {
        return fareInteractor.fetchRides(fromId, toId, routeId, page);
    }

    public Observable<LocationPair> loadLocations(Search search) {
        // zip pairs items by position, so the first from-location goes with the first to-location;
        // if either lookup emits nothing, no pair is emitted.
        return Observable.zip(
                locationInteractor.getLocation(search.getFromId()),
                locationInteractor.getLocation(search.getToId()),
                new Func2<Location, Location, LocationPair>() {
                    @Override
                    public LocationPair call(Location from, Location to) {
                        return new LocationPair(from, to);
                    }
                });
    }

    public rx.Completable cancelRide(long rideId) {
        return rideInteractor.cancelRide(rideId);
    }

    public Observable<List<ServiceDescriptor>> loadPlates(PlateContext context) {
        return plateInteractor.loadPlates(context);
    }

    public Observable<List<ServiceItem>> loadTrips(Search search) {
        // The first argument to getTrips is passed as null; only the search's from id, to id and
        // date are forwarded.
        return tripInteractor.getTrips(null, search.getFromId(), search.getToId(), search.getDate());
    }

    public rx.Completable setStatus(boolean enabled) {
        return rideService.setEnabled(enabled);
    }

    /**
     * Delegates to fetchFareQuick, which creates the search subscription without any login or flag
     * checks and with invokeAction false.
     */
    public Observable<RouteOptions> fetchQuickFare(long fromId, long toId, long routeId) {
        return rideInteractor.fetchFareQuick(fromId, toId, routeId);
    }

    public rx.Completable removeShare(String shareIdentity) {
        return shareRepository.updateDisplayName(shareIdentity);
    }

    /**
     * Unlike fetchQuickFare, this goes through the login, feature-flag, access and badge checks in
     * RideInteractorImpl before anything is created.
     */
    public Observable<RouteOptions> fetchCheckedFare(long fromId, long toId, long routeId) {
        return rideInteractor.fetchFareWhenValid(fromId, toId, routeId);
    }

    /**
     * Immutable result of loadAccountState; email holds whatever getDisplayName emitted, which
     * comes from the profile or from the saved e-mail depending on login state.
     */
    public static class AccountState {
        private final String email;
        private final boolean verified;
        private final boolean enabled;

        public AccountState(String email, boolean verified, boolean enabled) {
            this.email = email;
            this.verified = verified;
            this.enabled = enabled;
        }

        public boolean isVerified() {
            return verified;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public String getEmail() {
            return email;
        }
    }

    public static class LocationPair {
        private final Location from;
        private final Location to;

        public LocationPair(Location from, Location to) {
            this.from = from;
            this.to = to;
        }

        public Location getFrom() {
            return from;
        }

        public Location getTo() {
            return to;
        }
    }

    /**
     * Immutable rationale dialog text; the constructor takes title, message and action in the same
     * order that loadAlert zips them.
     */
    public static class AlertContent {
        private final String title;
        private final String message;
        private final String action;

        public AlertContent(String title, String message, String action) {

            this.title = title;
            this.message = message;
            this.action = action;
        }

        public String getAction() {
            return action;
        }

        public String getMessage() {
            return message;
        }

        public String getTitle() {
            return title;
        }
    }
}

package belvario.carpool.ride.share.interactor.trip;

import belvario.carpool.ride.share.domain.PlateContext;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.ServiceDescriptor;
import belvario.carpool.ride.share.domain.ServiceItem;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.interactor.DelayProvider;
import belvario.carpool.ride.share.interactor.fare.ExpiryChecker;
import belvario.carpool.ride.share.interactor.remoteflags.FlagSource;
import belvario.carpool.ride.share.interactor.SupportLinks;
import belvario.carpool.ride.share.interactor.sharing2.TripConfigInteractor;
import belvario.carpool.ride.share.services.remoteconfig.TripInfoConfigProvider;

import com.google.auto.value.AutoValue;

import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.Single;

/**
 * Plate and viewer operations for a trip, layered on flags, delays, config, expiry and trip info.
 */
public interface ViewersPlateInteractor extends FlagSource, DelayProvider, TripConfigInteractor,
        ExpiryChecker, TripInfoInteractor  {

    Single<Boolean> isPlateRequired(TripRecord proposal);

    Completable getPlateStatus(long id);

    Single<Boolean> isPlateEnabled();

    Single<SupportLinks.SupportLink> getPlateConfig();

    Single<Boolean> checkPlates(TripRecord proposal, List<ServiceDescriptor> service);

    /**
     * Same check as the two-argument form, but with the plate items supplied by the caller.
     */
    Single<Boolean> checkPlates(TripRecord proposal, List<ServiceDescriptor> service,
                           List<ServiceItem> plates);

    Observable<List<ServiceDescriptor>> getPlates(PlateContext context);

    Observable<List<ServiceItem>> getPlateItems(
            long recommendationId, long plateId, long makeId);

    Observable<ViewersPlateData> getViewersPlateData(int state);

    Observable<Boolean> isPlateAllowed(Profile profile);

    /**
     * True once the user has a request of any status for this trip.
     */
    Single<Boolean> isBooked(TripRecord trip);

    /**
     * True while the trip can still take a request from the user: not finished, a free seat left
     * and no request sent yet.
     */
    Single<Boolean> canBook(TripRecord trip);

    /**
     * True when the profile has an avatar address.
     */
    Observable<Boolean> hasAvatar(Profile profile);

    /**
     * True when the user has a bound bank card; the trip is the one the card would pay for.
     */
    Single<Boolean> hasBankCard(TripRecord trip);

    /**
     * Follows the trip's driver; the id is the driver's profile id.
     */
    Completable followTrip(long driverId);

    Completable unfollowTrip(long driverId);

    /**
     * Immutable pair of a message and a state. Instances come only from create, which returns the
     * AutoValue class.
     */
    @AutoValue
    abstract class ViewersPlateData {

        /**
         * Both arguments must be non-null; otherwise the constructor throws NullPointerException.
         */
        public static ViewersPlateData create(String message, TripInfoConfigProvider.ViewersPlateState state) {
            return new AutoValueViewersPlateData(message, state);
        }

        public abstract String message();

        public abstract TripInfoConfigProvider.ViewersPlateState getState();
    }
}

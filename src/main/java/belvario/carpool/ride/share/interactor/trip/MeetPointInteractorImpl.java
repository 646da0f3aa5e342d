/*
 * Updates a meet point as an ordered chain: the trip record is saved, the route is cleared, the
 * route points are reset, the meet point is attached according to where the location sits in the
 * route, and the points state is applied. The saving, clearing and resetting run strictly one
 * after another through andThen, and the resulting routes are discarded, so callers see only
 * completion or an error.
 */
package belvario.carpool.ride.share.interactor.trip;

import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.domain.TripPointsData;
import belvario.carpool.ride.share.interactor.createtrip.CreateTripDataInteractor;

import rx.Completable;
import rx.Observable;
import rx.functions.Func1;

public class MeetPointInteractorImpl implements MeetPointInteractor {

    private final TripInteractor tripStore;
    private final CreateTripDataInteractor stepsRepository;

    public MeetPointInteractorImpl(TripInteractor tripStore, CreateTripDataInteractor stepsRepository) {
        this.tripStore = tripStore;
        this.stepsRepository = stepsRepository;
    }

    /**
     * The first stop takes priority over the last. A location matching the first stop goes to
     * addMeetPoint, one matching the last stop goes to removeMeetPoint, and any other id,
     * including one matching no stop, goes to setMeetPoint. A null first or last stop is skipped
     * instead of being dereferenced.
     */
    private Observable<TripPointsData> routeWithMeetPoint(TripPointsData route, long locationId, MeetPoint meetPoint) {
        if (route.getFirstStop() != null && route.getFirstStop().getLocation().getId() == locationId) {
            return stepsRepository.addMeetPoint(meetPoint);
        } else if (route.getLastStop() != null && route.getLastStop().getLocation().getId() == locationId) {
            return stepsRepository.removeMeetPoint(meetPoint);
        } else {
            return stepsRepository.setMeetPoint(locationId, meetPoint);
        }
    }

    /**
     * If resetPoints() emits several routes, the attach and apply steps run once for each.
     */
    @Override
    public Completable updateMeetPoint(TripRecord tripRecord, final long locationId, final MeetPoint meetPoint) {
        return tripStore.saveTrip(tripRecord)
                .andThen(stepsRepository.clearRoute())
                .andThen(stepsRepository.resetPoints())
                .flatMap(new Func1<TripPointsData, Observable<? extends TripPointsData>>() {
                    public Observable<? extends TripPointsData> attachMeetPoint(TripPointsData tripRoute) {
                        return routeWithMeetPoint(tripRoute, locationId, meetPoint);
                    }

                    @Override
                    public Observable<? extends TripPointsData> call(TripPointsData tripRoute) {
                        return attachMeetPoint(tripRoute);
                    }
                })
                .flatMap(new Func1<TripPointsData, Observable<? extends TripPointsData>>() {
                    public Observable<? extends TripPointsData> applyState(TripPointsData route) {
                        return stepsRepository.applyPointsState(route);
                    }

                    @Override
                    public Observable<? extends TripPointsData> call(TripPointsData state) {
                        return applyState(state);
                    }
                })
                .toCompletable();
    }
}

/*
 * Supplies meet points from a business search and caches search results in the remote meet point
 * store. findMeetPoint turns a coordinate into a place id, searches near it, stores the first hit
 * and emits it; searchMeetPoints stores every hit before emitting the list. The other two lookups
 * read straight from the store. When built through the public constructor, chains that switch
 * threads are subscribed on I/O and observed on the Android main thread.
 */
package belvario.carpool.ride.share.interactor.meetpoint;

import belvario.carpool.ride.share.places.BusinessSearchRepository;
import belvario.carpool.ride.share.places.Searcher;
import belvario.carpool.ride.share.domain.BoundingBox;
import belvario.carpool.ride.share.domain.GeoPoint;
import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.domain.SearchQuery;
import belvario.carpool.ride.share.repository.MeetPointStore;
import belvario.carpool.ride.share.services.location.AddressResolver;
import belvario.carpool.ride.share.services.location.LocationNameLoader;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.Collections;
import java.util.List;
import java.util.Queue;

import rx.Scheduler;
import rx.functions.Func1;

@SuppressWarnings("WeakerAccess")
public class BizMeetPointSource implements MeetPointSource {
    private final MeetPointStore remoteMeetPoints;
    private final Searcher<MeetPoint> searchSource;
    private final AddressResolver placeIds;
    private final Scheduler subscribeScheduler;
    private final Scheduler observeScheduler;

    /**
     * Takes the subscribe scheduler before the observe scheduler, which is the reverse of
     * LocationInteractor's constructor.
     */
    BizMeetPointSource(MeetPointStore remoteMeetPoints,
                       Searcher<MeetPoint> searchSource,
                       AddressResolver placeIds,
                       Scheduler subscribeScheduler,
                       Scheduler observeScheduler) {
        this.remoteMeetPoints = remoteMeetPoints;
        this.searchSource = searchSource;
        this.placeIds = placeIds;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    public BizMeetPointSource(MeetPointStore remote, BusinessSearchRepository business,
                              LocationNameLoader loader) {
        // Passes the main thread as subscribeScheduler and I/O as observeScheduler. The chains
        // below call observeOn with the first and subscribeOn with the second, so work runs on I/O
        // and results arrive on the main thread.
        this(remote, business, loader, rx.android.schedulers.AndroidSchedulers.mainThread(), rx.schedulers.Schedulers.io());
    }

    @Override
    public rx.Single<MeetPoint> findMeetPoint(final GeoPoint geoPoint,
                                         final BoundingBox BoundingBox) {
        return placeIds.resolve(geoPoint)
                .flatMap(new Func1<String, rx.Single<List<MeetPoint>>>() {
                    @Override
                    public rx.Single<List<MeetPoint>> call(String placeId) {
                        // A null or empty place id fails the Single with IllegalStateException
                        // before any search is made.
                        if (StringUtils.isNullOrEmpty(placeId)) {
                            return rx.Single.error(new IllegalStateException());
                        }
                        SearchQuery searchQuery = SearchQuery.of(placeId, geoPoint, BoundingBox);
                        // Searches with a fixed bias radius of 1000 meters around the query.
                        return searchSource.search(searchQuery, 1000.0F);
                    }
                })
                .flatMap(new Func1<List<MeetPoint>, rx.Single<MeetPoint>>() {
                    @Override
                    public rx.Single<MeetPoint> call(List<MeetPoint> meetPoints) {
                        // An empty result list also fails with IllegalStateException; otherwise
                        // only the first hit is kept.
                        if (meetPoints.isEmpty()) {
                            return rx.Single.error(new IllegalStateException());
                        }
                        return rx.Single.just(meetPoints.get(0));
                    }
                })
                .flatMap(new Func1<MeetPoint, rx.Single<? extends MeetPoint>>() {
                    @Override
                    public rx.Single<? extends MeetPoint> call(MeetPoint meetPoint) {
                        // andThen waits for the save to complete before emitting the point, so a
                        // failed save fails the whole Single.
                        return remoteMeetPoints.saveMeetPoint(meetPoint)
                                .andThen(rx.Single.just(meetPoint));
                    }
                })
                .observeOn(subscribeScheduler)
                .subscribeOn(observeScheduler);
    }

    @Override
    public rx.Single<List<MeetPoint>> findMeetPoints(GeoPoint circleCenter,
                                                BoundingBox boundingBox,
                                                float circleRadiusMeters,
                                                Queue<String> upcomingTypes,
                                                int minOptions) {
        // Reads stored points of the fixed type biz within the circle and box, with no thread
        // switching here.
        return remoteMeetPoints.observeMeetPoints(circleCenter, boundingBox, circleRadiusMeters, "biz");
    }

    @Override
    public rx.Single<MeetPoint> getMeetPointById(String id) {
        return remoteMeetPoints.observeMeetPoint(id)
                .observeOn(subscribeScheduler)
                .subscribeOn(observeScheduler);
    }

    @Override
    public rx.Single<List<MeetPoint>> searchMeetPoints(SearchQuery searchQuery, float biasRadiusMeters) {
        // A null or empty query text short-circuits to an empty list, touching neither the
        // searcher nor the store.
        if (StringUtils.isNullOrEmpty(searchQuery.getQuery())) {
            return rx.Single.just(Collections.<MeetPoint>emptyList());
        }
        return searchSource.search(searchQuery, biasRadiusMeters)
                .flatMap(new Func1<List<MeetPoint>, rx.Single<? extends List<MeetPoint>>>() {
                    @Override
                    public rx.Single<? extends List<MeetPoint>> call(List<MeetPoint> meetPoints) {
                        // Uses the same save-then-emit order as findMeetPoint, applied to the
                        // whole list.
                        return remoteMeetPoints.saveMeetPoints(meetPoints)
                                .andThen(rx.Single.just(meetPoints));
                    }
                })
                .observeOn(subscribeScheduler)
                .subscribeOn(observeScheduler);
    }
}

/*
 * Supplies meet points from the remote store and from an autocomplete search that returns tag
 * groups. findMeetPoints walks a queue of point types, querying the store one type at a time until
 * enough points are gathered. findMeetPoint resolves a coordinate to a place id, searches, and
 * loads the first tag group's label as a meet point id. searchMeetPoints converts tag groups into
 * meet points. As in BizMeetPointSource, the public constructor makes chains subscribe on I/O and
 * observe on the Android main thread.
 */
package belvario.carpool.ride.share.interactor.meetpoint;

import belvario.carpool.ride.share.places.AutocompleteRepository;
import belvario.carpool.ride.share.places.Searcher;
import belvario.carpool.ride.share.pointcache.mapping.PlaceToMeetPointMapper;
import belvario.carpool.ride.share.domain.BoundingBox;
import belvario.carpool.ride.share.domain.GeoPoint;
import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.domain.SearchQuery;
import belvario.carpool.ride.share.domain.TagGroup;
import belvario.carpool.ride.share.repository.MeetPointStore;
import belvario.carpool.ride.share.services.location.AddressResolver;
import belvario.carpool.ride.share.services.location.GeocoderAddressResolver;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import rx.Scheduler;
import rx.functions.Func1;

@SuppressWarnings("WeakerAccess")
public class MeetPointInteractor implements MeetPointSource {
    private final MeetPointStore remoteMeetPoints;
    private final Searcher<TagGroup> searchSource;
    private final AddressResolver placeIds;
    private final Scheduler subscribeScheduler;
    private final Scheduler observeScheduler;

    public MeetPointInteractor(MeetPointStore remote, AutocompleteRepository autocomplete,
                               GeocoderAddressResolver geocoder) {
        // Passes the main thread as subscribeScheduler and I/O as observeScheduler, matching the
        // observeOn and subscribeOn calls below.
        this(remote, autocomplete, geocoder, rx.android.schedulers.AndroidSchedulers.mainThread(), rx.schedulers.Schedulers.io());
    }

    MeetPointInteractor(MeetPointStore remoteMeetPoints,
                        Searcher<TagGroup> searchSource,
                        AddressResolver placeIds,
                        Scheduler subscribeScheduler,
                        Scheduler observeScheduler) {
        this.remoteMeetPoints = remoteMeetPoints;
        this.searchSource = searchSource;
        this.placeIds = placeIds;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    /**
     * Recursive step. allMeetPoints is the shared accumulator and upcomingTypes is consumed in
     * place, so the caller's queue is shortened or emptied afterwards.
     */
    private rx.Single<List<MeetPoint>> collectMeetPoints(final GeoPoint circleCenter,
                                                    final BoundingBox boundingBox,
                                                    final float circleRadiusMeters,
                                                    final Queue<String> upcomingTypes,
                                                    final int minOptions,
                                                    final List<MeetPoint> allMeetPoints) {
        // The poll happens before the size check, so one more type is removed from the queue even
        // on the call that stops.
        String type = upcomingTypes.poll();
        if (type == null || allMeetPoints.size() >= minOptions) {
            // Example: minOptions 5, types cafe then park. Cafe yields 3 points and park yields 4,
            // so the next call sees 7 and returns the first 5 as a subList view of the
            // accumulator. minOptions 0 returns an empty list, and a negative value makes subList
            // throw.
            List<MeetPoint> result = allMeetPoints.size() > minOptions
                    ? allMeetPoints.subList(0, minOptions)
                    : allMeetPoints;
            return rx.Single.just(result);
        }

        return remoteMeetPoints.observeMeetPoints(circleCenter, boundingBox, circleRadiusMeters, type)
                .flatMap(new Func1<List<MeetPoint>, rx.Single<List<MeetPoint>>>() {
                    @Override
                    public rx.Single<List<MeetPoint>> call(List<MeetPoint> meetPoints) {
                        // Each type's results are appended in queue order, so earlier types fill
                        // the list first and are the ones kept when it is truncated.
                        allMeetPoints.addAll(meetPoints);
                        return collectMeetPoints(circleCenter, boundingBox, circleRadiusMeters,
                                upcomingTypes, minOptions, allMeetPoints);
                    }
                });
    }

    @Override
    public rx.Single<MeetPoint> findMeetPoint(final GeoPoint geoPoint,
                                         final BoundingBox BoundingBox) {
        return placeIds.resolve(geoPoint)
                .flatMap(new Func1<String, rx.Single<List<TagGroup>>>() {
                    @Override
                    public rx.Single<List<TagGroup>> call(String placeId) {
                        // A null or empty place id fails with IllegalStateException.
                        if (StringUtils.isNullOrEmpty(placeId)) {
                            return rx.Single.error(new IllegalStateException());
                        }
                        SearchQuery searchQuery = SearchQuery.of(placeId, geoPoint, BoundingBox);
                        // Uses a fixed 1000 meter bias radius, as in BizMeetPointSource.
                        return searchSource.search(searchQuery, 1000.0F);
                    }
                })
                .flatMap(new Func1<List<TagGroup>, rx.Single<MeetPoint>>() {
                    @Override
                    public rx.Single<MeetPoint> call(List<TagGroup> tagGroups) {
                        // An empty list fails with IllegalStateException. Otherwise the first tag
                        // group's label is used as the meet point id for a store lookup.
                        if (tagGroups.isEmpty()) {
                            return rx.Single.error(new IllegalStateException());
                        }
                        return getMeetPointById(tagGroups.get(0).getLabel());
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
        // Starts with a fresh empty list so each call accumulates its own results; the queue
        // itself is not copied here.
        return collectMeetPoints(circleCenter, boundingBox, circleRadiusMeters, upcomingTypes,
                minOptions, new ArrayList<MeetPoint>())
                .observeOn(subscribeScheduler)
                .subscribeOn(observeScheduler);
    }

    @Override
    public rx.Single<MeetPoint> getMeetPointById(String id) {
        return remoteMeetPoints.observeMeetPoint(id)
                .observeOn(subscribeScheduler)
                .subscribeOn(observeScheduler);
    }

    @Override
    public rx.Single<List<MeetPoint>> searchMeetPoints(SearchQuery searchQuery, float biasRadiusMeters) {
        // Unlike BizMeetPointSource, there is no empty-query check and nothing is saved. Each
        // emitted list is converted by a new PlaceToMeetPointMapper.
        return searchSource.search(searchQuery, biasRadiusMeters)
                .map(new Func1<List<TagGroup>, List<MeetPoint>>() {
                    @Override
                    public List<MeetPoint> call(List<TagGroup> tagGroups) {
                        return new PlaceToMeetPointMapper().mapList(tagGroups);
                    }
                })
                .observeOn(subscribeScheduler)
                .subscribeOn(observeScheduler);
    }
}

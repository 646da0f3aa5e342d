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

import rx.f;
import rx.functions.d;

/**
 * MeetPointSource over business search. Search results are already MeetPoints and are written to
 * the store before being passed on.
 */
@SuppressWarnings("WeakerAccess")
public class BizMeetPointSource implements MeetPointSource {
    private final MeetPointStore remoteMeetPoints;
    private final Searcher<MeetPoint> searchSource;
    private final AddressResolver placeIds;
    private final f subscribeScheduler;
    private final f observeScheduler;

    BizMeetPointSource(MeetPointStore remoteMeetPoints,
                       Searcher<MeetPoint> searchSource,
                       AddressResolver placeIds,
                       f subscribeScheduler,
                       f observeScheduler) {
        this.remoteMeetPoints = remoteMeetPoints;
        this.searchSource = searchSource;
        this.placeIds = placeIds;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    /**
     * BusinessSearchRepository serves as the Searcher<MeetPoint> and LocationNameLoader as the
     * AddressResolver.
     */
    public BizMeetPointSource(MeetPointStore remote, BusinessSearchRepository business,
                              LocationNameLoader loader) {
        this(remote, business, loader, rx.a.b.a_2.bAL(), rx.d.a_2.bCj());
    }

    /**
     * Same steps as MeetPointInteractor.findMeetPoint with a 1000 m bias. Here the first search
     * result is used directly and saved before being passed on.
     */
    @Override
    public rx.g<MeetPoint> findMeetPoint(final GeoPoint geoPoint,
                                         final BoundingBox BoundingBox) {
        return placeIds.resolve(geoPoint)
                .n(new d<String, rx.g<List<MeetPoint>>>() {
                    @Override
                    public rx.g<List<MeetPoint>> av(String placeId) {
                        // A null or empty place id fails with IllegalStateException.
                        if (StringUtils.isNullOrEmpty(placeId)) {
                            return rx.g.S(new IllegalStateException());
                        }
                        SearchQuery searchQuery = SearchQuery.of(placeId, geoPoint, BoundingBox);
                        return searchSource.search(searchQuery, 1000.0F);
                    }
                })
                .n(new d<List<MeetPoint>, rx.g<MeetPoint>>() {
                    @Override
                    public rx.g<MeetPoint> av(List<MeetPoint> meetPoints) {
                        // No results fail the same way.
                        if (meetPoints.isEmpty()) {
                            return rx.g.S(new IllegalStateException());
                        }
                        return rx.g.bV(meetPoints.get(0));
                    }
                })
                .n(new d<MeetPoint, rx.g<? extends MeetPoint>>() {
                    @Override
                    public rx.g<? extends MeetPoint> av(MeetPoint meetPoint) {
                        // The value passed on is the searched point itself, not anything returned
                        // by saveMeetPoint.
                        return remoteMeetPoints.saveMeetPoint(meetPoint)
                                .c(rx.g.bV(meetPoint));
                    }
                })
                .e(subscribeScheduler)
                .f(observeScheduler);
    }

    /**
     * Always queries the store with type "biz". upcomingTypes and minOptions are ignored, so the
     * queue is not polled and the list is not trimmed. No schedulers are applied here.
     */
    @Override
    public rx.g<List<MeetPoint>> findMeetPoints(GeoPoint circleCenter,
                                                BoundingBox boundingBox,
                                                float circleRadiusMeters,
                                                Queue<String> upcomingTypes,
                                                int minOptions) {
        return remoteMeetPoints.findMeetPoints(circleCenter, boundingBox, circleRadiusMeters, "biz");
    }

    @Override
    public rx.g<MeetPoint> getMeetPointById(String id) {
        return remoteMeetPoints.getMeetPointById(id)
                .e(subscribeScheduler)
                .f(observeScheduler);
    }

    @Override
    public rx.g<List<MeetPoint>> searchMeetPoints(SearchQuery searchQuery, float biasRadiusMeters) {
        // A null or empty query returns an empty list without searching or saving.
        if (StringUtils.isNullOrEmpty(searchQuery.getQuery())) {
            return rx.g.bV(Collections.<MeetPoint>emptyList());
        }
        return searchSource.search(searchQuery, biasRadiusMeters)
                .n(new d<List<MeetPoint>, rx.g<? extends List<MeetPoint>>>() {
                    @Override
                    public rx.g<? extends List<MeetPoint>> av(List<MeetPoint> meetPoints) {
                        // The list passed on is the searched one, not what saveMeetPoints returns.
                        return remoteMeetPoints.saveMeetPoints(meetPoints)
                                .c(rx.g.bV(meetPoints));
                    }
                })
                .e(subscribeScheduler)
                .f(observeScheduler);
    }
}

package belvario.carpool.ride.share.interactor.meetpoint;

import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.domain.MeetPointConfig;
import belvario.carpool.ride.share.domain.TripPoint;
import belvario.carpool.ride.share.repository.MeetPointRepository;

import java.util.List;

import rx.c_2;
import rx.f;
import rx.functions.d;

public class RideMeetPointsImpl implements RideMeetPoints {
    private final MeetPointRepository meetPointsApi;
    private final f subscribeScheduler;
    private final f observeScheduler;

    public RideMeetPointsImpl(MeetPointRepository meetPointsApi) {
        this(meetPointsApi, rx.a.b.a_2.bAL(), rx.d.a_2.bCj());
    }

    RideMeetPointsImpl(MeetPointRepository meetPointsApi,
                       f subscribeScheduler,
                       f observeScheduler) {
        this.meetPointsApi = meetPointsApi;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    /**
     * The Throwable handler turns a failed query into a config with the flag false. The meet point
     * slot is always null on this path.
     */
    private rx.g<MeetPointConfig> fetchRideSummary(final TripPoint tripPoint) {
        // Read once up front and reused by both the success and the failure config.
        final long id = tripPoint.getLocation().getId();
        return getMeetPoints(id)
                .bAB()
                .bAv()
                .q(new d<List<MeetPoint>, MeetPointConfig>() {
                    @Override
                    public MeetPointConfig av(List<MeetPoint> meetPoints) {
                        boolean hasMeetPoints = !meetPoints.isEmpty();
                        return MeetPointConfig.of(id, tripPoint.getLocation().getMapProvider(),
                                null, hasMeetPoints);
                    }
                })
                .r(new d<Throwable, MeetPointConfig>() {
                    @Override
                    public MeetPointConfig av(Throwable throwable) {
                        return MeetPointConfig.of(id, tripPoint.getLocation().getMapProvider(),
                                null, false);
                    }
                });
    }

    @Override
    public c_2<List<MeetPoint>> getMeetPoints(long locationId) {
        return meetPointsApi.getMeetPoints(locationId)
                .c(subscribeScheduler)
                .d(observeScheduler);
    }

    @Override
    public rx.g<MeetPointConfig> getRideSummary(final TripPoint tripPoint) {
        // A trip point that already has a meet point is answered at once without a query, and its
        // flag is false.
        if (tripPoint.getMeetPoint() == null) {
            return fetchRideSummary(tripPoint);
        }

        Location location = tripPoint.getLocation();
        MeetPointConfig config = MeetPointConfig.of(location.getId(), location.getMapProvider(),
                tripPoint.getMeetPoint(), false);
        return rx.g.bV(config);
    }
}

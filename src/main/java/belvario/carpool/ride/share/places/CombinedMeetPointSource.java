/*
 * Serves the meet points for a tag id by concatenating a local cache stream with a remote database
 * stream. concat subscribes to the remote stream only after the local one completes, so a
 * subscriber can get a cached list first and then the remote list, or only the remote list when
 * the cache is empty. If the local stream never completes, the remote stream is never queried.
 */
package belvario.carpool.ride.share.places;

import belvario.carpool.ride.share.pointcache.source.DbMeetPointSource;
import belvario.carpool.ride.share.pointcache.store.MeetPointCache;
import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.repository.MeetPointRepository;

import java.util.List;

public class CombinedMeetPointSource implements MeetPointRepository {
    private final MeetPointCache localSource;
    private final DbMeetPointSource remoteSource;

    public CombinedMeetPointSource(MeetPointCache localSource, DbMeetPointSource remoteSource) {
        this.localSource = localSource;
        this.remoteSource = remoteSource;
    }

    @Override
    public rx.Observable<List<MeetPoint>> getMeetPoints(final long tagId) {
        // Local points are used only when there are any; remote points are stored before they are emitted
        return rx.Observable.concat(this.localSource.getPoints(tagId).filter(new rx.functions.Func1() {
            public Boolean isNotEmpty(List<MeetPoint> meetPoints) {
                // A null list would throw here and end the stream with an error.
                return Boolean.valueOf(!meetPoints.isEmpty());
            }

            @Override
            public Object call(Object value) {
                return isNotEmpty((List) value);
            }
        }), this.remoteSource.getPoints(tagId).flatMap(new rx.functions.Func1() {
            public rx.Observable<List<MeetPoint>> fillCache(final List<MeetPoint> meetPoints) {
                // putPoints must complete for this tag before the list is emitted. A failed write
                // ends the stream with an error instead of emitting the list.
                return CombinedMeetPointSource.this.localSource.putPoints(tagId, meetPoints).andThen(rx.Observable.just(meetPoints));
            }

            @Override
            public Object call(Object value) {
                return fillCache((List) value);
            }
        }));
    }
}

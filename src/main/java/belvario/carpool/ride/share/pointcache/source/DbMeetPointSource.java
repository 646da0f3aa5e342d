/*
 * Loads the meet-point suggestions stored for an id from a backend notification service and turns
 * them into MeetPoint objects. getPoints requests the suggestions, parses the response's result
 * with MeetPointListParser into Suggestion items, and then maps them with MeetPointConverter. The
 * parser and the converter are built once in the constructor and reused for every request.
 */
package belvario.carpool.ride.share.pointcache.source;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.converter.MeetPointConverter;
import belvario.carpool.ride.share.converter.MeetPointListParser;
import belvario.carpool.ride.share.model.Suggestion;
import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.api.AuthResponse;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class DbMeetPointSource {

    private final ResponseParser<Suggestion> cache;
    private final ApiServiceProvider database;
    private final Mapper<MeetPoint, Suggestion> listMapper;

    public DbMeetPointSource(ApiServiceProvider database) {
        this.cache = new MeetPointListParser();
        this.database = database;
        this.listMapper = new MeetPointConverter();
    }

    public Observable<List<MeetPoint>> getPoints(long id) {
        return database.getNotificationService().getMeetpointSuggestions(id)
                .flatMap(new Func1() {
                    @Override
                    public Object call(Object o) {
                        return call((AuthResponse) o);
                    }

                    public Observable<List<MeetPoint>> call(AuthResponse response) {
                        // The parser's raw list goes to the mapper without a type check, so every
                        // item must be a Suggestion.
                        List suggestions = cache.parseResult(response.getResult()).getItems();
                        List<MeetPoint> points = listMapper.mapList(suggestions);
                        // Emits one list per response; an error from the request reaches the
                        // subscriber unchanged.
                        return Observable.just(points);
                    }
                });
    }
}

/*
 * Fetches events through EventApi, turning each AuthResponse result into EventDto objects with
 * EventResponseParser and then into domain Events with EventMapper. Paged lists keep state: the
 * paging info from the latest list response is stored in a field, and later pages follow its next
 * link through the page fetch service instead of EventApi. Count and mark-read calls read a
 * "Count" number from the result.
 */
package belvario.carpool.ride.share.event.remote;

import android.text.TextUtils;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.event.ReviewEventsSource;
import belvario.carpool.ride.share.event.mapping.EventMapper;
import belvario.carpool.ride.share.event.mapping.EventResponseParser;
import belvario.carpool.ride.share.event.model.EventDto;
import belvario.carpool.ride.share.api.request.ids.LocationIdsBody;
import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.api.AuthResponse;
import belvario.carpool.ride.share.api.PagedResponse;
import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.paging.Page;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

import com.google.gson.JsonObject;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class EventRemoteDataSource implements ReviewEventsSource {
    private final Mapper<Event, EventDto> mapper;
    private final ResponseParser<EventDto> parser;
    private final ApiServiceProvider apiServiceProvider;
    /**
     * Written by toEventDtos each time a page is parsed and read by loadPage; while it is still
     * null, any request for a page other than the first comes back empty.
     */
    private PagedResponse.Paging paging;

    public EventRemoteDataSource(ApiServiceProvider apiServiceProvider, ResourceProvider resourceProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.parser = new EventResponseParser();
        this.mapper = new EventMapper(resourceProvider);
    }

    // The first page is requested directly; later pages follow the link kept from the previous response
    private Observable<AuthResponse> loadPage(Page page) {
        if (page.isFirst()) {
            return getApi().getEvents(0);
        }
        // With no stored paging or no next link, the stream completes without emitting, so
        // getEvents yields nothing rather than an empty list.
        if (this.paging == null || TextUtils.isEmpty(this.paging.getNext())) {
            return Observable.empty();
        }
        return this.apiServiceProvider.getPageFetchService().fetchPage(this.paging.getNext());
    }

    private Integer parseCount(JsonObject json)
    {
        // get returns null for a missing "Count" key, so the call then throws a
        // NullPointerException, which reaches the subscriber as an error.
        return json.get("Count").getAsInt();
    }

    private EventApi getApi()
    {
        return this.apiServiceProvider.getPaymentService();
    }

    /**
     * Parses a page response and, as a side effect, replaces the stored paging with the one
     * returned by getMapper, which drives the next loadPage call.
     */
    private final Func1<AuthResponse, List<EventDto>> toEventDtos = new Func1<AuthResponse, List<EventDto>>()
    {
        @Override
        public List<EventDto> call(AuthResponse response)
        {
            ListResult<EventDto> result = parser.parseResult(response.getResult());
            paging = result.getMapper();
            return result.getItems();
        }
    };

    /**
     * Maps the whole DTO list to domain events in one mapList call.
     */
    private final Func1<List<EventDto>, List<Event>> toEvents = new Func1<List<EventDto>, List<Event>>()
    {
        @Override
        public List<Event> call(List<EventDto> dtos)
        {
            return mapEvents(dtos);
        }

        public List<Event> mapEvents(List<EventDto> dtos)
        {
            return mapper.mapList(dtos);
        }
    };

    @Override
    public Observable<List<Event>> getNewReviewEvents(final long userId) {
        // Unlike getEvents, this parses the list without touching the stored paging, so fetching
        // review events leaves paging as it was.
        return getApi()
                .getNewReviewEvents(userId)
                .flatMap(new Func1<AuthResponse, Observable<List<EventDto>>>() {
                    @Override
                    public Observable<List<EventDto>> call(AuthResponse authResponse)
                    {
                        return toDtoList(authResponse);
                    }

                    public Observable<List<EventDto>> toDtoList(AuthResponse authResponse)
                    {
                        // Wraps the parsed items in a one-item Observable; a parsing exception
                        // thrown here reaches the subscriber as an error.
                        return Observable.just(parser.parseResult(authResponse.getResult()).getItems());
                    }
                })
                .flatMap(new Func1<List<EventDto>, Observable<List<Event>>>() {
                    @Override
                    public Observable<List<Event>> call(List<EventDto> eventDtos)
                    {
                        return toEventList(eventDtos);
                    }

                    public Observable<List<Event>> toEventList(List<EventDto> eventDtos)
                    {
                        return Observable.just(mapper.mapList(eventDtos));
                    }
                });
    }

    public Observable<Integer> getUnreadCount(final long userId) {
        return getApi()
                .getUnreadCount(userId)
                .flatMap(new Func1<AuthResponse, Observable<Integer>>()
                {
                    @Override
                    public Observable<Integer> call(AuthResponse response)
                    {
                        return toCount(response);
                    }

                    public Observable<Integer> toCount(AuthResponse response)
                    {
                        JsonObject json = response.getResult();
                        // A null result completes the stream with no count instead of emitting
                        // one.
                        if (json != null) {
                            return Observable.just(parseCount(json));
                        }
                        return Observable.empty();
                    }
                });
    }

    public Observable<Integer> markRead(final long userId, List<Long> eventIds) {
        // The ids are copied into a LocationIdsBody, which is sent as the PUT body.
        LocationIdsBody ids = new LocationIdsBody();
        ids.addIds(eventIds);
        return getApi()
                .markRead(userId, ids)
                .flatMap(new Func1<AuthResponse, Observable<Integer>>()
                {
                    @Override
                    public Observable<Integer> call(AuthResponse response)
                    {
                        return toCount(response);
                    }

                    // Emits "Count" from the response the same way getUnreadCount does, or nothing
                    // when the result is null.
                    public Observable<Integer> toCount(AuthResponse response)
                    {
                        JsonObject json = response.getResult();
                        if (json != null) {
                            return Observable.just(parseCount(json));
                        }
                        return Observable.empty();
                    }
                });
    }

    /**
     * Each response is parsed, which updates paging, and then mapped. For example, a first page
     * calls getEvents(0); if that response's paging holds next link X, the next call for a later
     * page fetches X; once a response has no next link, further calls emit nothing.
     */
    public Observable<List<Event>> getEvents(Page page)
    {
        return loadPage(page)
                .map(toEventDtos)
                .map(toEvents);
    }

    /**
     * Fetches one event by id, parses the single result object with parse instead of parseResult,
     * and maps it with mapOne; EventManager calls this for payloads whose type is UNKNOWN.
     */
    public Observable<Event> getEvent(long userId, long eventId)
    {
        return getApi()
                .getEvent(userId, eventId)
                .flatMap(new Func1<AuthResponse, Observable<EventDto>>()
                {
                    @Override
                    public Observable<EventDto> call(AuthResponse response)
                    {
                        return toDto(response);
                    }
                    public Observable<EventDto> toDto(AuthResponse response)
                    {
                        return Observable.just(parser.parse(response.getResult()));
                    }
                })
                .flatMap(new Func1<EventDto, Observable<Event>>()
                {
                    @Override
                    public Observable<Event> call(EventDto dto)
                    {
                        return toEvent(dto);
                    }

                    public Observable<Event> toEvent(EventDto eventDto)
                    {
                        return Observable.just(mapper.mapOne(eventDto));
                    }
                });
    }
}

/*
 * Turns a push notification's key-value map into several results: a callback URL read from the
 * JSON under "data", silent and displayable flags, and an EventRecord. The record combines fields
 * copied from the map with a parsed hub link. When "data" is present, it also carries an Event
 * fetched from the event repository, which is passed to the events interactor first and then
 * published on the event stream. Only the event lookup switches schedulers; every other result is
 * computed during the call itself.
 */
package belvario.carpool.ride.share.interactor.push;

import belvario.carpool.ride.share.api.push.mapping.SubscribeResultMapper;
import belvario.carpool.ride.share.api.push.mapping.SubscribeResultParser;
import belvario.carpool.ride.share.api.push.response.SubscribeResponse;
import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.domain.EventRecord;
import belvario.carpool.ride.share.domain.NamePair;
import belvario.carpool.ride.share.interactor.events.EventsInteractor;
import belvario.carpool.ride.share.repository.EventRepository;
import belvario.carpool.ride.share.services.events.EventStream;
import belvario.carpool.ride.share.util.StringUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.Single;

public class NotificationParserImpl implements NotificationParser {

    private final EventsInteractor eventInteractor;
    private final EventRepository pushEventSource;
    private final EventStream eventMapper;
    private final Scheduler observeScheduler;
    private final Scheduler subscribeScheduler;

    public NotificationParserImpl(
            final EventsInteractor eventInteractor,
            final EventRepository pushEventSource,
            final EventStream eventMapper) {
        this(eventInteractor,
                pushEventSource,
                eventMapper,
                rx.android.schedulers.AndroidSchedulers.mainThread(),
                rx.schedulers.Schedulers.io());
    }

    protected NotificationParserImpl(
            final EventsInteractor eventInteractor,
            final EventRepository pushEventSource,
            final EventStream eventMapper,
            final Scheduler observeScheduler,
            final Scheduler subscribeScheduler) {
        this.eventInteractor = eventInteractor;
        this.pushEventSource = pushEventSource;
        this.eventMapper = eventMapper;
        this.observeScheduler = observeScheduler;
        this.subscribeScheduler = subscribeScheduler;
    }

    /**
     * Turns a missing key or a null value into an empty string, so the builder fields set through
     * this helper never receive null.
     */
    private String getOrEmpty(final Map<String, String> data, final String key) {
        final String value = data.get(key);
        return value == null ? "" : value;
    }

    /**
     * Reads CallbackUrl from the JSON text. A missing key, or text that does not parse as a JSON
     * object, yields an empty string, so callers only need to check for emptiness.
     */
    private String extractCallbackUrl(String rawData) {
        try {
            JSONObject json = new JSONObject(rawData);
            return json.optString("CallbackUrl", "");
        } catch (JSONException error) {
            return "";
        }
    }

    /**
     * Returns null when hub_link is null or empty. Otherwise it parses the text with Gson and maps
     * it through the subscribe parser and mapper. Parse errors are thrown directly to the caller
     * of buildNotification, not through the returned Observable.
     */
    private NamePair parseHubLink(Map<String, String> data) {
        String rawJson = data.get("hub_link");
        if (StringUtils.isNullOrEmpty(rawJson)) {
            return null;
        }
        JsonObject jsonObject = new JsonParser().parse(rawJson).getAsJsonObject();
        SubscribeResponse response = new SubscribeResultParser().parseSubscribeResponse(jsonObject);
        return new SubscribeResultMapper().mapSubscribeResponse(response);
    }

    @Override
    public Single<String> getCallbackUrl(final Map<String, String> notificationData) {
        // The URL is extracted when this method is called, not when the Single is subscribed.
        return Single.just(extractCallbackUrl(notificationData.get("data")));
    }

    @Override
    public Observable<EventRecord> buildNotification(final Map<String, String> notificationData) {
        // title and sourceId can end up null, but reference, message and type fall back to "".
        // Note that message_text goes into sourceId and the promo keys go into reference and
        // message.
        final String rawData = notificationData.get("data");
        // Emits a single null item, so the zip below still produces a record when there is no
        // payload.
        final Observable<Event> emptyEvent = Observable.just(null);
        // For each parsed event, the interactor's completable must finish before the event is
        // published. The items emitted by publish become the zip's second source.
        final Observable<Event> event = StringUtils.isNullOrEmpty(rawData)
                ? emptyEvent
                : pushEventSource.getEvent(0L, rawData)
                .flatMap(new Func1<Event, Observable<Event>>() {
                    @Override
                    public Observable<Event> call(final Event event) {
                        return eventInteractor.eventToCompletable(event)
                                .andThen(eventMapper.publish(event));
                    }
                }).observeOn(observeScheduler).subscribeOn(subscribeScheduler);
        // The notification fields are completed with the event parsed from the payload
        return Observable.zip(
                Observable.just(EventRecord.builder()
                        .title(notificationData.get("title"))
                        .sourceId(notificationData.get("message_text"))
                        .reference(getOrEmpty(notificationData, "promo_type"))
                        .message(getOrEmpty(notificationData, "promo_subtype"))
                        .type(getOrEmpty(notificationData, "ContentImageURL"))
                        .detail(parseHubLink(notificationData)))
                , event, new Func2<EventRecord.EventRecordBuilder, Event, EventRecord>() {
                    @Override
                    public EventRecord call(final EventRecord.EventRecordBuilder builderWithoutEvent, final Event event) {
                        // A null event comes from the empty-payload branch, and the record then
                        // has no target id and no event.
                        if (event == null) {
                            return builderWithoutEvent.build();
                        }
                        // The target id is the name of the event type's enum constant.
                        return builderWithoutEvent.targetId(event.getType().name())
                                .event(event)
                                .build();
                    }
                });
    }

    @Override
    public Single<Boolean> isSilentPush(final Map<String, String> data) {
        // A silent push has data with a callback URL but no message text
        final boolean silentPush = data != null && data.containsKey("data") && StringUtils.isNullOrEmpty(data.get("message_text")) &&
                !StringUtils.isNullOrEmpty(extractCallbackUrl(data.get("data")));
        return Single.just(silentPush);
    }

    @Override
    public Single<Boolean> isDisplayable(final Map<String, String> data) {
        // Displayable only when the map is non-null and message_text, title and data are all
        // non-empty. Because a silent push has empty message_text, it is never displayable.
        final boolean displayable = data != null && !(StringUtils.isNullOrEmpty(data.get("message_text"))
                || StringUtils.isNullOrEmpty(data.get("title")) || StringUtils.isNullOrEmpty(data.get("data")));
        return Single.just(displayable);
    }
}

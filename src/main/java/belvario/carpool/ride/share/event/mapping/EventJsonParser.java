/*
 * Deserializes one event JSON string with Gson into an EventDto and hands it to an EventMapper,
 * which it builds from the given resource provider.
 */
package belvario.carpool.ride.share.event.mapping;

import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.event.model.EventDto;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

import com.google.gson.Gson;

public class EventJsonParser {

    private final Gson          gson = new Gson();
    private final EventMapper   eventMapper;

    public EventJsonParser(ResourceProvider resourceProvider) {
        this.eventMapper = new EventMapper(resourceProvider);
    }

    public Event parseEvent(String json) {
        EventDto eventDto = gson.fromJson(json, EventDto.class);
        // Events without a payload are mapped with an empty type
        if (eventDto.getPayload() == null) {
            // EventMapper.parseType turns this empty type into Event.Type.UNKNOWN, and mapEvent
            // skips its whole payload branch for such events.
            eventDto.setType("");
        }
        return eventMapper.mapEvent(eventDto);
    }
}

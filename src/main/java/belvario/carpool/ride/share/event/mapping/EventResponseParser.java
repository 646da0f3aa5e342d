/*
 * Unwraps event API responses with Gson: a single event sits under an "Event" key, and a list sits
 * under "Events" beside the paging data that PagedResponse reads. Both come back as EventDto
 * objects.
 */
package belvario.carpool.ride.share.event.mapping;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.api.PagedResponse;
import belvario.carpool.ride.share.event.model.EventDto;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EventResponseParser implements ResponseParser<EventDto> {

    private final Gson gson = new Gson();

    @Override
    public EventDto parse(JsonObject object) {
        return parseSingle(object);
    }

    @Override
    public ListResult<EventDto> parseResult(JsonObject object) {
        // The JsonObject is serialized back to a string and reparsed into the wrapper, so a
        // response without an "Events" key keeps the empty list initialized below.
        EventListWrapper response = gson.fromJson(object.toString(), EventListWrapper.class);
        return new ListResult<>(response.getEvents(), response.getPaging());
    }

    public EventDto parseSingle(JsonObject json) {
        EventWrapper response = gson.fromJson(json.toString(), EventWrapper.class);
        // Returns null when the object has no "Event" key.
        return response.getEvent();
    }

    private static class EventListWrapper extends PagedResponse {

        @Expose
        @SerializedName("Events")
        private List<EventDto> events = new ArrayList<>();

        public List<EventDto> getEvents() {
            return events;
        }
    }

    private static class EventWrapper {
        @Expose
        @SerializedName("Event")
        private EventDto event;

        public EventDto getEvent() {
            return event;
        }
    }

}

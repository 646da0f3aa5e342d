/*
 * Turns any EventPayload into an AnalyticsEvent named by this factory's fixed name, with the
 * payload's map as its parameters. ErrorDetails is a payload for server errors that carries a
 * code, a request URL and an optional message.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import com.google.auto.value.AutoValue;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;
import belvario.carpool.ride.share.services.analytics.EventPayload;
import belvario.carpool.ride.share.services.analytics.EventSource;

import java.util.HashMap;
import java.util.Map;

public class ErrorEventFactory implements EventSource {

    @AutoValue
    public static abstract class ErrorDetails implements EventPayload {
        /**
         * Returns a ServerErrorParams built from the three values, in the order code, URL,
         * message.
         */
        public static ErrorDetails create(final String code,
                                          final String requestUrl,
                                          final String errorMessage) {
            return new ServerErrorParams(code, requestUrl, errorMessage);
        }

        public abstract String code();
        public abstract String requestUrl();
        public abstract String errorMessage();

        @Override
        public Map<String, String> getPayload() {
            final Map<String, String> map = new HashMap<>();
            map.put("code", code());
            map.put("request_url", requestUrl());
            // The error_message key is left out when the message is null or empty; code and
            // request_url are always put, even when null.
            if (errorMessage() != null && ! errorMessage().isEmpty()) {
                map.put("error_message", errorMessage());
            }
            return map;
        }
    }

    private final String name;

    public ErrorEventFactory(final String name) {
        this.name = name;
    }

    @Override
    public AnalyticsEvent toEvent(final EventPayload payload) {
        return new AnalyticsEvent() {
            @Override
            public Map<String, String> getParams() {
                // The payload is read on each call to getParams, not once when toEvent runs.
                return payload.getPayload();
            }

            @Override
            public String getName() {
                return ErrorEventFactory.this.name;
            }
        };
    }
}

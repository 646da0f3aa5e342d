/*
 * Produces analytics events whose names are the base name given at construction with a fixed
 * suffix appended, such as base name Profile plus View giving ProfileView. newEvent returns a
 * parameterless EventRecord, and newBuilder returns an EventBuilder that collects string
 * parameters until build. Every public event method here goes through one of these two hooks, so a
 * subclass that overrides them changes all of its events at once. Each call makes a new record.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsFactory {
    private final String baseName;

    public AnalyticsFactory(String baseName) {
        this.baseName = baseName;
    }

    public AnalyticsEvent viewAction() {
        return newEvent("View");
    }

    public AnalyticsEvent closeAction() {
        return newEvent("Close_Action");
    }

    public AnalyticsEvent backAction() {
        return newEvent("Back_Action");
    }

    public AnalyticsEvent shareAction() {
        return newEvent("Share_Action");
    }

    /**
     * Package-private hook for subclasses to decorate events. The concatenation adds no separator,
     * so any delimiter must already be in the base name or the suffix.
     */
    AnalyticsEvent newEvent(String name) {
        return new EventRecord(baseName + name);
    }

    EventBuilder newBuilder(String name) {
        return new EventBuilder(baseName + name);
    }

    /**
     * Stores the field under the name parameter; for example, fieldAction of phone gives the
     * suffix Field_Action with name=phone.
     */
    public AnalyticsEvent fieldAction(String field) {
        return newBuilder("Field_Action").put("name", field).build();
    }

    String getBaseName() {
        return baseName;
    }

    static class EventBuilder {
        private final String name;
        private final Map<String, String> params;

        /**
         * Copies an existing event's name and parameters so that more can be added; the source map
         * is only read.
         */
        EventBuilder(AnalyticsEvent event) {
            this(event.getName());
            for (Map.Entry<String, String> entry : event.getParams().entrySet()) {
                put(entry.getKey(), entry.getValue());
            }
        }

        EventBuilder(String name) {
            this.name = name;
            this.params = new HashMap<>();
        }

        /**
         * The record copies the map, so later puts on this builder do not change events already
         * built.
         */
        EventRecord build() {
            return new EventRecord(name, params);
        }

        EventBuilder putAllParams(Map<String, String> params) {
            this.params.putAll(params);
            return this;
        }

        /**
         * A repeated key replaces the earlier value, as HashMap.put does.
         */
        EventBuilder put(String key, String value) {
            this.params.put(key, value);
            return this;
        }
    }

    static class EventRecord implements AnalyticsEvent {
        private final String name;
        private final Map<String, String> params;

        EventRecord(String name) {
            this.name = name;
            this.params = new HashMap<>();
        }
        EventRecord(String name, Map<String, String> params) {
            this.name = name;
            this.params = new HashMap<>(params);
        }

        @Override
        public Map<String, String> getParams() {
            return params;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            EventRecord that = (EventRecord) o;

            // Equality covers the name and the whole parameter map, and the getClass check limits
            // it to exact EventRecord instances.
            if (name != null ? !name.equals(that.name) : that.name != null) return false;
            return params != null ? params.equals(that.params) : that.params == null;

        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public int hashCode() {
            int result = name != null ? name.hashCode() : 0;
            result = 31 * result + (params != null ? params.hashCode() : 0);
            return result;
        }
    }
}

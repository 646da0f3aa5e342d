/*
 * Describes a service entry with a version, a name, a DeepLink category and string extras, on top
 * of what it inherits from ErrorDetails.
 */
package belvario.carpool.ride.share.domain;

import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.Map;

import belvario.carpool.ride.share.deeplink.DeepLink;
import belvario.carpool.ride.share.deeplink.NoDeepLink;

@AutoValue
public abstract class ServiceDescriptor extends ErrorDetails {
    /**
     * Shared instance built from the newBuilder presets alone.
     */
    public static final ServiceDescriptor DEFAULT = newBuilder().build();

    public abstract long getVersion();

    public abstract String getName();

    public abstract DeepLink getCategory();

    public abstract Map<String, String> getExtras();

    public static Builder newBuilder() {
        // Presets every property: version -1, empty strings for name, title, code, description and
        // label, NoDeepLink.NONE as category, and an immutable empty extras map.
        return new PlateValue
                .PlateBuilder()
                .setVersion(-1L)
                .setName("")
                .setTitle("")
                .setCode("")
                .setCategory(NoDeepLink.NONE)
                .setDescription("")
                .setExtras(Collections.emptyMap())
                .setLabel("");
    }

    /**
     * Title, description, label and code have setters here but no getters declared in this class.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        public abstract ServiceDescriptor build();

        public abstract Builder setVersion(long version);

        public abstract Builder setCategory(DeepLink category);

        public abstract Builder setExtras(Map<String, String> extras);

        public abstract Builder setName(String name);

        public abstract Builder setTitle(String title);

        public abstract Builder setDescription(String description);

        public abstract Builder setLabel(String label);

        public abstract Builder setCode(String code);
    }
}

/*
 * Priced service item made of a header and a Price, plus title, description, label and code that
 * it sets through the builder but does not declare itself.
 */
package belvario.carpool.ride.share.domain;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ServiceItem extends ErrorDetails {
    /**
     * Empty strings throughout and Price.ZERO, as preset in newBuilder.
     */
    public static final ServiceItem DEFAULT = newBuilder().build();

    public abstract String getHeader();

    public abstract Price getPrice();

    /**
     * Presets all six setters so DEFAULT can be built with no further calls; there is no
     * toBuilder, so edits start from here.
     */
    public static Builder newBuilder() {
        return new ServiceItemValue
                .Builder()
                .setHeader("")
                .setPrice(Price.ZERO)
                .setTitle("")
                .setDescription("")
                .setLabel("")
                .setCode("");
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract ServiceItem build();

        public abstract Builder setTitle(String title);

        public abstract Builder setDescription(String description);

        public abstract Builder setLabel(String label);

        public abstract Builder setCode(String code);

        public abstract Builder setHeader(String header);

        public abstract Builder setPrice(Price price);
    }
}

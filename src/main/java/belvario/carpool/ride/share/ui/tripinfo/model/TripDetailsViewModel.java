package belvario.carpool.ride.share.ui.tripinfo.model;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class TripDetailsViewModel extends TripViewModelBase {

    public abstract String getTitle();

    public abstract String getSubtitle();

    public abstract String getFooter();

    public abstract TripPermissions getPermissions();

    public abstract boolean isPrivate();

    /**
     * A flag separate from the inherited isActive(): whether the title (the driver's total) has an
     * amount to show. The builder fills it through setPrivate, not setActive.
     */
    public abstract boolean isActive2();

    public abstract List<TripViewer> getViewers();

    public static Builder builder() {
        return new DriverTripViewModel.DriverTripViewModelBuilder();
    }

    /**
     * Passing itself as the type argument makes the inherited setters return this Builder. Chains
     * can then mix base and detail setters.
     */
    public static abstract class Builder extends TripViewModelBase.Builder<Builder> {

        public abstract Builder setTitle(String title);

        public abstract Builder setSubtitle(String subTitle);

        public abstract Builder setFooter(String text);

        public abstract Builder setPermissions(TripPermissions permissions);

        public abstract Builder setViewers(List<TripViewer> viewers);

        public abstract Builder setPrivate(boolean isPrivate);

        public abstract Builder setActive2(boolean isActive);

        public abstract TripDetailsViewModel build();

    }
}

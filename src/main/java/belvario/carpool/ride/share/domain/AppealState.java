/*
 * Parcelable appeal state made of three AppealStatus values plus a list of MeetPointAppealStatus
 * items, created through its builder.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.List;

@AutoValue
public abstract class AppealState implements Parcelable {
    /**
     * Shared instance with every status UNABLE and no items, taken straight from the newBuilder
     * presets.
     */
    public static final AppealState DEFAULT = newBuilder().build();

    public abstract AppealStatus getPrimaryStatus();

    public abstract AppealStatus getSecondaryStatus();

    public abstract List<MeetPointAppealStatus> getItems();

    public abstract AppealStatus getTertiaryStatus();

    public static Builder newBuilder() {
        // Collections.emptyList is immutable, so the default items list cannot be added to; pass a
        // new list to setItems to hold entries.
        return new TripAppeals
                .Builder()
                .setPrimaryStatus(AppealStatus.UNABLE)
                .setSecondaryStatus(AppealStatus.UNABLE)
                .setItems(Collections.emptyList())
                .setTertiaryStatus(AppealStatus.UNABLE);
    }

    /**
     * Starts from this state's values, so one status can change while the other statuses and the
     * items carry over.
     */
    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract AppealState build();

        public abstract Builder setItems(List<MeetPointAppealStatus> items);

        public abstract Builder setPrimaryStatus(AppealStatus primaryStatus);

        public abstract Builder setSecondaryStatus(AppealStatus secondaryStatus);

        public abstract Builder setTertiaryStatus(AppealStatus tertiaryStatus);
    }
}

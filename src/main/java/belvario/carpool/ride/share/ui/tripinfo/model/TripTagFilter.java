/*
 * Immutable filter made of a list of tag strings and a label, made through builder().
 */
package belvario.carpool.ride.share.ui.tripinfo.model;

import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.List;

@AutoValue
public abstract class TripTagFilter {

    public abstract List<String> getTags();
    public abstract String getLabel();

    public static Builder builder() {
        // The tags default to an immutable empty list, so adding to getTags() of a default filter
        // throws UnsupportedOperationException. The label defaults to empty.
        return new ConnectUserViewModel.Builder().setTags(Collections.emptyList()).setLabel("");
    }

    public static abstract class Builder {

        public abstract Builder setTags(List<String> tags);
        public abstract Builder setLabel(String label);

        public abstract TripTagFilter build();
    }
}

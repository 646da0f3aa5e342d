/*
 * Immutable AutoValue value describing a picker (title, hint, choice list and the single-select,
 * multi-select, searchable and enabled flags), created through its Builder.
 */
package belvario.carpool.ride.share.ui.widgets;

import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.List;

@AutoValue
public abstract class PickerState {

    public static Builder newBuilder() {
        // Every property gets a default here because an AutoValue builder fails in build() on any
        // property left unset; callers override only what they need, and all flags start false.
        return new AutoValue_PickerState.Builder()
                .setTitle("")
                .setHint("")
                .setChoices(Collections.emptyList())
                .setMultiSelect(false)
                .setSingleSelect(false)
                .setSearchable(false)
                .setEnabled(false);
    }


    public abstract List<String> getChoices();

    public abstract boolean isSingleSelect();

    public abstract boolean isMultiSelect();

    public abstract boolean isSearchable();

    public abstract String getTitle();

    public abstract String getHint();

    public abstract boolean isEnabled();

    @AutoValue.Builder
    public static abstract class Builder {

        public abstract Builder setChoices(List<String> choices);

        public abstract Builder setSingleSelect(boolean singleSelect);

        public abstract Builder setMultiSelect(boolean multiSelect);

        public abstract Builder setSearchable(boolean searchable);

        public abstract Builder setEnabled(boolean enabled);

        public abstract Builder setTitle(String title);

        public abstract Builder setHint(String hint);

        public abstract PickerState build();
    }
}

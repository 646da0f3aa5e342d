/*
 * Holds the seven PickerState values for one picker. Instances come from the nested Builder, whose
 * build() is the only caller of the private constructor, and build() first checks that each value
 * was set, so every field of a built object is non-null. Equality compares against any PickerState
 * through its getters. The hash mixes the same seven values in declaration order, so objects that
 * are equal also share a hash.
 */
package belvario.carpool.ride.share.ui.widgets;

import java.util.List;

/**
 * Immutable PickerState; equality and hash use every property.
 */
final class AutoValue_PickerState extends PickerState {

    /**
     * The list is stored as the reference passed to setChoices, so later changes made through that
     * reference show in getChoices, equals and hashCode.
     */
    private final List<String> choices;
    private final boolean singleSelect;
    private final boolean multiSelect;
    private final boolean searchable;
    private final String title;
    private final String hint;
    private final boolean enabled;

    /**
     * No null checks here; the Builder's setters and build() have already rejected null choices,
     * title and hint.
     */
    private AutoValue_PickerState(
            List<String> choices,
            boolean singleSelect,
            boolean multiSelect,
            boolean searchable,
            String title,
            String hint,
            boolean enabled) {
        this.choices = choices;
        this.singleSelect = singleSelect;
        this.multiSelect = multiSelect;
        this.searchable = searchable;
        this.title = title;
        this.hint = hint;
        this.enabled = enabled;
    }

    @Override
    public List<String> getChoices() {
        return choices;
    }

    @Override
    public boolean isSingleSelect() {
        return singleSelect;
    }

    @Override
    public boolean isMultiSelect() {
        return multiSelect;
    }

    @Override
    public boolean isSearchable() {
        return searchable;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getHint() {
        return hint;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any PickerState, not only this class, by reading the other side through its
        // getters; reference fields use equals and flags use ==.
        if (o instanceof PickerState) {
            PickerState that = (PickerState) o;
            return this.choices.equals(that.getChoices())
                    && this.singleSelect == that.isSingleSelect()
                    && this.multiSelect == that.isMultiSelect()
                    && this.searchable == that.isSearchable()
                    && this.title.equals(that.getTitle())
                    && this.hint.equals(that.getHint())
                    && this.enabled == that.isEnabled();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each property in declaration order, multiplies by 1000003 then XORs
        // in that property's hash. Flags use 1231 for true and 1237 for false, the values
        // Boolean.hashCode gives. Overflow wraps, as int arithmetic does.
        int h = 1;
        h *= 1000003;
        h ^= choices.hashCode();
        h *= 1000003;
        h ^= singleSelect ? 1231 : 1237;
        h *= 1000003;
        h ^= multiSelect ? 1231 : 1237;
        h *= 1000003;
        h ^= searchable ? 1231 : 1237;
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= hint.hashCode();
        h *= 1000003;
        h ^= enabled ? 1231 : 1237;
        return h;
    }

    @Override
    public String toString() {
        // Lists every property by name in declaration order, using the list's own toString for
        // choices.
        return "PickerState{"
                + "choices=" + choices + ", "
                + "singleSelect=" + singleSelect + ", "
                + "multiSelect=" + multiSelect + ", "
                + "searchable=" + searchable + ", "
                + "title=" + title + ", "
                + "hint=" + hint + ", "
                + "enabled=" + enabled
                + "}";
    }

    /**
     * Boxed flags start null so build() can report which were never set. Null references are
     * rejected by the setters.
     */
    static final class Builder extends PickerState.Builder {
        private List<String> choices;
        private Boolean singleSelect;
        private Boolean multiSelect;
        private Boolean searchable;
        private String title;
        private String hint;
        private Boolean enabled;

        Builder() {
        }

        /**
         * Refusing null here keeps null meaning never set when build() checks the fields.
         */
        @Override
        public PickerState.Builder setChoices(List<String> choices) {
            if (choices == null) {
                throw new NullPointerException("Null choices");
            }
            this.choices = choices;
            return this;
        }

        /**
         * The flag is autoboxed, so after any call, even with false, the field is non-null and
         * counts as set.
         */
        @Override
        public PickerState.Builder setSingleSelect(boolean singleSelect) {
            this.singleSelect = singleSelect;
            return this;
        }

        @Override
        public PickerState.Builder setMultiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        @Override
        public PickerState.Builder setSearchable(boolean searchable) {
            this.searchable = searchable;
            return this;
        }

        @Override
        public PickerState.Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        @Override
        public PickerState.Builder setTitle(String title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

        @Override
        public PickerState.Builder setHint(String hint) {
            if (hint == null) {
                throw new NullPointerException("Null hint");
            }
            this.hint = hint;
            return this;
        }

        @Override
        public PickerState build() {
            // Collects the name of each unset property, in declaration order, each with a leading
            // space. For example, with only choices and title set, the message ends with Missing
            // required properties: singleSelect multiSelect searchable hint enabled.
            String missing = "";
            if (choices == null) {
                missing += " choices";
            }
            if (singleSelect == null) {
                missing += " singleSelect";
            }
            if (multiSelect == null) {
                missing += " multiSelect";
            }
            if (searchable == null) {
                missing += " searchable";
            }
            if (title == null) {
                missing += " title";
            }
            if (hint == null) {
                missing += " hint";
            }
            if (enabled == null) {
                missing += " enabled";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The Boolean fields are unboxed only after the check above has shown all of them to
            // be non-null.
            return new AutoValue_PickerState(choices, singleSelect, multiSelect, searchable, title, hint, enabled);
        }
    }
}

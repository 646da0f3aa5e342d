/*
 * A value holder for PickerState: the private constructor sets seven final fields, the PickerState
 * getters return them, and equals, hashCode and toString use all seven. The nested builder
 * collects the values through setters, rejects null strings and lists when they are set, and
 * build() checks that every property was set before calling the constructor, so new instances come
 * only from build(). The getters and fields pair up as the code assigns them: getChoices reads
 * intermediates, isSingleSelect reads fromStart, isMultiSelect reads toEnd, isSearchable reads
 * fullRoute, getTitle reads start, getHint reads end, and isEnabled reads hasIntermediates.
 */
package belvario.carpool.ride.share.ui.widgets;

import java.util.List;

final class AutoValue_RouteViewParams extends PickerState {
    private final boolean fromStart;
    private final boolean hasIntermediates;
    private final boolean toEnd;
    private final boolean fullRoute;
    private final String start;
    private final String end;
    private final List<String> intermediates;

    /**
     * The builder passes in strings and a list that it has already checked for null. equals,
     * hashCode and toString depend on that, because they dereference start, end and intermediates
     * without checking them.
     */
    private AutoValue_RouteViewParams(boolean fromStart, boolean hasIntermediates, boolean toEnd, boolean fullRoute, String start, String end, List<String> intermediates) {
        this.fromStart = fromStart;
        this.hasIntermediates = hasIntermediates;
        this.toEnd = toEnd;
        this.fullRoute = fullRoute;
        this.start = start;
        this.end = end;
        this.intermediates = intermediates;
    }

    @Override
    public List<String> getChoices() {
        return intermediates;
    }

    @Override
    public boolean isSingleSelect() {
        return fromStart;
    }

    @Override
    public boolean isMultiSelect() {
        return toEnd;
    }

    @Override
    public boolean isSearchable() {
        return fullRoute;
    }

    @Override
    public String getTitle() {
        return start;
    }

    @Override
    public String getHint() {
        return end;
    }

    @Override
    public boolean isEnabled() {
        return hasIntermediates;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the PickerState getters rather than fields, so any PickerState that
        // reports the same seven values is equal to this one. Each getter is matched against the
        // field it returns here, for example that.isEnabled() against hasIntermediates.
        if (o instanceof PickerState) {
            PickerState that = (PickerState) o;
            return (this.fromStart == that.isSingleSelect())
                 && (this.hasIntermediates == that.isEnabled())
                 && (this.toEnd == that.isMultiSelect())
                 && (this.fullRoute == that.isSearchable())
                 && (this.start.equals(that.getTitle()))
                 && (this.end.equals(that.getHint()))
                 && (this.intermediates.equals(that.getChoices()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds in each field in a fixed order: multiply by 1000003, then XOR the field's hash.
        // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses. Equal objects always get equal hashes because the same seven values feed both
        // methods.
        int h = 1;
        h *= 1000003;
        h ^= fromStart ? 1231 : 1237;
        h *= 1000003;
        h ^= hasIntermediates ? 1231 : 1237;
        h *= 1000003;
        h ^= toEnd ? 1231 : 1237;
        h *= 1000003;
        h ^= fullRoute ? 1231 : 1237;
        h *= 1000003;
        h ^= start.hashCode();
        h *= 1000003;
        h ^= end.hashCode();
        h *= 1000003;
        h ^= intermediates.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // The labels use the builder's property names (isFromStart, isToEnd, isFullRoute), not the
        // getter names.
        return "RouteViewParams{"
             + "isFromStart=" + fromStart + ", "
             + "hasIntermediates=" + hasIntermediates + ", "
             + "isToEnd=" + toEnd + ", "
             + "isFullRoute=" + fullRoute + ", "
             + "start=" + start + ", "
             + "end=" + end + ", "
             + "intermediates=" + intermediates
             + "}";
    }

    /**
     * The fields are boxed so that null means "never set". This lets build() tell an unset flag
     * apart from one explicitly set to false.
     */
    static final class AutoValue_RouteViewParams_Builder extends Builder {
        private Boolean fromStart;
        private Boolean hasIntermediates;
        private Boolean toEnd;
        private Boolean fullRoute;
        private String start;
        private String end;
        private List<String> intermediates;
        @Override
        public PickerState build() {
            // Collects the name of every missing property, each with a leading space, so one
            // exception reports them all. For example, if only start and end were never set, the
            // message is "Missing required properties: start end".
            String missing = "";
            if (fromStart == null) {
                missing += " isFromStart";
            }
            if (hasIntermediates == null) {
                missing += " hasIntermediates";
            }
            if (toEnd == null) {
                missing += " isToEnd";
            }
            if (fullRoute == null) {
                missing += " isFullRoute";
            }
            if (start == null) {
                missing += " start";
            }
            if (end == null) {
                missing += " end";
            }
            if (intermediates == null) {
                missing += " intermediates";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The four Booleans unbox without a NullPointerException only because the checks above
            // guarantee none of them is null.
            return new AutoValue_RouteViewParams(
                this.fromStart,
                this.hasIntermediates,
                this.toEnd,
                this.fullRoute,
                this.start,
                this.end,
                this.intermediates);
        }
        @Override
        public Builder setChoices(List<String> intermediates) {
            // Null is rejected here, when the value is set, so build() only has to detect
            // properties that were never set.
            if (intermediates == null) {
                throw new NullPointerException("Null intermediates");
            }
            this.intermediates = intermediates;
            return this;
        }
        @Override
        public Builder setSingleSelect(boolean isFromStart) {
            this.fromStart = isFromStart;
            return this;
        }
        @Override
        public Builder setMultiSelect(boolean hasIntermediates) {
            // Stores into toEnd, which isMultiSelect returns.
            this.toEnd = hasIntermediates;
            return this;
        }
        @Override
        public Builder setSearchable(boolean isToEnd) {
            // Stores into fullRoute, which isSearchable returns.
            this.fullRoute = isToEnd;
            return this;
        }
        @Override
        public Builder setEnabled(boolean isFullRoute) {
            // Stores into hasIntermediates, which isEnabled returns.
            this.hasIntermediates = isFullRoute;
            return this;
        }
        @Override
        public Builder setTitle(String start) {
            if (start == null) {
                throw new NullPointerException("Null start");
            }
            this.start = start;
            return this;
        }
        @Override
        public Builder setHint(String end) {
            if (end == null) {
                throw new NullPointerException("Null end");
            }
            this.end = end;
            return this;
        }
    }

}

/*
 * Groups a card-selection switch, a RouteStops mode and two lists: bound BankCardBind cards and
 * PriceRange items.
 */
package belvario.carpool.ride.share.domain;

import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.List;

@AutoValue
public abstract class CardSelection {
    /**
     * Disabled, with empty card and item lists and RouteStops.EMPTY as mode, from the newBuilder
     * presets.
     */
    public static final CardSelection DEFAULT = newBuilder().build();

    public abstract boolean isEnabled();

    public abstract RouteStops getMode();

    public abstract List<BankCardBind> getCards();

    public abstract List<PriceRange> getItems();

    public static Builder newBuilder() {
        // Both lists start as Collections.emptyList, which is immutable; pass a new list to
        // setCards or setItems to hold entries.
        return new PaymentOptions
                .Builder()
                .setEnabled(false)
                .setCards(Collections.emptyList())
                .setItems(Collections.emptyList())
                .setMode(RouteStops.EMPTY);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract CardSelection build();

        public abstract Builder setCards(List<BankCardBind> cards);

        public abstract Builder setItems(List<PriceRange> items);

        public abstract Builder setMode(RouteStops mode);

        public abstract Builder setEnabled(boolean enabled);
    }
}

/*
 * Immutable, Parcelable trip options of a round-trip flag, a discount and a stop list. DEFAULT is
 * the builder's presets built unchanged.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.util.Collections;

@AutoValue public abstract class TripOptions implements Parcelable {

  public static final TripOptions DEFAULT = builder().build();

  /**
   * Presets are one-way, the PriceRange.DEFAULT discount and an empty RouteStops, so build() works
   * with no setter called; DEFAULT depends on this.
   */
  public static Builder builder() {
    return new TripPaymentOptionsBase.Builder()
        .setRoundTrip(false)
        .setDiscount(PriceRange.DEFAULT)
        .setStops(RouteStops.of(Collections.<LevelPrice>emptyList()));
  }

  public abstract boolean isRoundTrip();

  public abstract PriceRange getDiscount();

  public abstract RouteStops getStops();

  public abstract static class Builder {
    public abstract Builder setRoundTrip(boolean isRoundTrip);
    public abstract Builder setDiscount(PriceRange discount);
    public abstract Builder setStops(RouteStops stops);
    public abstract TripOptions build();
  }
}

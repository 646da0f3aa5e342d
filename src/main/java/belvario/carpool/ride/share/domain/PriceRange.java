/*
 * Parcelable price breakdown made of an amount and two Price values, built through a builder whose
 * defaults are all zero.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PriceRange implements Parcelable {

  /**
   * Built once at class load from the builder presets alone: amount 0.0, and Price.ZERO for both
   * the base price and the fee.
   */
  public static final PriceRange DEFAULT = PriceRange.builder().build();

  /**
   * Every property is preset here, so build() needs no further setter calls.
   */
  public static PriceRangeBuilder builder() {
    return new DiscountValue.Builder().amount(0.0d)
        .basePrice(Price.ZERO)
        .fee(Price.ZERO);
  }

  public abstract double amount();

  public abstract Price basePrice();

  public abstract Price fee();

  @AutoValue.Builder
  public static abstract class PriceRangeBuilder {

    public abstract PriceRangeBuilder amount(double first);

    public abstract PriceRangeBuilder basePrice(Price second);

    public abstract PriceRangeBuilder fee(Price second);

    public abstract PriceRange build();

  }

}

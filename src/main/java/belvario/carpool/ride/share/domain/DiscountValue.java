/*
 * Immutable value of a percent and two Price objects, exposed through PriceRange's amount(),
 * basePrice() and fee() accessors, with a Builder that needs all three before it creates a
 * PriceSummary. Equality, hashing and text form cover all three fields.
 */
package belvario.carpool.ride.share.domain;

/**
 * Auto-generated immutable class.
 */
abstract class DiscountValue extends PriceRange  {

  private final double percent;
  private final Price price;
  private final Price value;

  DiscountValue(
      double percent,
      Price price,
      Price value) {
    this.percent = percent;
    if (price == null) {
      throw new NullPointerException("Null price");
    }
    this.price = price;
    if (value == null) {
      throw new NullPointerException("Null value");
    }
    this.value = value;
  }

  @Override public double amount() {
    return percent;
  }

  @Override public Price basePrice() {
    return price;
  }

  @Override public Price fee() {
    return value;
  }

  /**
   * Equal to any PriceRange with equal basePrice and fee and the same amount bit pattern, so a NaN
   * percent matches a NaN amount.
   */
  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PriceRange) {
      PriceRange that = (PriceRange) o;
      return (Double.doubleToLongBits(this.percent) == Double.doubleToLongBits(that.amount()))
           && (this.price.equals(that.basePrice()))
           && (this.value.equals(that.fee()));
    }
    return false;
  }

  /**
   * The double percent is folded to an int by XORing the halves of its bit pattern, which matches
   * the bitwise comparison in equals.
   */
  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (int) ((Double.doubleToLongBits(percent) >>> 32) ^ Double.doubleToLongBits(percent));
    h *= 1000003;
    h ^= price.hashCode();
    h *= 1000003;
    h ^= value.hashCode();
    return h;
  }

  @Override public String toString() {
    return "Discount{"
         + "percent=" + percent + ", "
         + "price=" + price + ", "
         + "value=" + value
        + "}";
  }

  static final class Builder extends PriceRangeBuilder {
    /**
     * A boxed Double lets null stand for an unset percent; amount() autoboxes its argument, so it
     * never stores null.
     */
    private Double percent;
    private Price price;
    private Price value;
    Builder() {
    }
    /**
     * Reports every unset field at once. For example, with only basePrice set the message is
     * "Missing required properties: percent value".
     */
    @Override
    public PriceRange build() {
      String missing = "";
      if (percent == null) {
        missing += " percent";
      }
      if (price == null) {
        missing += " price";
      }
      if (value == null) {
        missing += " value";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new PriceSummary(
          percent,
          price,
          value);
    }
    /**
     * Rejecting null here means build() treats null only as never set.
     */
    @Override
    public PriceRangeBuilder basePrice(Price price) {
      if (price == null) {
        throw new NullPointerException("Null price");
      }
      this.price = price;
      return this;
    }
    @Override
    public PriceRangeBuilder fee(Price value) {
      if (value == null) {
        throw new NullPointerException("Null value");
      }
      this.value = value;
      return this;
    }
    @Override
    public PriceRangeBuilder amount(double percent) {
      this.percent = percent;
      return this;
    }
  }

}

/*
 * Holds an immutable CardSelection: an online-payment flag, a list of BankCardBind, a list of
 * PriceRange and a RouteStops value. getCards returns bankCardBinds, getItems returns discounts
 * and getMode returns tripDeclineFines, and equals uses the same pairing. The Builder requires all
 * four values, and its three reference setters reject null, so every field is non-null after
 * build.
 */
package belvario.carpool.ride.share.domain;

import java.util.List;

final class PaymentOptions extends CardSelection {

  private final boolean onlinePaymentEnabled;
  /**
   * The constructor keeps the list reference it is given, so equality follows whatever that list
   * holds when compared.
   */
  private final List<BankCardBind> bankCardBinds;
  private final List<PriceRange> discounts;
  private final RouteStops tripDeclineFines;

  /**
   * Private and called only from Builder.build, which has already checked that every argument is
   * set.
   */
  private PaymentOptions(boolean onlinePaymentEnabled,
                         List<BankCardBind> bankCardBinds,
                         List<PriceRange> discounts,
                         RouteStops tripDeclineFines) {
    this.onlinePaymentEnabled = onlinePaymentEnabled;
    this.bankCardBinds = bankCardBinds;
    this.discounts = discounts;
    this.tripDeclineFines = tripDeclineFines;
  }

  @Override
  public boolean isEnabled() {
    return onlinePaymentEnabled;
  }

  @Override
  public RouteStops getMode() {
    return tripDeclineFines;
  }

  @Override
  public List<BankCardBind> getCards() {
    return bankCardBinds;
  }

  @Override
  public List<PriceRange> getItems() {
    return discounts;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CardSelection) {
      CardSelection that = (CardSelection) o;
      // List equality is element by element and order-sensitive, so the same cards in a different
      // order are not equal.
      return this.onlinePaymentEnabled == that.isEnabled()
          && this.bankCardBinds.equals(that.getCards())
          && this.discounts.equals(that.getItems())
          && this.tripDeclineFines.equals(that.getMode());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= onlinePaymentEnabled ? 1231 : 1237;
    h$ *= 1000003;
    // A list's hashCode depends on its elements, so changing the list's contents after building
    // changes this value.
    h$ ^= bankCardBinds.hashCode();
    h$ *= 1000003;
    h$ ^= discounts.hashCode();
    h$ *= 1000003;
    h$ ^= tripDeclineFines.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "PaymentOptions{"
        + "onlinePaymentEnabled=" + onlinePaymentEnabled + ", "
        + "bankCardBinds=" + bankCardBinds + ", "
        + "discounts=" + discounts + ", "
        + "tripDeclineFines=" + tripDeclineFines
        + "}";
  }

   static final class Builder extends CardSelection.Builder {
    private Boolean onlinePaymentEnabled;
    private List<BankCardBind> bankCardBinds;
    private List<PriceRange> discounts;
    private RouteStops tripDeclineFines;

    Builder() {
    }

    @Override
    public CardSelection build() {
      // With none of the setters called, the message lists all four names in field order.
      String missing = "";
      if (onlinePaymentEnabled == null) {
        missing += " onlinePaymentEnabled";
      }
      if (bankCardBinds == null) {
        missing += " bankCardBinds";
      }
      if (discounts == null) {
        missing += " discounts";
      }
      if (tripDeclineFines == null) {
        missing += " tripDeclineFines";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new PaymentOptions(onlinePaymentEnabled, bankCardBinds, discounts, tripDeclineFines);
    }

    @Override
    public CardSelection.Builder setCards(List<BankCardBind> bankCardBinds) {
      // Each reference setter fails fast on null, so build can only report a property as missing
      // when it was never set.
      if (bankCardBinds == null) {
        throw new NullPointerException("Null bankCardBinds");
      }
      this.bankCardBinds = bankCardBinds;
      return this;
    }

    @Override
    public CardSelection.Builder setItems(List<PriceRange> discounts) {
      if (discounts == null) {
        throw new NullPointerException("Null discounts");
      }
      this.discounts = discounts;
      return this;
    }

    @Override
    public CardSelection.Builder setMode(RouteStops tripDeclineFines) {
      if (tripDeclineFines == null) {
        throw new NullPointerException("Null tripDeclineFines");
      }
      this.tripDeclineFines = tripDeclineFines;
      return this;
    }

    /**
     * Takes a primitive, so once called the flag can no longer be reported as missing.
     */
    @Override
    public CardSelection.Builder setEnabled(boolean onlinePaymentEnabled) {
      this.onlinePaymentEnabled = onlinePaymentEnabled;
      return this;
    }
  }
}

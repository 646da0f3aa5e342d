/*
 * Holds an immutable CardBindingConfig with three required values: isEnabled returns
 * onlinePaymentEnabled, getCard returns bankCardBind and getAmount returns discountPercent. The
 * builder, its copying constructor and equals use the same pairing.
 */
package belvario.carpool.ride.share.domain;

final class NewTripPaymentOptions extends CardBindingConfig {

  private final boolean onlinePaymentEnabled;
  /**
   * Never null once built, because both setCard and build reject null; equals and hashCode rely on
   * this and call it without a guard.
   */
  private final BankCardBind bankCardBind;
  private final double discountPercent;

  private NewTripPaymentOptions(boolean onlinePaymentEnabled, BankCardBind bankCardBind, double discountPercent) {
    this.onlinePaymentEnabled = onlinePaymentEnabled;
    this.bankCardBind = bankCardBind;
    this.discountPercent = discountPercent;
  }

  @Override
  public boolean isEnabled() {
    return onlinePaymentEnabled;
  }

  @Override
  public BankCardBind getCard() {
    return bankCardBind;
  }

  @Override
  public double getAmount() {
    return discountPercent;
  }

  @Override
  public CardBindingConfig.Builder toBuilder() {
    return new NewTripPaymentOptions.Builder(this);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CardBindingConfig) {
      CardBindingConfig that = (CardBindingConfig) o;
      // Compares the doubles by their bit patterns, so NaN equals NaN and 0.0 differs from -0.0,
      // which keeps equals consistent with hashCode.
      return this.onlinePaymentEnabled == that.isEnabled()
          && this.bankCardBind.equals(that.getCard())
          && Double.doubleToLongBits(this.discountPercent) == Double.doubleToLongBits(that.getAmount());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= onlinePaymentEnabled ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= bankCardBind.hashCode();
    h$ *= 1000003;
    // Hashes the double through its bit pattern, folding the high and low halves the same way as a
    // long.
    h$ ^= (int) ((Double.doubleToLongBits(discountPercent) >>> 32) ^ Double.doubleToLongBits(discountPercent));
    return h$;
  }

  @Override
  public String toString() {
    return "NewTripPaymentOptions{"
        + "onlinePaymentEnabled=" + onlinePaymentEnabled + ", "
        + "bankCardBind=" + bankCardBind + ", "
        + "discountPercent=" + discountPercent
        + "}";
  }

   static final class Builder extends CardBindingConfig.Builder {
    private Boolean onlinePaymentEnabled;
    private BankCardBind bankCardBind;
    private Double discountPercent;

    Builder() {
    }

    /**
     * Used by toBuilder; the primitive results box into non-null values, so rebuilding at once
     * succeeds.
     */
    private Builder(CardBindingConfig source) {
      this.onlinePaymentEnabled = source.isEnabled();
      this.bankCardBind = source.getCard();
      this.discountPercent = source.getAmount();
    }

    @Override
    public CardBindingConfig build() {
      // Lists every unset property in one message; for example, with only setCard called it reads
      // "Missing required properties: onlinePaymentEnabled discountPercent".
      String missing = "";
      if (onlinePaymentEnabled == null) {
        missing += " onlinePaymentEnabled";
      }
      if (bankCardBind == null) {
        missing += " bankCardBind";
      }
      if (discountPercent == null) {
        missing += " discountPercent";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new NewTripPaymentOptions(onlinePaymentEnabled, bankCardBind, discountPercent);
    }

    @Override
    public CardBindingConfig.Builder setCard(BankCardBind bankCardBind) {
      // Fails on null here, so the error comes at the call site and not later from build.
      if (bankCardBind == null) {
        throw new NullPointerException("Null bankCardBind");
      }
      this.bankCardBind = bankCardBind;
      return this;
    }

    @Override
    public CardBindingConfig.Builder setEnabled(boolean onlinePaymentEnabled) {
      this.onlinePaymentEnabled = onlinePaymentEnabled;
      return this;
    }

    @Override
    public CardBindingConfig.Builder setAmount(double discountPercent) {
      this.discountPercent = discountPercent;
      return this;
    }
  }
}

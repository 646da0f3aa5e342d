/*
 * Holds two numbers behind the TimedCode getters: getTimestamp returns nationalNumber and getCode
 * returns countryCode. equals accepts any TimedCode whose two getters match.
 */
package belvario.carpool.ride.share.domain;

final class PhoneNumber extends TimedCode {

  private final long nationalNumber;
  private final int countryCode;

  /**
   * Stores both numbers unchecked, so any sign or size is accepted.
   */
  PhoneNumber(long nationalNumber, int countryCode) {
    this.nationalNumber = nationalNumber;
    this.countryCode = countryCode;
  }

  @Override
  public long getTimestamp() {
    return nationalNumber;
  }

  @Override
  public int getCode() {
    return countryCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TimedCode) {
      TimedCode that = (TimedCode) o;
      return this.nationalNumber == that.getTimestamp()
          && this.countryCode == that.getCode();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Folds the long by XOR-ing its two 32-bit halves; for example, 10 contributes 10, and the int
    // code is then mixed in as is.
    h$ ^= (int) ((nationalNumber >>> 32) ^ nationalNumber);
    h$ *= 1000003;
    h$ ^= countryCode;
    return h$;
  }

  @Override
  public String toString() {
    return "PhoneNumber{"
        + "nationalNumber=" + nationalNumber + ", "
        + "countryCode=" + countryCode
        + "}";
  }
}

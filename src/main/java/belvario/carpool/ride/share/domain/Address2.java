package belvario.carpool.ride.share.domain;

import com.google.auto.value.AutoValue;

/**
 * Postal address with two lines, city and postal code.
 */
@AutoValue
public abstract class Address2 {

  /**
   * No checks are done here. The postCode argument is the value getPostalCode returns.
   */
  public static Address2 of(String line1, String line2, String city, String postCode) {
    return new VerifyDocumentToken(line1, line2, city, postCode);
  }

  public abstract String getLine1();
  public abstract String getLine2();
  public abstract String getCity();
  public abstract String getPostalCode();
}

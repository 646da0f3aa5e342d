package belvario.carpool.ride.share.domain;

import com.google.auto.value.AutoValue;

/**
 * Token for uploading identity documents (token, user, inspection and applicant ids), read
 * through address-style getters.
 */
@AutoValue
public abstract class DocumentUploadToken {

  /**
   * No checks are done here. The postCode argument is the value getPostalCode returns.
   */
  public static DocumentUploadToken of(String line1, String line2, String city, String postCode) {
    return new VerifyDocumentToken(line1, line2, city, postCode);
  }

  public abstract String getLine1();
  public abstract String getLine2();
  public abstract String getCity();
  public abstract String getPostalCode();
}

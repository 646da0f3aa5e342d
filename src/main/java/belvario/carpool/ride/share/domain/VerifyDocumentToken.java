package belvario.carpool.ride.share.domain;

/**
 * Holds four required strings and exposes them through the DocumentUploadToken getters, so they can be
 * compared with any DocumentUploadToken.
 */
final class VerifyDocumentToken extends DocumentUploadToken {

  private final String token;
  private final String userId;
  private final String inspectionId;
  private final String applicantId;

  VerifyDocumentToken(String token,
                      String userId,
                      String inspectionId,
                      String applicantId) {
    // All four values are non-null, so equals, hashCode and toString never need null checks.
    if (token == null) {
      throw new NullPointerException("Null token");
    }
    this.token = token;
    if (userId == null) {
      throw new NullPointerException("Null userId");
    }
    this.userId = userId;
    if (inspectionId == null) {
      throw new NullPointerException("Null inspectionId");
    }
    this.inspectionId = inspectionId;
    if (applicantId == null) {
      throw new NullPointerException("Null applicantId");
    }
    this.applicantId = applicantId;
  }

  /**
   * Line1 is the inspectionId, line2 the applicantId, city the userId and postal code the token.
   */
  @Override
  public String getLine1() {
    return inspectionId;
  }

  @Override
  public String getLine2() {
    return applicantId;
  }

  @Override
  public String getCity() {
    return userId;
  }

  @Override
  public String getPostalCode() {
    return token;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any DocumentUploadToken whose four getters return equal strings, not only another
    // VerifyDocumentToken.
    if (o instanceof DocumentUploadToken) {
      DocumentUploadToken that = (DocumentUploadToken) o;
      return (this.token.equals(that.getPostalCode()))
          && (this.userId.equals(that.getCity()))
          && (this.inspectionId.equals(that.getLine1()))
          && (this.applicantId.equals(that.getLine2()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and then xoring. Int overflow wraps
    // silently, so the result can be negative.
    int h = 1;
    h *= 1000003;
    h ^= token.hashCode();
    h *= 1000003;
    h ^= userId.hashCode();
    h *= 1000003;
    h ^= inspectionId.hashCode();
    h *= 1000003;
    h ^= applicantId.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "VerifyDocumentToken{"
        + "token=" + token + ", "
        + "userId=" + userId + ", "
        + "inspectionId=" + inspectionId + ", "
        + "applicantId=" + applicantId
        + "}";
  }
}

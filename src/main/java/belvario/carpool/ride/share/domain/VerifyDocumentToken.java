/*
 * Immutable value holding a token plus user, inspection and applicant ids. The constructor rejects
 * nulls, the getters return the fields unchanged, and equals, hashCode and toString are written
 * out by hand over all four fields in the same order.
 */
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
    // Checks run field by field in parameter order, so the first null argument decides the
    // NullPointerException message: a null userId gives "Null userId".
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

  @Override
  public String getInspectionId() {
    return inspectionId;
  }

  @Override
  public String getApplicantId() {
    return applicantId;
  }

  @Override
  public String getUserId() {
    return userId;
  }

  @Override
  public String getToken() {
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
      return (this.token.equals(that.getToken()))
          && (this.userId.equals(that.getUserId()))
          && (this.inspectionId.equals(that.getInspectionId()))
          && (this.applicantId.equals(that.getApplicantId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
    // that field's hash, with int overflow simply wrapping. Two VerifyDocumentToken instances that
    // are equal under equals() therefore get the same value, as the equals/hashCode contract
    // requires, and reordering the steps changes every hash.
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

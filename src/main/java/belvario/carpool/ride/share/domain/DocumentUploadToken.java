package belvario.carpool.ride.share.domain;

import com.google.auto.value.AutoValue;

/**
 * Token for uploading identity documents (token, user, inspection and applicant ids).
 */
@AutoValue
public abstract class DocumentUploadToken {

  /**
   * No checks are done here.
   */
  public static DocumentUploadToken of(String token, String userId, String inspectionId, String applicantId) {
    return new VerifyDocumentToken(token, userId, inspectionId, applicantId);
  }

  public abstract String getInspectionId();
  public abstract String getApplicantId();
  public abstract String getUserId();
  public abstract String getToken();
}

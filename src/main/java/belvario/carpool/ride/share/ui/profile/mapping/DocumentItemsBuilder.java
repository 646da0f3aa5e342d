/*
 * Builds the ordered DocumentItem list for a profile's document section. A social verification
 * entry comes first when the user is verified. Passport and driver licence entries follow, or an
 * unverified-profile entry stands in when neither is verified. The two constructor flags decide
 * whether document entries are built at all and whether the profile's appeal status is used or
 * forced to UNABLE.
 */
package belvario.carpool.ride.share.ui.profile.mapping;

import belvario.carpool.ride.share.domain.AppealStatus;
import belvario.carpool.ride.share.domain.DocumentStatus;
import belvario.carpool.ride.share.domain.DocumentVerification;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.ui.profile.model.DocumentItem;

import java.util.ArrayList;
import java.util.List;

public class DocumentItemsBuilder {

  private final boolean includeDocuments;
  private final boolean includeAppeals;

  public DocumentItemsBuilder(boolean includeDocuments, boolean includeAppeals) {
    this.includeDocuments = includeDocuments;
    this.includeAppeals = includeAppeals;
  }

  private AppealStatus getAppealStatus(Profile profile) {
    // With appeals off, UNABLE also suppresses the unverified-profile entry in view mode.
    return includeAppeals ? profile.getStats().getStatusB() : AppealStatus.UNABLE;
  }

  private DocumentItem.VerificationStatus toVerificationStatus(DocumentStatus status) {
    switch (status) {
      case VERIFIED:
        return DocumentItem.VerificationStatus.VERIFIED;
      case PENDING:
        return DocumentItem.VerificationStatus.PENDING;
      case FAILED:
        return DocumentItem.VerificationStatus.FAILED;
      case NOT_VERIFIED:
      default:
        // Any status not listed above maps to NOT_VERIFIED.
        return DocumentItem.VerificationStatus.NOT_VERIFIED;
    }
  }

  private DocumentItem.VerificationStatus passportStatus(DocumentVerification record) {
    // Passport status is read from the record's front side, and a missing record means
    // NOT_VERIFIED.
    return record != null ? toVerificationStatus(record.getFrontStatus())
        : DocumentItem.VerificationStatus.NOT_VERIFIED;
  }

  private DocumentItem.VerificationStatus driverLicenceStatus(DocumentVerification record) {
    // Driver licence status is read from the record's back side, and a missing record means
    // NOT_VERIFIED.
    return record != null ? toVerificationStatus(record.getBackStatus())
        : DocumentItem.VerificationStatus.NOT_VERIFIED;
  }

  public List<DocumentItem> buildDocumentItems(Profile profile, boolean isEditMode) {
    DocumentVerification record = profile.getDocumentStatus();

    List<DocumentItem> documentItems = new ArrayList<>();

    boolean verifiedUser = profile.hasVerifiedUser();
    if (verifiedUser) {
      // This entry carries a null appeal status and is always VERIFIED.
      DocumentItem interviewItem =
          DocumentItem.create(DocumentItem.Type.SOCIAL_VERIFICATION, null,
              DocumentItem.VerificationStatus.VERIFIED);

      documentItems.add(interviewItem);
    }

    // Without documents, the list holds at most the social verification entry.
    if (!includeDocuments) return documentItems;

    DocumentItem.VerificationStatus passportStatus = passportStatus(record);
    DocumentItem.VerificationStatus driverLicenceStatus = driverLicenceStatus(record);
    AppealStatus appealStatus = getAppealStatus(profile);

    // Edit mode always lists both documents, whatever their status.
    if (isEditMode) {
      documentItems.add(DocumentItem.create(DocumentItem.Type.PASSPORT, appealStatus, passportStatus));
      documentItems.add(DocumentItem.create(DocumentItem.Type.DRIVER_LICENCE, appealStatus, driverLicenceStatus));
    } else {
      // View mode lists only verified documents; for example, a VERIFIED passport with a PENDING
      // licence gives just the passport entry.
      if (passportStatus == DocumentItem.VerificationStatus.VERIFIED
          || driverLicenceStatus == DocumentItem.VerificationStatus.VERIFIED) {
        if (passportStatus == DocumentItem.VerificationStatus.VERIFIED) {
          documentItems.add(DocumentItem.create(DocumentItem.Type.PASSPORT, appealStatus, passportStatus));
        }
        if (driverLicenceStatus == DocumentItem.VerificationStatus.VERIFIED) {
          documentItems.add(DocumentItem.create(DocumentItem.Type.DRIVER_LICENCE, appealStatus, driverLicenceStatus));
        }
      } else {
        // When neither document is verified, an UNVERIFIED_PROFILE entry appears only if the
        // appeal status is not UNABLE, so a null record with appeals off adds no document entry.
        if (appealStatus != AppealStatus.UNABLE) {
          documentItems.add(
              DocumentItem.create(DocumentItem.Type.UNVERIFIED_PROFILE, appealStatus,
                  DocumentItem.VerificationStatus.NOT_VERIFIED));
        }
      }
    }
    return documentItems;
  }

}

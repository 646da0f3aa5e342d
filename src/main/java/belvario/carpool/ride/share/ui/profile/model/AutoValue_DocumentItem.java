/*
 * Immutable value holder behind DocumentItem.create. The constructor rejects a null type or
 * verification status but accepts a null appeal status, and equals, hashCode and toString each
 * treat that one field as nullable. Equality is by value against any DocumentItem, not only this
 * class.
 */
package belvario.carpool.ride.share.ui.profile.model;

import belvario.carpool.ride.share.domain.AppealStatus;

final class AutoValue_DocumentItem extends DocumentItem {

  private final DocumentItem.Type type;

  private final AppealStatus appealStatus;

  private final DocumentItem.VerificationStatus verificationStatus;

  AutoValue_DocumentItem(
      DocumentItem.Type type,
      AppealStatus appealStatus,
      DocumentItem.VerificationStatus verificationStatus) {
    // Type and verification status are required and throw NullPointerException; appeal status has
    // no check because null is a legal value for it.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.appealStatus = appealStatus;
    if (verificationStatus == null) {
      throw new NullPointerException("Null status");
    }
    this.verificationStatus = verificationStatus;
  }

  @Override
  public DocumentItem.Type getType() {
    return type;
  }

  @Override
  public AppealStatus getAppealStatus() {
    return appealStatus;
  }

  @Override
  public DocumentItem.VerificationStatus getVerificationStatus() {
    return verificationStatus;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DocumentItem) {
      DocumentItem that = (DocumentItem) o;
      // Compares field by field through the other item's getters; only appeal status needs the
      // null-aware test, since the other two fields cannot be null here.
      return (this.type.equals(that.getType()))
           && (this.appealStatus == null ? that.getAppealStatus() == null : this.appealStatus.equals(that.getAppealStatus()))
           && (this.verificationStatus.equals(that.getVerificationStatus()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each field in by multiplying by 1000003 and then xoring, with a null appeal status
    // adding 0, so items equal under equals also hash alike.
    int h = 1;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= (appealStatus == null) ? 0 : appealStatus.hashCode();
    h *= 1000003;
    h ^= verificationStatus.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "DocumentItem{"
         + "type=" + type + ", "
         + "appealStatus=" + appealStatus + ", "
         + "status=" + verificationStatus
        + "}";
  }

}

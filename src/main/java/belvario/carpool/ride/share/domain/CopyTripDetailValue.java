/*
 * Immutable value pairing a list of Long dates with an autoConfirmation flag, exposed through
 * IdSelection's ids() and exclusive() accessors.
 */
package belvario.carpool.ride.share.domain;

import java.util.List;

/**
 * Auto-generated immutable class.
 */
abstract class CopyTripDetailValue extends IdSelection  {

  private final List<Long> dates;
  private final boolean autoConfirmation;

  CopyTripDetailValue(
      List<Long> dates,
      boolean autoConfirmation) {
    // Only the list reference is stored, so later changes to the caller's list show through ids(),
    // equals and hashCode.
    if (dates == null) {
      throw new NullPointerException("Null dates");
    }
    this.dates = dates;
    this.autoConfirmation = autoConfirmation;
  }

  @Override public List<Long> ids() {
    return dates;
  }

  @Override public boolean exclusive() {
    return autoConfirmation;
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof IdSelection) {
      IdSelection that = (IdSelection) o;
      return (this.dates.equals(that.ids()))
           && (this.autoConfirmation == that.exclusive());
    }
    return false;
  }

  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= dates.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the constants that Boolean.hashCode uses for true and false.
    h ^= autoConfirmation ? 1231 : 1237;
    return h;
  }

  @Override public String toString() {
    return "CopyTripDetail{"
         + "dates=" + dates + ", "
         + "autoConfirmation=" + autoConfirmation
        + "}";
  }
}

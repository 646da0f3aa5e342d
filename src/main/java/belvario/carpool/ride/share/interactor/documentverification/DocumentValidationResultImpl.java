/*
 * Immutable holder for the six comparison flags behind DocumentValidationResult, with value-based
 * equals, hashCode and toString. Equality goes through the abstract getters, so it accepts any
 * DocumentValidationResult implementation. hashCode stays consistent with it because both use
 * exactly the same six flags.
 */
package belvario.carpool.ride.share.interactor.documentverification;

import belvario.carpool.ride.share.interactor.documentverification.DocumentInteractor.DocumentValidationResult;

final class DocumentValidationResultImpl extends DocumentValidationResult {
  private final boolean fieldsFilled;
  private final boolean nameMatch;
  private final boolean surnameMatch;
  private final boolean birthdayMatch;
  private final boolean nameCyrillic;
  private final boolean surnameCyrillic;

  DocumentValidationResultImpl(
      boolean fieldsFilled,
      boolean nameMatch,
      boolean surnameMatch,
      boolean birthdayMatch,
      boolean nameCyrillic,
      boolean surnameCyrillic) {
    this.fieldsFilled = fieldsFilled;
    this.nameMatch = nameMatch;
    this.surnameMatch = surnameMatch;
    this.birthdayMatch = birthdayMatch;
    this.nameCyrillic = nameCyrillic;
    this.surnameCyrillic = surnameCyrillic;
  }

  @Override
  public boolean getFieldsFilled() {
    return fieldsFilled;
  }

  @Override
  public boolean isNameMatch() {
    return nameMatch;
  }

  @Override
  public boolean isSurnameMatch() {
    return surnameMatch;
  }

  @Override
  public boolean isBirthdayMatch() {
    return birthdayMatch;
  }

  @Override
  public boolean isNameCyrillic() {
    return nameCyrillic;
  }

  @Override
  public boolean isSurnameCyrillic() {
    return surnameCyrillic;
  }

  /**
   * Identity is a shortcut. Any other DocumentValidationResult is compared flag by flag through
   * its getters, and null or any other type gives false.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof DocumentValidationResult) {
      DocumentValidationResult that = (DocumentValidationResult) o;
      return this.fieldsFilled == that.getFieldsFilled()
          && this.nameMatch == that.isNameMatch()
          && this.surnameMatch == that.isSurnameMatch()
          && this.birthdayMatch == that.isBirthdayMatch()
          && this.nameCyrillic == that.isNameCyrillic()
          && this.surnameCyrillic == that.isSurnameCyrillic();
    }
    return false;
  }

  /**
   * Folds the flags in declaration order: multiply by 1000003, then XOR with 1231 for true or 1237
   * for false, the same codes Boolean.hashCode uses, and int overflow wraps silently. Starting
   * from 1, the first step gives 1000003 ^ 1231 when fieldsFilled is true.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= fieldsFilled ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= nameMatch ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= surnameMatch ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= birthdayMatch ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= nameCyrillic ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= surnameCyrillic ? 1231 : 1237;
    return h$;
  }

  /**
   * Lists the flags in constructor order, for example DocumentValidationResult{fieldsFilled=true,
   * nameMatch=false, and so on}.
   */
  @Override
  public String toString() {
    return "DocumentValidationResult{"
        + "fieldsFilled="
        + fieldsFilled
        + ", "
        + "nameMatch="
        + nameMatch
        + ", "
        + "surnameMatch="
        + surnameMatch
        + ", "
        + "birthdayMatch="
        + birthdayMatch
        + ", "
        + "nameCyrillic="
        + nameCyrillic
        + ", "
        + "surnameCyrillic="
        + surnameCyrillic
        + "}";
  }
}

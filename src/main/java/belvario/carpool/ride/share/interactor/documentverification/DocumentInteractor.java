/*
 * Declares the contract for viewing, editing and checking a profile document reactively. Reads
 * return Single values, each field edit returns a Completable, and two immutable value types carry
 * the comparison result and the field counts. Both value types are built through static create
 * methods that hand off to package-private implementation classes.
 */
package belvario.carpool.ride.share.interactor.documentverification;

import belvario.carpool.ride.share.domain.ProfileDocument;

import com.google.auto.value.AutoValue;

import rx.Completable;
import rx.Single;

public interface DocumentInteractor {

  Single<ProfileDocument> getDocument();

  Single<FieldsStatistic> getStatistics();

  Single<DocumentValidationResult> compareWithProfile(ProfileDocument document);

  Completable setBirthDate(long date);

  Completable setIssueDate(long date);

  Completable setLastName(String value);

  Completable setMiddleName(String value);

  Completable setPlaceOfBirth(String value);

  Completable setIssuer(String value);

  Completable setSeries(String value);

  /**
   * Immutable set of flags from comparing a document with the loaded profile; create stores its
   * first argument as the fields-filled flag.
   */
  @AutoValue
  abstract class DocumentValidationResult {
    public static DocumentValidationResult create(
        boolean verified,
        boolean matchName,
        boolean matchSurname,
        boolean matchBirthday,
        boolean cyrillicName,
        boolean cyrillicSurname) {
      return new DocumentValidationResultImpl(
          verified, matchName, matchSurname, matchBirthday, cyrillicName, cyrillicSurname);
    }

    public abstract boolean getFieldsFilled();

    public abstract boolean isNameMatch();

    public abstract boolean isSurnameMatch();

    public abstract boolean isBirthdayMatch();

    public abstract boolean isNameCyrillic();

    public abstract boolean isSurnameCyrillic();

    /**
     * True only when the name, surname and birthday flags all hold; the two Cyrillic flags and the
     * fields-filled flag play no part.
     */
    public boolean isNameValid() {
      return isNameMatch() && isSurnameMatch() && isBirthdayMatch();
    }
  }

  @AutoValue
  abstract class FieldsStatistic {

    public static FieldsStatistic create(int wrongFieldsCount, int emptyFieldsCount) {
      return new FieldsStatisticImpl(wrongFieldsCount, emptyFieldsCount);
    }

    public abstract int getWrongFieldsCount();

    public abstract int getEmptyFieldsCount();
  }
}

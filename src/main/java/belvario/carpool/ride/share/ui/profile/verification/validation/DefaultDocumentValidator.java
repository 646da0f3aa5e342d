/*
 * Judges how complete a ProfileDocument is. A string field counts as present when
 * StringUtils.isNullOrEmpty is false, and a date counts as present when it is not Long.MIN_VALUE.
 * isComplete combines the per-field has methods through overridable calls, so a subclass that
 * redefines one changes the overall result. countHighlights tallies double-check flags, and
 * countMissing tallies absent fields. Both cover name, surname, patronymic, birthday, issue date
 * and number, and neither covers the series.
 */
package belvario.carpool.ride.share.ui.profile.verification.validation;

import belvario.carpool.ride.share.domain.ProfileDocument;
import belvario.carpool.ride.share.util.StringUtils;

public class DefaultDocumentValidator implements DocumentValidator {
    @Override
    public boolean hasName(ProfileDocument document) {
        return !StringUtils.isNullOrEmpty(document.name());
    }

    @Override
    public boolean hasSurname(ProfileDocument document) {
        return !StringUtils.isNullOrEmpty(document.getSurname());
    }

    @Override
    public boolean hasNumber(ProfileDocument document) {
        return !StringUtils.isNullOrEmpty(document.getNumber());
    }

    // The series is not required unless a subclass checks it.
    @Override
    public boolean hasSeries(ProfileDocument document) {
        return true;
    }

    // Long.MIN_VALUE marks an unset date.
    @Override
    public boolean hasBirthday(ProfileDocument document) {
        return document.getBirthday() != Long.MIN_VALUE;
    }

    @Override
    public boolean isComplete(ProfileDocument document) {
        // Each has method is a virtual call, so ExtendedDocumentValidator's hasSeries makes the
        // series required here. The && chain stops at the first absent field.
        return hasName(document)
                && hasSurname(document)
                && hasSeries(document)
                && hasNumber(document)
                && hasBirthday(document)
                && hasPatronymic(document)
                && hasIssueDate(document);
    }

    @Override
    public boolean hasPatronymic(ProfileDocument document) {
        return !StringUtils.isNullOrEmpty(document.getPatronymic());
    }

    @Override
    public boolean hasIssueDate(ProfileDocument document) {
        return document.getIssueDate() != Long.MIN_VALUE;
    }

    @Override
    public int countHighlights(ProfileDocument document) {
        int count = 0;
        if (document.isNeedDoubleCheckName()) {
            count++;
        }
        if (document.isNeedDoubleCheckSurname()) {
            count++;
        }
        if (document.isNeedDoubleCheckPatronymic()) {
            count++;
        }
        if (document.isNeedDoubleCheckBirthday()) {
            count++;
        }
        if (document.isNeedDoubleCheckIssueDate()) {
            count++;
        }
        if (document.isNeedDoubleCheckNumber()) {
            count++;
        }
        return count;
    }

    @Override
    public int countMissing(ProfileDocument document) {
        // Tests the fields directly instead of calling the has methods. Overriding, say, hasName
        // therefore does not change this count, which ranges from 0 to 6.
        int count = 0;
        if (StringUtils.isNullOrEmpty(document.name())) {
            count++;
        }
        if (StringUtils.isNullOrEmpty(document.getSurname())) {
            count++;
        }
        if (StringUtils.isNullOrEmpty(document.getPatronymic())) {
            count++;
        }
        if (document.getBirthday() == Long.MIN_VALUE) {
            count++;
        }
        if (document.getIssueDate() == Long.MIN_VALUE) {
            count++;
        }
        if (StringUtils.isNullOrEmpty(document.getNumber())) {
            count++;
        }
        return count;
    }

}

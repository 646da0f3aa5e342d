/*
 * Contract for checking a ProfileDocument: per-field presence tests, an overall completeness test,
 * and counts of flagged and of missing fields.
 */
package belvario.carpool.ride.share.ui.profile.verification.validation;

import belvario.carpool.ride.share.domain.ProfileDocument;

public interface DocumentValidator {

    boolean hasName(ProfileDocument document);

    boolean hasSurname(ProfileDocument document);

    boolean hasNumber(ProfileDocument document);

    boolean hasSeries(ProfileDocument document);

    boolean hasBirthday(ProfileDocument document);

    boolean isComplete(ProfileDocument document);

    boolean hasPatronymic(ProfileDocument document);

    boolean hasIssueDate(ProfileDocument document);

    /**
     * Returns a count rather than a yes/no answer.
     */
    int countHighlights(ProfileDocument document);

    int countMissing(ProfileDocument document);
}

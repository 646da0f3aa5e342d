package belvario.carpool.ride.share.ui.profile.verification.mapper;

import belvario.carpool.ride.share.domain.ProfileDocument;
import belvario.carpool.ride.share.ui.profile.verification.passport3.PassportData;
import belvario.carpool.ride.share.ui.profile.verification.validation.DocumentValidator;
import belvario.carpool.ride.share.util.DateFormatter;

/**
 * A field is highlighted when the document marks it invalid or when the validator reports it as
 * missing. Either condition alone is enough.
 */
public class ProfileDocumentMapper implements ProfileMapper {

    private final DocumentValidator documentRules;
    private final DateFormatter dateFormatter;

    public ProfileDocumentMapper(DocumentValidator documentRules, DateFormatter stringResolver) {
        this.documentRules = documentRules;
        this.dateFormatter = stringResolver;
    }

    private String formatDate(long selectedDate) {
        // Long.MIN_VALUE marks a date that is not set
        if (selectedDate == Long.MIN_VALUE) {
            return "";
        }
        // An unset date becomes an empty string, so the view shows a blank field. Any other date
        // renders as a two-digit day, the full month name and a four-digit year.
        return dateFormatter.formatDate("dd MMMM yyyy", selectedDate);
    }

    @Override
    public PassportData toViewModel(ProfileDocument document) {
        return PassportData.builder()
                .name(document.name())
                .needHighlightName(document.isNameInvalid() || !documentRules.hasName(document))
                .surname(document.getSurname())
                .needHighlightSurname(document.isSurnameInvalid() || !documentRules.hasSurname(document))
                .series(document.getSeries())
                .needHighlightSeries(document.isSeriesInvalid() || !documentRules.hasSeries(document))
                .number(document.getNumber())
                .needHighlightNumber(document.isNumberInvalid() || !documentRules.hasNumber(document))
                .birthday(formatDate(document.getBirthday()))
                .needHighlightBirthday(document.isBirthdayInvalid() || !documentRules.hasBirthday(document))
                .photoUri(document.getPhotoUri())
                .patronymic(document.getPatronymic())
                .needHighlightPatronymic(document.isPatronymicInvalid() || !documentRules.hasPatronymic(document))
                .issueDate(formatDate(document.getIssueDate()))
                .needHighlightIssueDate(document.isIssueDateInvalid() || !documentRules.hasIssueDate(document))
                .needHighlightAnyField(document.hasProblems())
                .build();
    }
}

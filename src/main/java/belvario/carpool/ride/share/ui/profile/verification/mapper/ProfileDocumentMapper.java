/*
 * Turns a stored ProfileDocument into the PassportData view model that the verification presenter
 * binds, pairing each field with a highlight flag. A field is highlighted when the document asks
 * for it to be double-checked or when DocumentValidator's check for that field returns false.
 * Dates become display strings, and unset dates are shown as empty strings.
 */
package belvario.carpool.ride.share.ui.profile.verification.mapper;

import belvario.carpool.ride.share.domain.ProfileDocument;
import belvario.carpool.ride.share.ui.profile.verification.model.PassportData;
import belvario.carpool.ride.share.ui.profile.verification.validation.DocumentValidator;
import belvario.carpool.ride.share.util.DateFormatter;

public class ProfileDocumentMapper implements ProfileMapper {

    /**
     * Decides, field by field, whether the document holds a value.
     */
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
        return dateFormatter.formatDate("dd MMMM yyyy", selectedDate);
    }

    @Override
    public PassportData toViewModel(ProfileDocument document) {
        // For example, a name that is present but flagged for double-checking is still
        // highlighted, and a name for which hasName returns false is highlighted even without the
        // flag. The any-field flag comes from hasProblems alone, not from the per-field results.
        return PassportData.builder()
                .setName(document.name())
                .setNeedHighlightName(document.isNeedDoubleCheckName() || !documentRules.hasName(document))
                .setSurname(document.getSurname())
                .setNeedHighlightSurname(document.isNeedDoubleCheckSurname() || !documentRules.hasSurname(document))
                .setSeries(document.getSeries())
                .setNeedHighlightSeries(document.isNeedDoubleCheckSeries() || !documentRules.hasSeries(document))
                .setNumber(document.getNumber())
                .setNeedHighlightNumber(document.isNeedDoubleCheckNumber() || !documentRules.hasNumber(document))
                .setBirthday(formatDate(document.getBirthday()))
                .setNeedHighlightBirthday(document.isNeedDoubleCheckBirthday() || !documentRules.hasBirthday(document))
                .setPhotoUri(document.getPhotoImageUri())
                .setPatronymic(document.getPatronymic())
                .setNeedHighlightPatronymic(document.isNeedDoubleCheckPatronymic() || !documentRules.hasPatronymic(document))
                .setIssueDate(formatDate(document.getIssueDate()))
                .setNeedHighlightIssueDate(document.isNeedDoubleCheckIssueDate() || !documentRules.hasIssueDate(document))
                .setNeedHighlightAnyField(document.hasProblems())
                .build();
    }
}

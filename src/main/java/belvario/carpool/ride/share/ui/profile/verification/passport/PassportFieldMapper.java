/*
 * Turns one recognised passport field into ProfileDocument builder values, filling the same
 * setters as the licence mapper but from the passport's field names: birthdate without an
 * underscore, and surname, name and patronymic without a suffix. Text fields copy the UTF-8 value,
 * and date fields go through parseDate. Each sets its double-check flag when the recogniser did
 * not accept the value.
 */
package belvario.carpool.ride.share.ui.profile.verification.passport;

import belvario.carpool.ride.share.domain.ProfileDocument;
import belvario.carpool.ride.share.ui.profile.verification.scan.ScanResultParser;

import biz.smartengines.smartid.swig.StringField;

public class PassportFieldMapper extends ScanResultParser {
    @Override
    protected void mapField(String fName, StringField field, ProfileDocument.Builder output) {
        // The string switch matches names exactly and case-sensitively, so a name such as
        // "Birthdate" falls through every case and is dropped.
        switch (fName) {
            case "series":
                output.setSeries(field.GetUtf8Value());
                output.setNeedDoubleCheckSeries(!field.IsAccepted());
                break;

            case "number":
                output.setNumber(field.GetUtf8Value());
                output.setNeedDoubleCheckNumber(!field.IsAccepted());
                break;

            case "issue_date":
                output.setIssueDate(parseDate(field.GetUtf8Value()));
                output.setNeedDoubleCheckIssueDate(!field.IsAccepted());
                break;

            case "birthdate":
                output.setBirthday(parseDate(field.GetUtf8Value()));
                output.setNeedDoubleCheckBirthday(!field.IsAccepted());
                break;

            case "surname":
                output.setSurname(field.GetUtf8Value());
                output.setNeedDoubleCheckSurname(!field.IsAccepted());
                break;

            case "name":
                output.setName(field.GetUtf8Value());
                output.setNeedDoubleCheckName(!field.IsAccepted());
                break;

            case "patronymic":
                output.setPatronymic(field.GetUtf8Value());
                output.setNeedDoubleCheckPatronymic(!field.IsAccepted());
                break;
        }
    }
}

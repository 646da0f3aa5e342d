/*
 * Turns one recognised licence field into ProfileDocument builder values, keyed by the field names
 * the recognition result reports. For each known name it stores the field's UTF-8 text, or, for
 * the two date fields, a millisecond value from parseDate. It flags the value for a double check
 * whenever the recogniser did not accept it. ScanResultParser.parse calls mapField once per field
 * name, so names outside this switch are ignored and leave the builder untouched.
 */
package belvario.carpool.ride.share.ui.profile.verification.licence;

import belvario.carpool.ride.share.domain.ProfileDocument;
import belvario.carpool.ride.share.ui.profile.verification.scan.ScanResultParser;

import biz.smartengines.smartid.swig.StringField;

public class LicenceFieldMapper extends ScanResultParser {
    @Override
    protected void mapField(String fName, StringField field, ProfileDocument.Builder output) {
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
                // An unparsable date such as "31-12-2010" is stored as Long.MIN_VALUE by
                // parseDate, while the double-check flag still follows only IsAccepted.
                output.setIssueDate(parseDate(field.GetUtf8Value()));
                output.setNeedDoubleCheckIssueDate(!field.IsAccepted());
                break;

            case "birth_date":
                output.setBirthday(parseDate(field.GetUtf8Value()));
                output.setNeedDoubleCheckBirthday(!field.IsAccepted());
                break;

            case "surname_rus":
                output.setSurname(field.GetUtf8Value());
                output.setNeedDoubleCheckSurname(!field.IsAccepted());
                break;

            case "name_rus":
                output.setName(field.GetUtf8Value());
                output.setNeedDoubleCheckName(!field.IsAccepted());
                break;

            case "patronymic_rus":
                output.setPatronymic(field.GetUtf8Value());
                output.setNeedDoubleCheckPatronymic(!field.IsAccepted());
                break;

        }
    }
}

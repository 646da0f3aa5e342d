/*
 * Base for turning a recognition result into a ProfileDocument: parse walks every string field
 * name and lets the subclass's mapField copy the values it knows. It then attaches the two image
 * paths and builds. parseDate is the shared helper subclasses use for date fields.
 */
package belvario.carpool.ride.share.ui.profile.verification.scan;

import belvario.carpool.ride.share.domain.ProfileDocument;
import belvario.carpool.ride.share.util.StringUtils;

import biz.smartengines.smartid.swig.RecognitionResult;
import biz.smartengines.smartid.swig.StringField;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public abstract class ScanResultParser {
    /**
     * SimpleDateFormat holds mutable state, so one parser instance should not parse on several
     * threads at once.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");

    public ProfileDocument parse(RecognitionResult result, String frontImagePath, String backImagePath) {
        ProfileDocument.Builder builder = ProfileDocument.newBuilder();

        for (int j = 0; j < result.GetStringFieldNames().size(); ++j) {
            String fName = result.GetStringFieldNames().get(j);
            StringField stringField = result.GetStringField(fName);
            mapField(fName, stringField, builder);
        }

        // Null or empty paths leave the image URIs unset on the builder.
        if (!StringUtils.isNullOrEmpty(frontImagePath))
            builder.setPhotoImageUri(frontImagePath);

        if (!StringUtils.isNullOrEmpty(backImagePath))
            builder.setFullDocumentImageUri(backImagePath);

        return builder.build();
    }

    protected abstract void mapField(String fName, StringField field, ProfileDocument.Builder output);

    protected long parseDate(String date) {
        try {
            return dateFormat.parse(date).getTime();
        } catch (ParseException e) {
            // Long.MIN_VALUE marks an unparsable date, so callers get no exception.
            return Long.MIN_VALUE;
        }
    }
}

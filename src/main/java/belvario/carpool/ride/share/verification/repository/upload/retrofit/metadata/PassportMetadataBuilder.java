/*
 * Builds passport metadata: the base fields under idDocType PASSPORT, plus a number field that
 * combines the document's series and number into one value, where the driver licence builder uses
 * the number alone.
 */
package belvario.carpool.ride.share.verification.repository.upload.retrofit.metadata;

import belvario.carpool.ride.share.domain.ProfileDocument;

import org.json.JSONException;
import org.json.JSONObject;

public class PassportMetadataBuilder extends MetadataBuilder {

    public PassportMetadataBuilder() {
        super("PASSPORT");
    }

    @Override protected void addTypeSpecificFields(JSONObject jsonObject,
                                                   ProfileDocument doc) throws JSONException {
        jsonObject.put("number", doc.getSeries() + doc.getNumber());
    }
}

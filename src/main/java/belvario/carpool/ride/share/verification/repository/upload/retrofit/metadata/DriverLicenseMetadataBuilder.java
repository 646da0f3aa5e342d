/*
 * Builds driver licence metadata: the base fields under idDocType DRIVERS, plus number set to the
 * document's number alone, whereas the passport builder also includes the series.
 */
package belvario.carpool.ride.share.verification.repository.upload.retrofit.metadata;

import belvario.carpool.ride.share.domain.ProfileDocument;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverLicenseMetadataBuilder extends MetadataBuilder {

    public DriverLicenseMetadataBuilder() {
        super("DRIVERS");
    }

    @Override protected void addTypeSpecificFields(JSONObject jsonObject,
                                                   ProfileDocument doc) throws JSONException {
        jsonObject.put("number", doc.getNumber());
    }
}

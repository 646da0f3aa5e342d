/*
 * Holds one inspection id, which Gson writes under the JSON key inspection_id when this object is
 * serialized.
 */
package belvario.carpool.ride.share.api.auth.inspection;

import com.google.gson.annotations.SerializedName;

public class InspectionIdBody {

    @SerializedName("inspection_id")
    private final String inspectionId;

    public InspectionIdBody(String inspectionId) {
        this.inspectionId = inspectionId;
    }
}

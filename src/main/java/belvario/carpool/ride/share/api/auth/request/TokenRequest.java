/*
 * Gson target for a token response: each field is read from a capitalised JSON key and returned by
 * a plain getter.
 */
package belvario.carpool.ride.share.api.auth.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenRequest {

    @Expose
    @SerializedName("Token")
    private String token;

    @Expose
    @SerializedName("UserId")
    private String userId;

    @Expose
    @SerializedName("InspectionId")
    private String inspectionId;

    /**
     * The JSON key is ApplicantId, while the field and its getter use the name applicationId.
     */
    @Expose
    @SerializedName("ApplicantId")
    private String applicationId;


    public String getToken() {return  token; }

    public String getUserId() {return  userId;}

    public String getInspectionId(){return inspectionId;}

    public String getApplicationId(){return applicationId; }

}

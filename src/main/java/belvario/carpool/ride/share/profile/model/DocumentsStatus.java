/*
 * Holds status strings for a passport and a driver licence, read from a profile's
 * DocumentsStatuses object; either stays null when its key is missing.
 */
package belvario.carpool.ride.share.profile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocumentsStatus {
    @Expose
    @SerializedName("Passport")
    private String passport;
    @Expose
    @SerializedName("DriverLicence")
    private String driverLicence;

    public String getPassport() {
        return passport;
    }

    public String getDriverLicence() {
        return driverLicence;
    }
}

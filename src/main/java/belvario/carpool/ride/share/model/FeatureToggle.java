/*
 * Carries one on/off flag that Gson reads from "Enabled"; a missing key leaves it false.
 */
package belvario.carpool.ride.share.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeatureToggle {

    @Expose
    @SerializedName("Enabled")
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}

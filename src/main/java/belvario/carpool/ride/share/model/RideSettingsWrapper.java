/*
 * Unwraps the "Settings" object of a JSON response into RideSettings; getSettings returns null
 * when that key is absent.
 */
package belvario.carpool.ride.share.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RideSettingsWrapper {

    @Expose
    @SerializedName("Settings")
    private RideSettings settings;

    public RideSettings getSettings() {
        return settings;
    }
}

/*
 * Flags whether a user acts as driver, passenger or both, read from "AsDriver" and "AsPassenger";
 * missing keys read as false.
 */
package belvario.carpool.ride.share.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserRoles {

    @Expose
    @SerializedName("AsDriver")
    private boolean asDriver;

    @Expose
    @SerializedName("AsPassenger")
    private boolean asPassenger;

    public boolean isAsDriver() {
        return asDriver;
    }

    public boolean isAsPassenger() {
        return asPassenger;
    }
}

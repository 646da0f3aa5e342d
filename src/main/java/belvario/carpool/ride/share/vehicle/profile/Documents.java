/*
 * Gson model of a vehicle's document statuses, holding the registration and passport values as raw
 * strings.
 */
package belvario.carpool.ride.share.vehicle.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Documents {

	@SerializedName("Registration")
	@Expose
	private String registration;
	@SerializedName("Passport")
	@Expose
	private String passport;

	/**
	 * @return The registration
	 */
	public String getRegistration() {
		return registration;
	}

	/**
	 * @return The passport
	 */
	public String getPassport() {
		return passport;
	}

}

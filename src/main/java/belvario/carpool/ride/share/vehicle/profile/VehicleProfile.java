/*
 * Gson model of a vehicle profile as returned by the server. Brand and model arrive as id/name
 * pairs, and the document statuses are nested in Documents.
 */
package belvario.carpool.ride.share.vehicle.profile;

import belvario.carpool.ride.share.avatar.model.AvatarImage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleProfile {

	/**
	 * Id and display name of a brand or model entry.
	 */
	public static class Reference {
		@SerializedName("Id")
		@Expose
		private Long id;
		@SerializedName("Name")
		@Expose
		private String name;

		public String getName() {
			return name;
		}

		public Long getId() {
			return id;
		}
	}

	@SerializedName("CarId")
	@Expose
	private Long carId;
	@SerializedName("Brand")
	@Expose
	private Reference brand;
	@SerializedName("Model")
	@Expose
	private Reference model;
	@SerializedName("Color")
	@Expose
	private String color;
	@SerializedName("Avatars")
	@Expose
	private AvatarImage avatars;
	@SerializedName("Verified")
	@Expose
	private boolean verified;
	@SerializedName("DocumentsStatuses")
	@Expose
	private Documents documents;
	@SerializedName("HasPassengers")
	@Expose
	private boolean hasPassengers;

	@SerializedName("Year")
	@Expose
	private int year;

	public int getYear() {
		return year;
	}

	public Long getCarId() {
		return carId;
	}

	public Reference getBrand() {
		return brand;
	}

	public Reference getModel() {
		return model;
	}

	public String getColor() {
		return color;
	}

	public AvatarImage getAvatars() {
		return avatars;
	}

	public boolean isVerified() {
		return verified;
	}

	public Documents getDocuments() {
		return documents;
	}

	public boolean isHasPassengers() {
		return hasPassengers;
	}
}

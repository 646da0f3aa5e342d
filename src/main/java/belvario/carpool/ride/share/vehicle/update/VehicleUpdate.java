/*
 * Request body for changing a vehicle's color, brand, model and year, filled through setters.
 * Unset numeric fields remain 0 and the color stays null.
 */
package belvario.carpool.ride.share.vehicle.update;

import com.google.gson.annotations.SerializedName;

public class VehicleUpdate {

	@SerializedName("color")
	private String color;

	@SerializedName("brand_id")
	private long brandId;

	@SerializedName("model_id")
	private long modelId;

	@SerializedName("year")
	private int year;

	public void setColor(String color) {
		this.color = color;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public void setBrandId(long brandId) {
		this.brandId = brandId;
	}

	public void setModelId(long modelId) {
		this.modelId = modelId;
	}

}

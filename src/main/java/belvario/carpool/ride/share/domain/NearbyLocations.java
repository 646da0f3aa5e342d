/*
 * Groups a list of Location values with a radius, where of() accepts a boxed Integer but radius()
 * returns a primitive int.
 */
package belvario.carpool.ride.share.domain;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class NearbyLocations {

  public static NearbyLocations of(List<Location> locations, Integer radius) {
    return new AutoValue_NearbyLocations(locations, radius);
  }

  public abstract List<Location> locations();

  public abstract int radius();

}

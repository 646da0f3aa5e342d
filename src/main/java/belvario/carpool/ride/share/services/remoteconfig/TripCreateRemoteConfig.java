/*
 * Reads seat limits and a button label from Remote Config on every call, with no check that the
 * default lies between min and max.
 */
package belvario.carpool.ride.share.services.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

class TripCreateRemoteConfig implements TripCreateConfigProvider {
  private final FirebaseRemoteConfig remoteConfig;

  TripCreateRemoteConfig(FirebaseRemoteConfig remoteConfig) {
    this.remoteConfig = remoteConfig;
  }

  /**
   * The narrowing cast keeps the low 32 bits, so out-of-range values wrap: 4294967297 becomes 1.
   */
  private int getInt(String key) {
    return (int) remoteConfig.getLong(key);
  }

  private String getString(String key) {
    return remoteConfig.getString(key);
  }

  @Override
  public int getMinSeats() {
    return getInt("trip_create_min_seats");
  }

  @Override
  public int getMaxSeats() {
    return getInt("trip_create_max_seats");
  }

  @Override
  public int getDefaultSeats() {
    return getInt("trip_create_default_seats");
  }

  @Override
  public String getCopyPrevTripButtonText() {
    return getString("copy_prev_trip_btn");
  }
}

/*
 * Contract for getting a string identifier for the current device.
 */
package belvario.carpool.ride.share.services.device;

public interface DeviceIdProvider {

  String getDeviceId();
}

/*
 * Supplies a yellow and a red threshold as long values.
 */
package belvario.carpool.ride.share.services.remoteconfig;

public interface RequestThresholdsProvider {
  long getYellowThreshold();
  long getRedThreshold();
}

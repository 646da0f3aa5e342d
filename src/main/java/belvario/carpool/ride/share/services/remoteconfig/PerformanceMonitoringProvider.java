/*
 * Single on/off switch for performance monitoring.
 */
package belvario.carpool.ride.share.services.remoteconfig;

public interface PerformanceMonitoringProvider {
  boolean isPerformanceEnabled();
}

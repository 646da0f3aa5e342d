/*
 * Contract for marking the start and stop of a Metric.
 */
package belvario.carpool.ride.share.services.performance;

public interface PerformanceMonitor {
    void startMetric(Metric metric);
    void stopMetric(Metric metric);
}

/*
 * Times app flows with Firebase Performance traces, keeping at most one trace per Metric in a
 * lock-guarded map. startMetric starts a trace and records its start time, and stopMetric removes
 * it and stops it only if it is still within maxTraceAgeSeconds.
 */
package belvario.carpool.ride.share.services.performance

import belvario.carpool.ride.share.services.remoteconfig.PerformanceMonitoringProvider
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import java.util.HashMap
import java.util.concurrent.TimeUnit

class FirebaseTracker(
    private val firebasePerformance: FirebasePerformance,
    private val firebasePerformanceConfigProvider: PerformanceMonitoringProvider,
    private val maxTraceAgeSeconds: Long
) : PerformanceMonitor {

    private val activeTraces: MutableMap<Metric, TraceEntry> = HashMap()
    private val lock = Any()

    /**
     * Expired means strictly older than the limit: with 60 seconds, a trace started 61 seconds ago
     * is expired and one exactly 60 seconds old is not.
     */
    private fun isTraceExpired(timestamp: Long, maxAgeSeconds: Long) =
        System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(maxAgeSeconds) > timestamp

    override fun startMetric(metric: Metric) {
        val firebasePerformanceEnabled = firebasePerformanceConfigProvider.isPerformanceEnabled
        // The remote flag is re-read and applied on every start, so turning it off also disables
        // collection.
        firebasePerformance.setPerformanceCollectionEnabled(firebasePerformanceEnabled)

        if (!firebasePerformanceEnabled) {
            return
        }

        val trace = firebasePerformance.newTrace(metric.title)
        val timestamp = System.currentTimeMillis()
        val activeTrace = TraceEntry(trace, timestamp)

        synchronized(lock) {
            activeTraces.remove(metric)
            activeTraces[metric] = activeTrace
            trace.start()
        }
    }

    override fun stopMetric(metric: Metric) {
        synchronized(lock) {
            activeTraces.remove(metric)?.let { activeTrace ->
                val expired = isTraceExpired(activeTrace.timestamp, maxTraceAgeSeconds)

                if (!expired) {
                    activeTrace.trace.stop()
                }
            }
        }
    }

    private data class TraceEntry(val trace: Trace, val timestamp: Long)
}

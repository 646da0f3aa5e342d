/*
 * Request body for the string and integer statistics POSTs, with the entries under the metrics
 * key.
 */
package belvario.carpool.ride.share.statistics.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MetricBatch<V> {

    @Expose
    @SerializedName("metrics")
    private final List<MetricEntry<V>> metrics;

    public MetricBatch() {
        this.metrics = new ArrayList<>();
    }

    public void addMetrics(List<MetricEntry<V>> metrics) {
        // Appends to the list, so repeated calls add up their entries.
        this.metrics.addAll(metrics);
    }
}

/*
 * One metric as posted to the statistics endpoints, made of a key, a value of type V and an
 * extra_data map. All three are fixed at construction and serialized through the Gson annotations.
 */
package belvario.carpool.ride.share.statistics.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class MetricEntry<V> {

    @Expose
    @SerializedName("key")
    private final String key;

    @Expose
    @SerializedName("value")
    private final V value;

    @Expose
    @SerializedName("extra_data")
    private final Map<String, String> extraData;

    public MetricEntry(String key, V value, Map<String, String> extraData) {
        this.key = key;
        this.value = value;
        this.extraData = extraData;
    }
}

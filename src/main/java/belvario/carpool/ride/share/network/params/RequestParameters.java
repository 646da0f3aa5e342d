/*
 * Builds the device parameter map from DeviceInfo and, as a request decorator, writes each
 * non-null entry into the request URL as a query parameter.
 */
package belvario.carpool.ride.share.network.params;

import belvario.carpool.ride.share.api.RequestDecorator;
import belvario.carpool.ride.share.services.device.DeviceInfo;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * The device parameters sent with every API request (as query parameters) and with the feedback
 * form.
 */
public class RequestParameters implements RequestDecorator {

    private final DeviceInfo deviceInfo;

    public RequestParameters(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    /**
     * A new mutable map on every call, so a caller may add its own entries.
     */
    public Map<String, String> getParameters() {
        // LinkedHashMap keeps insertion order, so the parameters are appended to the URL in the
        // order listed here.
        Map<String, String> parameters = new LinkedHashMap<>();
        parameters.put("device_id", deviceInfo.getDeviceId());
        parameters.put("platform", deviceInfo.getPlatform());
        parameters.put("os_version", deviceInfo.getOsVersion());
        parameters.put("device_type", deviceInfo.getDeviceType());
        parameters.put("manufacturer", deviceInfo.getManufacturer());
        parameters.put("model", deviceInfo.getModel());
        parameters.put("lang", deviceInfo.getLang());
        parameters.put("country", deviceInfo.getCountry());
        parameters.put("timezone", deviceInfo.getTimezone());
        return parameters;
    }

    @Override
    public Request decorate(Request request) {
        HttpUrl.Builder url = request.url().newBuilder();
        for (Map.Entry<String, String> entry : getParameters().entrySet()) {
            // Null values are skipped. setQueryParameter replaces any parameter of the same name,
            // so a URL already carrying lang=de ends up with this device's lang instead, and no
            // key ever appears twice.
            if (entry.getValue() != null) {
                url.setQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        // Only the URL is replaced; newBuilder carries over the method, headers and body.
        return request.newBuilder().url(url.build()).build();
    }
}

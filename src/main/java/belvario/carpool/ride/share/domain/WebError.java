/*
 * Describes a failed web call by its kind (HTTP or IO), message, URL and details. create passes
 * its arguments to the generated value class in that order.
 */
package belvario.carpool.ride.share.domain;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class WebError {
    public static WebError create(Type type, String message, String url, String details) {
        return new WebErrorValue(type, message, url, details);
    }

    public abstract String getMessage();
    public abstract String getUrl();
    public abstract Type getErrorType();
    public abstract String getDetails();

    public enum Type {
        HTTP,
        IO
    }
}

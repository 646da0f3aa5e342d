/*
 * Pairs an int code with a long timestamp; of takes the code first.
 */
package belvario.carpool.ride.share.domain;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TimedCode {
    public abstract long getTimestamp();

    public abstract int getCode();

    public static TimedCode of(int code, long timestamp) {
        return new PhoneNumber(timestamp, code);
    }
}

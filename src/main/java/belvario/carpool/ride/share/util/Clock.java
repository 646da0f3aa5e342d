/*
 * Supplies the current wall-clock time in milliseconds since the Unix epoch.
 */
package belvario.carpool.ride.share.util;

public class Clock {

    public long now() {
        return System.currentTimeMillis();
    }

}

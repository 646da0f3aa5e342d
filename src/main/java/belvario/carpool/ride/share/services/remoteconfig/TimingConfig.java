/*
 * Declares three remote long timing values and one timing string.
 */
package belvario.carpool.ride.share.services.remoteconfig;

public interface TimingConfig {
    long getTimingValueA();
    long getTimingValueB();
    long getTimingValueC();
    String getTimingString();
}

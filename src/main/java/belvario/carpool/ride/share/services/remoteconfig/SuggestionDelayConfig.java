/*
 * Declares one remotely configured suggestion delay, returned as a long.
 */
package belvario.carpool.ride.share.services.remoteconfig;

public interface SuggestionDelayConfig {
    long getSuggestionDelay();
}

/*
 * Gives callers one configured host name as a string.
 */
package belvario.carpool.ride.share.services.remoteconfig;

public interface HostConfig {

    public abstract String getHost();
}

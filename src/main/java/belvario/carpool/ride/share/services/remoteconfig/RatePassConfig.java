/*
 * Declares one remote setting telling whether the rate-pass element is outlined.
 */
package belvario.carpool.ride.share.services.remoteconfig;

public interface RatePassConfig {
    boolean isRatePassOutlined();
}

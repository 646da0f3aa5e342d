/*
 * Declares one remote switch for whether the promise alert shows an image.
 */
package belvario.carpool.ride.share.services.remoteconfig;

public interface PromiseAlertConfig {
    boolean isPromiseAlertShowImage();
}

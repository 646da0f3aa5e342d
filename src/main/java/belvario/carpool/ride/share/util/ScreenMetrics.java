/*
 * Abstraction over the screen's density in dpi and its pixel height and width.
 */
package belvario.carpool.ride.share.util;

public interface ScreenMetrics {
    int getDensityDpi();

    int getHeight();

    int getWidth();
}

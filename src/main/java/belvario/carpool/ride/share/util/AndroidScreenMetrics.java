/*
 * Reports the screen's density and pixel size from the application's display metrics, behind the
 * ScreenMetrics interface. Each getter reads the metrics afresh on every call instead of caching
 * them.
 */
package belvario.carpool.ride.share.util;

import android.app.Application;
import android.content.Context;

public class AndroidScreenMetrics implements ScreenMetrics {
    private final Context appContext;

    public AndroidScreenMetrics(Application application) {
        appContext = application;
    }

    @Override
    public int getDensityDpi() {
        return appContext.getResources().getDisplayMetrics().densityDpi;
    }

    @Override
    public int getHeight() {
        return appContext.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public int getWidth() {
        return appContext.getResources().getDisplayMetrics().widthPixels;
    }

}

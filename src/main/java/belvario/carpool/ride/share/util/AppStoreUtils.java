/*
 * Builds an intent that opens this app's store page so users can rate it, and checks that some
 * activity can handle it. The link comes from a string resource formatted with the package name: a
 * native store link when one of two known store app packages is installed, otherwise a web link.
 */
package belvario.carpool.ride.share.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import belvario.carpool.ride.share.R;

public class AppStoreUtils {

    public static Intent getRateAppIntent(Context context) {
        String packageName = context.getApplicationContext().getPackageName();
        String url = getMarketLink(context, packageName);
        // FLAG_ACTIVITY_NEW_TASK lets this intent be started from a non-activity context such as
        // the application.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static boolean isRateAppAvailable(Context context) {
        Intent intent = getRateAppIntent(context);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    private static int getMarketLinkResId(Context context) {
        if (isPackageInstalled(context, "com.android.vending")) {
            return R.string.play_market_native_link;
        } else if (isPackageInstalled(context, "com.google.market")) {
            return R.string.play_market_native_link;
        } else {
            return R.string.play_market_web_link;
        }
    }

    private static String getMarketLink(Context context, String packageName) {
        return context.getString(getMarketLinkResId(context), packageName);
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, which is turned into
     * false here.
     */
    private static boolean isPackageInstalled(Context context, String packageName) {
        boolean found = true;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            if (info == null) found = false;
        } catch (PackageManager.NameNotFoundException e) {
            found = false;
        }
        return found;
    }
}

/*
 * Converts density-independent pixels to pixels; the cast truncates, so 3 dp at density 1.5 gives
 * 4.
 */
package belvario.carpool.ride.share.util;

import android.content.res.Resources;
import android.util.TypedValue;

public class DimensionUtils {

    public static int dpToPx(Resources resources, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

}

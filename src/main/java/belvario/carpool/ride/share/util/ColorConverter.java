/*
 * Converts colors between ints and six-digit hex strings without a leading '#' or alpha.
 */
package belvario.carpool.ride.share.util;

import android.graphics.Color;
import android.util.Log;

public class ColorConverter {
    public static String toHex (int color) {
        // Alpha is dropped, so 0xFF3366CC becomes "3366CC"; the int 0 yields null.
        if (color == 0) return null;
        return String.format("%06X", 0xFFFFFF & color);
    }

    public static int parseColor(String color) {
        // Null, empty or unparseable text gives 0, the same value toHex maps to null.
        if (StringUtils.isNullOrEmpty(color)) return 0;
        try {
            return Color.parseColor("#" + color);
        } catch (IllegalArgumentException e) {
            Log.w("ColorConverter", "Could not parse color " + color + ". Error: " + e.getMessage());
            return 0;
        }
    }
}

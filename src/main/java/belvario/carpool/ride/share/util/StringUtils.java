package belvario.carpool.ride.share.util;

import android.content.res.Resources;
import android.util.Patterns;

import belvario.carpool.ride.share.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Pattern;

/**
 * Small string helpers shared by presenters, views and mappers.
 */
public class StringUtils {

    /**
     * The platform e-mail pattern. Callers check that the text is not empty first.
     */
    public static final Pattern EMAIL_ADDRESS = Patterns.EMAIL_ADDRESS;

    private StringUtils() {
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * URL-encodes the text as UTF-8, for parameters Retrofit sends unchanged (encoded = true).
     * Null stays null.
     */
    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The count followed by the plural word from R.plurals.seats, e.g. "2 seats".
     */
    public static String getSeatsCountText(Resources resources, int seatsCount) {
        return seatsCount + " " + resources.getQuantityString(R.plurals.seats, seatsCount);
    }

    /**
     * Same text as getSeatsCountText, for the seat count of a trip in a list.
     */
    public static String formatSeats(Resources resources, int seatsCount) {
        return getSeatsCountText(resources, seatsCount);
    }

    /**
     * The time-left text for a booking status, read from the given string resource.
     */
    public static String formatTimeLeft(Resources resources, int timeLeftResId) {
        return resources.getString(timeLeftResId);
    }
}

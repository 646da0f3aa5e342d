/*
 * Parses and formats ISO-8601 style timestamps with English locale rules, returning a default
 * value instead of throwing on empty or malformed input.
 */
package belvario.carpool.ride.share.util;

import android.os.Build;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class IsoDateParser {

    private final DateFormatter dateFormatter = new DateFormatter();

    private String normalizeZuluOffset(String src) {
        return src.replace("Z", "+00:00");
    }

    public long parseDate(String pattern, String dateString, long defaultValue) {
        if (StringUtils.isNullOrEmpty(dateString)) {
            return defaultValue;
        }
        try {
            // DateFormat.parse may stop before the end of the text, so trailing characters such as
            // an offset are ignored by a pattern that lacks them.
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(dateString).getTime();
        } catch (ParseException e) {
            return defaultValue;
        }
    }

    public String formatIso(long time) {
        return dateFormatter.formatPattern("yyyy-MM-dd'T'HH:mm:ss'Z'", time);
    }

    public long parseIsoDateTime(String dateString) {
        return parseDate("yyyy-MM-dd'T'HH:mm:ss", dateString, 0);
    }

    public long parseIsoDateTimeCompat(String dateString) {
        String pattern;
        // Pattern letter X exists only from API 24; older versions use Z and first rewrite a 'Z'
        // suffix, so 10:15:30Z becomes 10:15:30+00:00.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            pattern = "yyyy-MM-dd'T'HH:mm:ssX";
        } else {
            pattern = "yyyy-MM-dd'T'HH:mm:ssZ";
            dateString = normalizeZuluOffset(dateString);
        }
        return parseDate(pattern, dateString, 0);
    }
}

/*
 * Maps a path to SEND_PASSPORT only when the whole string matches the pattern below. Any other
 * path maps to UNKNOWN, so the result is never null.
 */
package belvario.carpool.ride.share.services.analytics;

import java.util.regex.Pattern;

public class PassportDocUrlMapper implements UrlMapper {
  /**
   * The id segment must hold one or more ASCII letters or digits.
   * "/resources/applicants/a1B2/info/idDoc" matches, but a path with an empty id, an extra segment
   * or a query string does not.
   */
  private static final Pattern passportDocPattern = Pattern.compile(
      "^/resources/applicants/([0-9a-zA-Z]+)/info/idDoc$"
  );

  @Override
  public UrlEvents mapUrl(String url) {
    if (passportDocPattern.matcher(url).matches()) {
      return UrlEvents.SEND_PASSPORT;
    }
    return UrlEvents.UNKNOWN;
  }
}

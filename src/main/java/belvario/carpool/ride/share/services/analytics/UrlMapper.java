/*
 * Single-method contract that turns a request path into a UrlEvents value; PassportDocUrlMapper
 * and UrlEventResolver implement it.
 */
package belvario.carpool.ride.share.services.analytics;

public interface UrlMapper {
  UrlEvents mapUrl(String url);
}

/*
 * Read-only view of the five UTM values; UtmData implements it, and UtmRequestTagger receives it
 * from the tracker stream.
 */
package belvario.carpool.ride.share.services.analytics;

public interface UtmFields {
  String getMedium();

  String getTerm();

  String getCampaign();

  String getContent();

  String getSource();
}

/*
 * Builds events for the trip options step under a caller-supplied position. On/off switches share
 * a helper that writes a switch attribute, seat and luggage taps carry no attributes, and the
 * luggage type is reported from a TripSettings.BaggageType value.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.domain.TripSettings;
import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

import java.util.Locale;

public class TripOptionsEvents extends AnalyticsFactory {
  public TripOptionsEvents(String position) {
    super(position);
  }

  private String switchValue(boolean on) {
    return on ? "on" : "off";
  }

  /**
   * key becomes the event name, so animals(true) yields Animals_Action with switch "on".
   */
  private AnalyticsEvent switchAction(String key, boolean on) {
    return newBuilder(key)
        .put("switch", switchValue(on))
        .build();
  }

  public AnalyticsEvent nextV2() {
    return newEvent("Next_ActionV2");
  }

  public AnalyticsEvent next() {
    return newEvent("Next_Action");
  }

  public AnalyticsEvent raiseSeats() {
    return newEvent("RaiseSeats_Action");
  }

  public AnalyticsEvent descentSeats() {
    return newEvent("DescentSeats_Action");
  }

  public AnalyticsEvent luggage() {
    return newEvent("Luggage_Action");
  }

  public AnalyticsEvent animals(boolean on) {
    return switchAction("Animals_Action", on);
  }

  public AnalyticsEvent smoking(boolean on) {
    return switchAction("Smoking_Action", on);
  }

  public AnalyticsEvent twoOnBack(boolean on) {
    return switchAction("TwoOnBack_Action", on);
  }

  /**
   * The enum constant name is lowercased with Locale.ROOT so the value does not change with the
   * device language. A null baggageType throws NullPointerException from name().
   */
  public AnalyticsEvent luggageType(TripSettings.BaggageType baggageType) {
    return newBuilder("LuggageType_Action")
        .put("type", baggageType.name().toLowerCase(Locale.ROOT))
        .build();
  }
}

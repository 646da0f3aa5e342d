/*
 * Builds events for editing route points under a caller-supplied position, using newEvent and
 * newBuilder inherited through RideParticipantEventFactory. Adding a point by tap, adding by
 * search, and other actions each come as a pair sharing one event name. The two members of a pair
 * differ only in max_achieved, so callers pick the method that matches whether the maximum was
 * reached.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

public class RoutePointEvents extends RideParticipantEventFactory {
  public RoutePointEvents(String position) {
    super(position);
  }

  public AnalyticsEvent nextV2() {
    return newEvent("Next_ActionV2");
  }

  public AnalyticsEvent next() {
    return newEvent("Next_Action");
  }

  /**
   * The retry tap after a failed step; the step's next event follows it.
   */
  public AnalyticsEvent retry() {
    return newEvent("Retry_Action");
  }

  public AnalyticsEvent prefillFrom() {
    return newEvent("PrefillFrom_Event");
  }

  public AnalyticsEvent pointCancel() {
    return newEvent("PointCancel_Action");
  }

  /**
   * String.valueOf(false) yields "false"; the Max variant below sends "true" under the same event
   * name.
   */
  public AnalyticsEvent pointAdd() {
    return newBuilder("PointAdd_Action")
        .put("max_achieved", String.valueOf(false))
        .build();
  }

  public AnalyticsEvent pointAddSearch() {
    return newBuilder("PointAddSearch_Action")
        .put("max_achieved", String.valueOf(false))
        .build();
  }

  public AnalyticsEvent pointAddMax() {
    return newBuilder("PointAdd_Action")
        .put("max_achieved", String.valueOf(true))
        .build();
  }

  public AnalyticsEvent pointAddSearchMax() {
    return newBuilder("PointAddSearch_Action")
        .put("max_achieved", String.valueOf(true))
        .build();
  }

  /**
   * Unlike the other add events, this name has no _Action suffix and the event carries no
   * max_achieved attribute.
   */
  public AnalyticsEvent pointAddSearchDuplicate() {
    return newEvent("PointAddSearchDuplicate");
  }

  public AnalyticsEvent pointsSwap() {
    return newEvent("PointsSwap_Action");
  }

  public AnalyticsEvent otherAction() {
    return newBuilder("Other_Action")
        .put("max_achieved", String.valueOf(false))
        .build();
  }

  public AnalyticsEvent otherActionMax() {
    return newBuilder("Other_Action")
        .put("max_achieved", String.valueOf(true))
        .build();
  }

  public AnalyticsEvent copy() {
    return newEvent("Copy_Action");
  }

  public AnalyticsEvent showCpRide() {
    return newEvent("ShowCpRide_Action");
  }

  public AnalyticsEvent swap() {
    return newEvent("Swap_Action");
  }

  /**
   * Both strings are passed through unchanged; this method does not validate them.
   */
  public AnalyticsEvent addPoi(String pointType, String mode) {
    return newBuilder("AddPoi_Action")
        .put("point_type", pointType)
        .put("mode", mode)
        .build();
  }
}

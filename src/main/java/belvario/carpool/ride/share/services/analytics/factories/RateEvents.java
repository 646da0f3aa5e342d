/*
 * Builds attribute-free events for the app rating prompt under the caller's position. There is a
 * yes and a no event for each of three questions: liking the app, rating it in the store and
 * giving feedback.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

public class RateEvents extends AnalyticsFactory {

  public RateEvents(String position) {
    super(position);
  }

  public AnalyticsEvent likeAppYes() {
    return newEvent("LikeAppYes_Action");
  }

  public AnalyticsEvent likeAppNo() {
    return newEvent("LikeAppNo_Action");
  }

  public AnalyticsEvent rateInStoreYes() {
    return newEvent("RateInStoreYes_Action");
  }

  public AnalyticsEvent rateInStoreNo() {
    return newEvent("RateInStoreNo_Action");
  }

  public AnalyticsEvent giveFeedbackYes() {
    return newEvent("GiveFeedbackYes_Action");
  }

  public AnalyticsEvent giveFeedbackNo() {
    return newEvent("GiveFeedbackNo_Action");
  }
}

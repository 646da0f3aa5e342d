/*
 * Builds attribute-free events for actions on the messaging screen. Each is one fixed name handed
 * to the inherited newEvent together with the position given at construction.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

public class MessageEvents extends AnalyticsFactory {

  /**
   * The position comes from the caller rather than from resources, so the same event names go out
   * under whatever position each caller passes.
   */
  public MessageEvents(String position) {
    super(position);
  }

  public AnalyticsEvent startWrite() {
    return newEvent("StartWrite_Action");
  }

  public AnalyticsEvent sendMessage() {
    return newEvent("SendMessage_Action");
  }

  public AnalyticsEvent avatarClick() {
    return newEvent("AvatarClick_Action");
  }

  public AnalyticsEvent loginClick() {
    return newEvent("LoginClick_Action");
  }

  public AnalyticsEvent openTripClick() {
    return newEvent("OpenTripClick_Action");
  }

  public AnalyticsEvent report() {
    return newEvent("Report_Action");
  }

  public AnalyticsEvent reply() {
    return newEvent("Reply_Action");
  }
}

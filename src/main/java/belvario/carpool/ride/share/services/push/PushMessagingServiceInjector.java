/*
 * Sets the package-private message handler field on a PushMessagingService instance during
 * injection.
 */
package belvario.carpool.ride.share.services.push;

public final class PushMessagingServiceInjector {
  public static void setHandler(PushMessagingService instance, PushMessageHandler handler) {
    instance.messageHandler = handler;
  }
}

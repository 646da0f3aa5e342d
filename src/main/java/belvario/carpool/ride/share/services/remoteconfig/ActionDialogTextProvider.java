/*
 * Dialog text contract plus one extra action text string.
 */
package belvario.carpool.ride.share.services.remoteconfig;

public interface ActionDialogTextProvider extends DialogTextProvider {
  String getActionText();
}

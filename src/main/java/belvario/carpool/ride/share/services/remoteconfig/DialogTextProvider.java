/*
 * Title, body and button strings for a single dialog.
 */
package belvario.carpool.ride.share.services.remoteconfig;

public interface DialogTextProvider {
  String getTitle();
  String getText();
  String getButtonText();
}

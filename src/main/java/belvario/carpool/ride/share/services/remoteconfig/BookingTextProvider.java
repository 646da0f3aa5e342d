/*
 * Read-only source of booking texts and the preselected payment type.
 */
package belvario.carpool.ride.share.services.remoteconfig;

import belvario.carpool.ride.share.domain.PaymentType;

public interface BookingTextProvider {
  String getBookDescriptionText();
  String getBookLinkText();
  String getBookExtraInfo();
  PaymentType getDefaultPaymentType();
}

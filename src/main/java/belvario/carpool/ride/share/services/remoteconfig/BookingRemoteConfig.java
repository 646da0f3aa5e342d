/*
 * Supplies booking screen texts and a default payment type, all read directly from Firebase Remote
 * Config on each call without caching.
 */
package belvario.carpool.ride.share.services.remoteconfig;

import belvario.carpool.ride.share.domain.PaymentType;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

class BookingRemoteConfig implements BookingTextProvider {
  private final FirebaseRemoteConfig remoteConfig;

  public BookingRemoteConfig(FirebaseRemoteConfig remoteConfig) {
    this.remoteConfig = remoteConfig;
  }

  @Override
  public String getBookDescriptionText() {
    return remoteConfig.getString("book_dsc_text");
  }

  @Override
  public String getBookLinkText() {
    return remoteConfig.getString("book_link_text");
  }

  @Override
  public String getBookExtraInfo() {
    return remoteConfig.getString("book_extra_info");
  }

  @Override
  public PaymentType getDefaultPaymentType() {
    String value = remoteConfig.getString("book_default_payment");
    switch (value) {
      case "card": return PaymentType.CARD;
      case "cash": return PaymentType.CASH;
      default: return PaymentType.NONE;
    }
  }
}

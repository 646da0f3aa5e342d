/*
 * Answers trip screen settings from Remote Config: plain strings, booleans and one long are read
 * per call, while two enum-valued settings are parsed from strings with a fallback. Getter names
 * and key names often differ, for example getTripTitle reads book_btn_text, so the key in each
 * body, not the getter name, decides which value is returned.
 */
package belvario.carpool.ride.share.services.remoteconfig;

import belvario.carpool.ride.share.domain.RouteMapState;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

class TripInfoRemoteConfig implements TripInfoConfigProvider {
  private final FirebaseRemoteConfig remoteConfig;

  TripInfoRemoteConfig(FirebaseRemoteConfig remoteConfig) {
    this.remoteConfig = remoteConfig;
  }

  /**
   * Exact, case-sensitive comparison: "internal" gives INTERNAL, while "Internal", a padded value
   * or anything unrecognised falls back to DISABLED rather than failing.
   */
  private RouteMapState parseRouteMapState(String value) {
    if (value.equals("external")) {
      return RouteMapState.EXTERNAL;
    } else if (value.equals("internal")) {
      return RouteMapState.INTERNAL;
    } else if (value.equals("yandex")) {
      return RouteMapState.YANDEX;
    } else {
      return RouteMapState.DISABLED;
    }
  }

  private boolean getBoolean(String key) {
    return remoteConfig.getBoolean(key);
  }

  private long getLong(String key) {
    return remoteConfig.getLong(key);
  }

  private String getString(String key) {
    return remoteConfig.getString(key);
  }

  @Override
  public String getTripTitle() {
    return getString("book_btn_text");
  }

  @Override
  public String getTripSubtitle() {
    return getString("masked_phone_hint");
  }

  @Override
  public String getTripDetails() {
    return getString("masked_phone_alert_title");
  }

  @Override
  public String getTripNote() {
    return getString("masked_phone_alert_book");
  }

  @Override
  public String getTripFooter() {
    return getString("trip_car_add_msg");
  }

  @Override
  public String getTripCta() {
    return getString("trip_car_add_btn");
  }

  @Override
  public boolean isTripEnabled() {
    return getBoolean("passport_appeal_enabled");
  }

  @Override
  public String getTripHint() {
    return getString("trip_car_photo_add_msg");
  }

  @Override
  public String getTripInfoUrl() {
    return getString("trip_car_photo_add_btn");
  }

  @Override
  public String getTripTag() {
    return getString("trip_car_appeal_msg");
  }

  @Override
  public String getTripSource() {
    return getString("trip_car_appeal_btn");
  }

  @Override
  public String getTripCaption() {
    return getString("trip_car_appeal_ok");
  }

  @Override
  public String getTripBadge() {
    return getString("trip_car_photo_appeal_msg");
  }

  @Override
  public String getTripLabel() {
    return getString("trip_car_photo_appeal_btn");
  }

  @Override
  public String getTripMapMode() {
    return getString("trip_car_photo_appeal_ok");
  }

  @Override
  public RouteMapState getRouteMapState() {
    String value = getString("route_map_state");
    return parseRouteMapState(value);
  }

  @Override
  public boolean isViewersBadge() {
    return getBoolean("add_meetpoint_passengers");
  }

  @Override
  public boolean isRouteVisible() {
    return getBoolean("skip_book_without_card");
  }

  @Override
  public boolean isOnlinePaymentDiscountShown() {
    return getBoolean("show_may_have_online_payment_discount");
  }

  @Override
  public long getTripTimeout() {
    return getLong("viewers_count_hide_after");
  }

  @Override
  public TripInfoConfigProvider.ViewersPlateState getViewersPlateState() {
    String value = getString("viewers_plate_state");
    switch (value) {
      case "gone": return TripInfoConfigProvider.ViewersPlateState.GONE;
      case "red": return TripInfoConfigProvider.ViewersPlateState.RED;
      default: return TripInfoConfigProvider.ViewersPlateState.BLACK;
    }
  }

  @Override
  public String getViewersCount() {
    return getString("viewers_plate_message");
  }

  @Override
  public boolean isViewersVisible() {
    return getBoolean("trip_support_enable");
  }
}

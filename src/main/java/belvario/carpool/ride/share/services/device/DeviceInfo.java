/*
 * Collects device and locale facts for the rest of the app, all as strings. Fixed facts are read
 * once in the constructor: the build fields, the constant labels and the time zone. Device ID,
 * connection type, screen metrics, country and language are fetched from their providers or the
 * default Locale on every getter call.
 */
package belvario.carpool.ride.share.services.device;

import android.os.Build;

import belvario.carpool.ride.share.services.networkstate.NetworkStateProvider;
import belvario.carpool.ride.share.util.ScreenMetrics;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceInfo {

  private final DeviceIdProvider deviceIdProvider;
  private final NetworkStateProvider networkStateProvider;
  private final ScreenMetrics screenMetrics;

  private final String deviceType;
  private final String osName;
  private final String platform;
  private final String osVersion;
  private final String timezone;
  private final String manufacturer;
  private final String model;
  private final String device;

  public DeviceInfo(DeviceIdProvider deviceIdProvider,
                    NetworkStateProvider networkStateProvider,
                    ScreenMetrics screenMetrics) {
    this.deviceIdProvider = deviceIdProvider;
    this.networkStateProvider = networkStateProvider;
    this.screenMetrics = screenMetrics;

    deviceType = "Smartphone";
    osName = "android";
    platform = "Android";
    osVersion = Build.VERSION.RELEASE;
    manufacturer = Build.MANUFACTURER;
    model = Build.MODEL;
    device = Build.DEVICE;

    // Computed once here, so a time zone change after construction is not reflected in
    // getTimezone.
    timezone = buildTimezone();
  }

  /**
   * Left-pads with zeros up to pad digits without truncating: pad 2 with number 5 gives "05",
   * while 123 stays "123".
   */
  private static void appendPadded(StringBuilder sb, int pad, int number) {
    String number_str = Integer.toString(number);
    for (int i = 0; i < pad - number_str.length(); ++i) {
      sb.append('0');
    }
    sb.append(number_str);
  }

  // Formats the raw offset as "GMT+hh:mm"
  private String buildTimezone() {
    TimeZone tz = Calendar.getInstance().getTimeZone();
    // getRawOffset ignores daylight saving time. Example: 10800000 ms is 180 minutes, giving 3
    // hours and 0 minutes, so "GMT+03:00". Likewise -19800000 ms is -330 minutes, which becomes
    // sign '-' and "GMT-05:30".
    int offset = tz.getRawOffset() / 60000; // minutes
    char sign = '+';
    if (offset < 0) {
      offset = -offset;
      sign = '-';
    }

    // Capacity 9 matches the length of "GMT+hh:mm".
    StringBuilder sb = new StringBuilder(9);
    sb.append("GMT");
    sb.append(sign);
    appendPadded(sb, 2, offset / 60);
    sb.append(':');
    appendPadded(sb, 2, offset % 60);
    return sb.toString();
  }

  public String getConnectionType(){
    // The enum constant's name is returned as is, with no mapping, and is fetched again on each
    // call.
    return networkStateProvider.getNetworkState().name();
  }

  public String getDensityDpi(){
    return String.valueOf(screenMetrics.getDensityDpi());
  }

  public String getDevice() {
    return device;
  }

  public String getModel() {
    return model;
  }

  public String getScreenHeight(){
    return String.valueOf(screenMetrics.getHeight());
  }

  public String getScreenWidth(){
    return String.valueOf(screenMetrics.getWidth());
  }

  public String getManufacturer() {
    return manufacturer;
  }

  public String getPlatform() {
    return platform;
  }

  public String getOsVersion() {
    return osVersion;
  }

  public String getTimezone() {
    return timezone;
  }

  public String getOsName(){
    return osName;
  }

  public String getDeviceType() {
    return deviceType;
  }


  public String getCountry() {
    // Read on each call, so country and language follow any later change of the default locale.
    return Locale.getDefault().getCountry();
  }

  public String getDeviceId(){
    return deviceIdProvider.getDeviceId();
  }

  public String getLang() {
    return Locale.getDefault().getLanguage();
  }

}

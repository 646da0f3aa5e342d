/*
 * Builds a device identifier by hashing three values joined together: the hardware serial, the
 * Android ID and the first Google account name. Every call reads all three again, so the result
 * changes whenever one of them does, for example when a different Google account comes first.
 */
package belvario.carpool.ride.share.services.device;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import belvario.carpool.ride.share.util.HashUtils;

import java.security.NoSuchAlgorithmException;

public class DeviceIdProviderImpl implements DeviceIdProvider{

  private final Context context;

  public DeviceIdProviderImpl(Application context) {
    this.context = context;
  }


  private String readAndroidId(){
      return Settings.Secure.getString(
          context.getContentResolver(),
          Settings.Secure.ANDROID_ID
      );
  }

  private String readGoogleAccountName() {

    AccountManager accountManager = AccountManager.get(context);

    try {
      // Without permission to read accounts this throws SecurityException, which is treated like
      // having no account: the name part becomes an empty string.
      Account[] accounts = accountManager.getAccountsByType("com.google");

      if (accounts.length > 0) {
        return accounts[0].name;
      } else
        return "";

    } catch (SecurityException e) {
      return "";
    }

  }

  @Override
  public String getDeviceId() {

    String deviceId;

    String serialId = Build.SERIAL;
    String androidId = readAndroidId();
    String accountId = readGoogleAccountName();

    try {
      // If readAndroidId returns null, string concatenation inserts the text "null" rather than
      // failing.
      deviceId = HashUtils.hash(serialId + androidId + accountId);
    } catch (NoSuchAlgorithmException e) {
      // Every device gets this same constant when the hash algorithm is unavailable.
      deviceId = "INVALID_DEVICE_ID";
    }

    return deviceId;
  }
}

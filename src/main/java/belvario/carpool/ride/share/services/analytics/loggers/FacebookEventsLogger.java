/*
 * Sends analytics events to the Facebook AppEventsLogger and keeps the Facebook user id in step
 * with the profile: the signed-in user's id, or the device id for the default profile. Events
 * become a Bundle with the authorized flag, and flushEvent logs the event and then flushes. Before
 * a user property is sent, a missing user id is filled in from the device id.
 */
package belvario.carpool.ride.share.services.analytics.loggers;

import android.os.Bundle;
import android.util.Log;

import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;
import belvario.carpool.ride.share.services.device.DeviceIdProvider;
import belvario.carpool.ride.share.util.StringUtils;

import com.facebook.appevents.AppEventsLogger;

public class FacebookEventsLogger extends BaseEventsLogger {

    private static final String TAG = "belvario.carpool.ride.share.services.analytics.a.f";

    private final AppEventsLogger appEventsLogger;
    private final DeviceIdProvider deviceIdProvider;

    public FacebookEventsLogger(AppEventsLogger appEventsLogger, DeviceIdProvider deviceIdProvider) {
        this.appEventsLogger = appEventsLogger;
        this.deviceIdProvider = deviceIdProvider;
    }

    private void setUserIdFromDevice() {
        setUserId(deviceIdProvider.getDeviceId());
    }

    /**
     * Sets the device id only when the value read from AppEventsLogger is null or empty, so an id
     * already set from a profile is kept.
     */
    private void ensureUserId() {
        if (StringUtils.isNullOrEmpty(AppEventsLogger.aVy())) {
            setUserIdFromDevice();
        }
    }

    private void setUserId(String userId) {
        AppEventsLogger.lz(userId);
    }

    @Override
    public void logEvent(AnalyticsEvent event) {
        final Bundle params = toBundle(event.getParams());
        appEventsLogger.logEvent(event.getName(), params);
    }

    @Override
    public void flushEvent(AnalyticsEvent event) {
        super.flushEvent(event);
        appEventsLogger.flush();
    }

    /**
     * super runs first, so the authorized flag changes before the id does. The default profile
     * uses the device id, and any other profile uses its numeric user id as text.
     */
    @Override
    public void setProfile(Profile profile) {
        super.setProfile(profile);
        if (profile == Profile.DEFAULT) {
            setUserIdFromDevice();
            return;
        }
        setUserId(String.valueOf(profile.getUserId()));
    }

    /**
     * ensureUserId runs first, so some user id is set before the property is sent. The property
     * travels in a one-entry Bundle and is also written to the debug log.
     */
    @Override
    public void setUserProperty(final String key, final String value) {
        ensureUserId();
        Bundle params = new Bundle();
        params.putString(key, value);
        Log.d(TAG, "setUserProperty, key = " + key + ", value = " + value);
        AppEventsLogger.a(params, null);
    }
}

/*
 * Sends events and user details to MyTracker. Each event first applies the tracker host from
 * remote config when one is set, then goes out with the authorized flag added; flushEvent logs the
 * event and then flushes. setEmail and setProfile copy user details into the shared MyTracker
 * parameters, and the profile is copied only when it is not the default one. User properties are
 * ignored.
 */
package belvario.carpool.ride.share.services.analytics.loggers;

import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;
import belvario.carpool.ride.share.services.remoteconfig.HostConfig;
import belvario.carpool.ride.share.util.StringUtils;

import com.my.tracker.MyTracker;
import com.my.tracker.MyTrackerParams;

import java.util.Map;

public class MyTrackerEventsLogger extends BaseEventsLogger {

    private final HostConfig remoteConfig;

    public MyTrackerEventsLogger(final HostConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    /**
     * Maps gender to a numeric code: UNKNOWN 0, MALE 1, FEMALE 2. -1 marks a constant without a
     * code and leaves the tracker's gender unchanged; a null gender throws in the switch.
     */
    private void applyGender(final MyTrackerParams params, final Profile.Gender gender) {
        int genderCode = -1;
        switch (gender) {
            case UNKNOWN:
                genderCode = 0;
                break;
            case MALE:
                genderCode = 1;
                break;
            case FEMALE:
                genderCode = 2;
                break;
        }
        if (genderCode != -1) {
            params.setGender(genderCode);
        }
    }

    /**
     * Read again on every event, so a host changed in remote config takes effect on the next
     * event. A null or empty host keeps the current setting.
     */
    private void applyTrackerHost() {
        String trackerHost = remoteConfig.getHost();
        if (!StringUtils.isNullOrEmpty(trackerHost)) {
            MyTracker.getTrackerParams().setTrackerHost(trackerHost);
        }
    }

    /**
     * Null or empty strings are skipped rather than sent, and an age of zero or below is skipped.
     * The user id is always set as decimal text.
     */
    private void applyProfile(final Profile profile) {
        String avatarUrl = profile.getAvatarUrl();
        String email = profile.getEmail();
        Profile.Gender gender = profile.getGender();
        long userId = profile.getUserId();

        MyTrackerParams params = MyTracker.getTrackerParams();
        if (!StringUtils.isNullOrEmpty(avatarUrl)) {
            params.setEmail(avatarUrl);
        }
        if (!StringUtils.isNullOrEmpty(email)) {
            params.setPhone(email);
        }

        params.setCustomUserId(String.valueOf(userId));

        if (profile.getAge() > 0) {
            params.setAge(profile.getAge());
        }

        applyGender(params, gender);
    }


    @Override
    public void logEvent(AnalyticsEvent event) {
        applyTrackerHost();
        final Map<String, String> params = event.getParams();
        params.put("authorized", getAuthorizedFlag());
        MyTracker.trackEvent(event.getName(), params);
    }

    @Override
    public void flushEvent(AnalyticsEvent event) {
        super.flushEvent(event);
        MyTracker.flush();
    }

    /**
     * A null email is not passed to the tracker, though the base class still stores it.
     */
    @Override
    public void setEmail(String email) {
        super.setEmail(email);
        if(email != null) {
            MyTracker.getTrackerParams().setEmail(email);
        }
    }

    @Override
    public void setProfile(Profile profile) {
        super.setProfile(profile);
        if(profile != Profile.DEFAULT) {
            applyProfile(profile);
        }
    }

    @Override
    public void setUserProperty(String key, String value) {
        // not implemented
    }
}

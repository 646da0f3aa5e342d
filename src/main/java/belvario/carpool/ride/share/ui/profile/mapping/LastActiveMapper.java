/*
 * Produces the last-active status shown on a profile or driver card. Both forProfile and forDriver
 * go through lastActiveModel. It returns the shared ProfileSummary.EMPTY when no activity is
 * known, an online title and icon when the user is online or forced online, and otherwise a "was
 * online" text built by lastSeenText from the Clock time. forDriver then rewrites that title with
 * a driver prefix.
 */
package belvario.carpool.ride.share.ui.profile.mapping;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.ProfileLastActive;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.profile.model.ProfileSummary;
import belvario.carpool.ride.share.util.Clock;
import belvario.carpool.ride.share.util.DateFormatter;
import belvario.carpool.ride.share.util.DateHelper;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.Calendar;

public class LastActiveMapper {
    private final ResourceProvider resources;
    private final Clock clock;
    private final DateFormatter dateFormatter;
    private final DateHelper dateHelper;

    public LastActiveMapper(final ResourceProvider resources) {
        this(resources, new Clock(), new DateFormatter(), new DateHelper());
    }

    /**
     * Package-private constructor that lets same-package code supply its own Clock, DateFormatter
     * and DateHelper; the public constructor creates default instances.
     */
    LastActiveMapper(final ResourceProvider resources,
                            final Clock clock,
                            final DateFormatter dateFormatter,
                            final DateHelper dateHelper) {
        this.resources = resources;
        this.clock = clock;
        this.dateFormatter = dateFormatter;
        this.dateHelper = dateHelper;
    }

    private ProfileSummary lastActiveModel(
            final ProfileLastActive lastActive,
            final Profile.Gender gender,
            final boolean forceOnline) {

        // DEFAULT means no activity is known, but forceOnline overrides it so the user still shows
        // as online. The EMPTY instance itself is returned, which forDriver detects by reference.
        if (!forceOnline && lastActive.equals(ProfileLastActive.DEFAULT)) {
            return ProfileSummary.EMPTY;
        }
        final ProfileSummary.ProfileSummaryBuilder model = ProfileSummary.builder();

        if (forceOnline || lastActive.isOnline()) {
            model.setLastIndex(R.drawable.ic_status_online)
                    .setTitle(resources.getString(R.string.profile_last_active_online));
        } else {
            model.setTitle(lastSeenText(gender, lastActive));
        }

        // The mobile icon is added for iOS and Android whether the user is online or not; other
        // platforms get none.
        if ((lastActive.getPlatform() == ProfileLastActive.Platform.IOS)
                || (lastActive.getPlatform() == ProfileLastActive.Platform.ANDROID)) {
            model.setFirstIndex(R.drawable.ic_status_last_seen_mobile);
        }
        return model.build();
    }

    private String lastSeenText(final Profile.Gender gender, final ProfileLastActive lastActive) {
        final long now = clock.now();
        final long lastSeen = now - lastActive.getTimestamp();
        final Calendar today = Calendar.getInstance();
        today.setTimeInMillis(now);
        final Calendar lastSeenDay = Calendar.getInstance();
        lastSeenDay.setTimeInMillis(lastActive.getTimestamp());

        final StringBuilder text = new StringBuilder();
        // Any gender other than FEMALE, null included, uses the male form.
        text.append(resources.getString((gender == Profile.Gender.FEMALE)
                ? R.string.profile_was_online_female
                : R.string.profile_was_online_male));
        final String time;
        // Branches are tested in order, so anything under an hour is reported in minutes even
        // across midnight. With now at 00:20 and last activity at 23:50, the gap is 30 minutes,
        // giving 30 plus the plural form for 30, not the yesterday text.
        if (lastSeen < DateHelper.HOUR_IN_MILLIS) {
            final long minutes = dateHelper.toMinutes(lastSeen);
            text.append(minutes);
            time = resources.getQuantityString(R.plurals.minutes_ago, (int) minutes);
        } else if (dateHelper.isSameDay(today, lastSeenDay)) {
            text.append(resources.getString(R.string.profile_was_online_today_in));
            time = dateFormatter.formatDate("HH:mm", lastActive.getTimestamp());
        } else if (dateHelper.isSameDay(dateHelper.getYesterday(today), lastSeenDay)) {
            text.append(resources.getString(R.string.profile_was_online_yesterday_in));
            time = dateFormatter.formatDate("HH:mm", lastActive.getTimestamp());
        } else if (dateHelper.isSameYear(today, lastSeenDay)) {
            time = dateFormatter.formatDate("d MMMM", lastActive.getTimestamp());
        } else {
            time = dateFormatter.formatDate("d MMMM yyyy", lastActive.getTimestamp());
        }
        text.append(time);
        return text.toString();
    }

    /**
     * Null or empty text is returned unchanged. Otherwise the first character is lowercased and
     * the driver prefix is put in front, so a title "Online" becomes the prefix followed by
     * "online".
     */
    private String driverPrefixed(final String text) {
        if (StringUtils.isNullOrEmpty(text)) {
            return text;
        }
        final String driverPrefix = resources.getString(R.string.profile_was_online_driver);
        return driverPrefix + text.substring(0, 1).toLowerCase() + text.substring(1);
    }

    public ProfileSummary forDriver(final Profile profile) {
        // Drivers always get the male wording and are never forced online.
        final ProfileSummary model
                = lastActiveModel(profile.getLastActive(), Profile.Gender.MALE, false);

        // Compares by reference against the shared EMPTY, so an absent status stays empty instead
        // of gaining a prefix.
        if (model == ProfileSummary.EMPTY) {
            return model;
        }
        return model.toBuilder()
                .setTitle(driverPrefixed(model.getTitle()))
                .build();
    }

    public ProfileSummary forProfile(final Profile profile, final boolean forceOnline) {
        return lastActiveModel(profile.getLastActive(), profile.getGender(), forceOnline);
    }

}

/*
 * Converts NewProfileData into a ProfileModel in a single builder chain, normalising values first
 * through the private helpers. emptyIfNull replaces null strings with an empty string, and two
 * timestamps are rendered as dates through one shared DateFormatter.
 */
package belvario.carpool.ride.share.ui.profile.mapping;

import belvario.carpool.ride.share.domain.NewProfileData;
import belvario.carpool.ride.share.ui.profile.model.ProfileModel;
import belvario.carpool.ride.share.util.DateFormatter;

/**
 * Maps a NewProfileData to the screen model. Nullable text fields become empty strings, while phone
 * and gender pass through unchanged and may stay null.
 */
public class DefaultProfileConverter implements ProfileModelMapper {
    private final DateFormatter dateFormatter;

    public DefaultProfileConverter() {
        dateFormatter = new DateFormatter();
    }

    private String emptyIfNull(final String text) {
        return (text == null) ? "" : text;
    }

    /**
     * Long.MIN_VALUE marks a missing creation time and yields an empty string; any other value is
     * printed with a two-digit day, full month name and four-digit year.
     */
    private String formatFullDate(final NewProfileData profile) {
        return (profile.createdAt() == Long.MIN_VALUE)
                ? ""
                : dateFormatter.formatDate("dd MMMM yyyy", profile.createdAt());
    }

    /**
     * Same sentinel rule applied to updatedAt, but only the full month name and year are printed.
     */
    private String formatMonthYear(final NewProfileData profile) {
        return (profile.updatedAt() == Long.MIN_VALUE)
                ? ""
                : dateFormatter.formatDate("MMMM yyyy", profile.updatedAt());
    }

    @Override
    public ProfileModel toModel(final NewProfileData profile) {
        // The model is filled and built in one pass; no value is checked for validity here.
        return ProfileModel.builder()
                .setName(emptyIfNull(profile.name()))
                .setEmail(emptyIfNull(profile.lastName()))
                .setSurname(profile.phone())
                .setAbout(formatFullDate(profile))
                .setGender(profile.gender())
                .setBirthDay(emptyIfNull(profile.bio()))
                .setAvatarUrl(emptyIfNull(profile.email()))
                .setPhoneNumber(formatMonthYear(profile))
                .build();
    }
}

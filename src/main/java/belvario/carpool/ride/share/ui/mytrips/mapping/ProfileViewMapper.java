/*
 * Builds the DriverInfo card shown to a passenger from the trip's profile and booking. Plain
 * profile fields are copied first. The optional parts are then added only when present: avatar,
 * car verification, appeal statuses and the first social network.
 */
package belvario.carpool.ride.share.ui.mytrips.mapping;

import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.ui.mytrips.model.DriverInfo;
import belvario.carpool.ride.share.ui.widgets.format.TripLabelFormatter;

public class ProfileViewMapper {

    private final TripLabelFormatter seatFormatter;
    private final SocialNetworkMapper socialMapper;

    public ProfileViewMapper(TripLabelFormatter formatter) {
        seatFormatter = formatter;
        socialMapper = new SocialNetworkMapper();
    }

    public DriverInfo toProfile(TripRecord trip) {
        Profile profile = trip.getProfile();
        DriverInfo.Builder builder = DriverInfo.builder()
                .setUserId(profile.getUserId())
                .setName(profile.name())
                .setAge(profile.getAge())
                .setGender(profile.getGender())
                .setCarInfo(seatFormatter.describeRouteWithCount(trip.getBooking()))
                .setRating(profile.getRating())
                .setVotes(profile.getTripCount())
                .setReviewStatus(profile.getReviewStatus());

        if (profile.getStrings() != null) {
            builder.setAvatarUrl(profile.getStrings().firstText());
        }

        // Both document flags are fixed to false; only the verified-by-users flag comes from the
        // profile.
        builder.setPassportVerified(false);
        builder.setDriverLicenceVerified(false);
        builder.setVerifiedByUsers(profile.hasVerifiedUser());


        // Without a booking, carVerified keeps the builder's default.
        if (trip.getBooking() != null) {
            builder.setCarVerified(trip.getBooking().enabled());
        }

        if (trip.getProfile().getStats() != null) {
            // The three stats statuses map in order to avatar, passport and profile-info appeal
            // statuses; without stats all three keep the builder's defaults.
            builder.setAvatarAppealStatus(trip.getProfile().getStats().getStatusA());
            builder.setPassportAppealStatus(trip.getProfile().getStats().getStatusB());
            builder.setProfileInfoAppealStatus(trip.getProfile().getStats().getStatusC());
        }

        if (!profile.getTags().isEmpty()) {
            // Only the first tag is used. An unmapped provider makes toViewModel return null,
            // which is then passed to the builder. The tag list must be non-null for the isEmpty
            // check.
            builder.setSocialNetworkInfo(socialMapper.toViewModel(profile.getTags().get(0)));
        }

        return builder.build();
    }
}

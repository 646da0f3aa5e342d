package belvario.carpool.ride.share.ui.mytrips.mapping;

import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.ui.mytrips.model.DriverInfo;
import belvario.carpool.ride.share.ui.widgets.format.TripLabelFormatter;

/**
 * Builds the driver card shown on a passenger's trip from the profile attached to that trip.
 */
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
                .userId(profile.getUserId())
                .name(profile.name())
                .age(profile.getAge())
                .gender(profile.getGender())
                .routeText(seatFormatter.describeRouteWithCount(trip.getBooking()))
                .rating(profile.getRating())
                .tripCount(profile.getTripCount())
                .reviewStatus(profile.getReviewStatus());

        // With no localized strings, about is never set on the builder.
        if (profile.getStrings() != null) {
            builder.about(profile.getStrings().firstText());
        }

        builder.passportVerified(false);
        builder.licenceVerified(false);
        builder.socialVerified(profile.hasVerifiedUser());


        // Without a booking, active keeps whatever default the builder has.
        if (trip.getBooking() != null) {
            builder.active(trip.getBooking().isActive());
        }

        // All three stats are set together, or none of them are.
        if (trip.getProfile().getStats() != null) {
            builder.firstStat(trip.getProfile().getStats().getFirstStat());
            builder.secondStat(trip.getProfile().getStats().getSecondStat());
            builder.thirdStat(trip.getProfile().getStats().getThirdStat());
        }

        // Only the first tag is used. An unknown provider makes toViewModel return null, and that
        // null is passed to addSocialNetwork as it is.
        if (!profile.getTags().isEmpty()) {
            builder.addSocialNetwork(socialMapper.toViewModel(profile.getTags().get(0)));
        }

        return builder.build();
    }
}

package belvario.carpool.ride.share.interactor.profile;

import belvario.carpool.ride.share.review.mapping.EventReviewCollector;
import belvario.carpool.ride.share.domain.LocalizedText;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.ProfileInfo;
import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.domain.SortKey;
import belvario.carpool.ride.share.domain.SortOrder;
import belvario.carpool.ride.share.exceptions.BlockedContentException;
import belvario.carpool.ride.share.interactor.ScheduledTimerInteractor;
import belvario.carpool.ride.share.repository.ProfileRepository;
import belvario.carpool.ride.share.repository.ReviewService;
import belvario.carpool.ride.share.repository.RideRepository;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.List;

import rx.c_2;
import rx.functions.d;
import rx.g;

/**
 * Loads other users' profiles, runs follow and block actions, and checks offer and contact
 * details.
 */
public class ProfileLoader extends ScheduledTimerInteractor {

    private final ProfileRepository userService;
    private final ReviewService profileSource;
    private final EventReviewCollector tagMapper;

    public ProfileLoader(ProfileRepository userService, RideRepository rideRepository, ReviewService profileSource) {
        this(userService, rideRepository, profileSource, rx.a.b.a_2.bAL(), rx.d.a_2.bCj());
    }

    /**
     * The schedulers are passed in the order observe, then subscribe; swapping them still
     * compiles.
     */
    ProfileLoader(ProfileRepository userService, RideRepository rideRepository, ReviewService profileSource, rx.f observeScheduler, rx.f subscribeScheduler) {
        super(rideRepository, observeScheduler, subscribeScheduler);
        this.userService = userService;
        this.profileSource = profileSource;
        // Created here rather than injected, so every loader has its own collector.
        this.tagMapper = new EventReviewCollector();
    }

    /**
     * A null text counts as no details. One non-empty part is enough.
     */
    private boolean hasContactDetails(LocalizedText strings) {
        return strings != null
                && (!StringUtils.isNullOrEmpty(strings.secondText())
                || !StringUtils.isNullOrEmpty(strings.firstText()));
    }

    private c_2<Profile> loadIfUnblocked(final long userId, final long currentUserId) {
        return userService.getProfile(userId)
                .f(new d<Profile, c_2<Profile>>() {
                    @Override
                    public c_2<Profile> av(Profile response) {
                        // A profile is refused only if isPhotoVerified() is true and it belongs to
                        // someone other than the current user. The current user's own profile
                        // always passes.
                        return response.isPhotoVerified() && response.getUserId() != currentUserId
                                ? c_2.R(new BlockedContentException())
                                : c_2.bT(response);
                    }
                });
    }

    public c_2<Profile> loadProfile(final long userId) {
        return getCurrentOrDefault()
                .f(new d<Long, c_2<Profile>>() {
                    @Override
                    public c_2<Profile> av(Long currentUserId) {
                        return loadIfUnblocked(userId, currentUserId);
                    }
                })
                .f(new d<Profile, c_2<Profile>>() {
                    @Override
                    public c_2<Profile> av(Profile profile) {
                        // Reviews are saved under the requested userId, not the profile's own
                        // getUserId().
                        List<ProfileInfo> profileInfoList = tagMapper.reviewsFromProfile(profile);
                        return profileSource.saveReviews(userId, profileInfoList).h(c_2.bT(profile));
                    }
                })
                .d(getSubscribeScheduler())
                .c(getObserveScheduler());
    }

    public rx.a_2 followUser(final long userId) {
        return userService.follow(userId)
                .b(getSubscribeScheduler())
                .a(getObserveScheduler());
    }

    public rx.a_2 unfollowUser(final long userId) {
        return userService.unfollow(userId)
                .b(getSubscribeScheduler())
                .a(getObserveScheduler());
    }

    public rx.a_2 blockUser(final long userId) {
        return userService.block(userId)
                .b(getSubscribeScheduler())
                .a(getObserveScheduler());
    }

    public rx.a_2 unblockUser(final long userId) {
        return userService.unblock(userId)
                .b(getSubscribeScheduler())
                .a(getObserveScheduler());
    }

    public g<Profile> getProfile() {
        return getElapsedTime()
                .o(new d<Long, c_2<Profile>>() {
                    @Override
                    public c_2<Profile> av(Long id) {
                        return loadProfile(id);
                    }
                })
                .bAz()
                .bAv()
                .f(getSubscribeScheduler())
                .e(getObserveScheduler());
    }

    ProfileRepository getUserService() {
        return userService;
    }

    public c_2<Boolean> isOfferOpen(RideSearchParams params) {
        // All five must hold. limit must be positive, while any non-zero offset passes, negatives
        // included. For example, limit 0 gives false, and offset -1 with a valid rest gives true.
        return c_2.bT(params.sortKey() != SortKey.UNKNOWN
                && params.sortOrder() != SortOrder.UNKNOWN
                && params.limit() > 0
                && params.offset() != 0
                && hasContactDetails(params.label()));
    }

    public c_2<Boolean> hasContactInfo(Profile profile) {
        return c_2.bT(hasContactDetails(profile.getStrings()));
    }

    /**
     * This checks the description field only.
     */
    g<Boolean> hasPhoto(Profile profile) {
        return g.bV(!StringUtils.isNullOrEmpty(profile.getDescription()));
    }
}

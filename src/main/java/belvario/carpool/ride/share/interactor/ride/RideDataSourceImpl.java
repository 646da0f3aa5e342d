package belvario.carpool.ride.share.interactor.ride;

import belvario.carpool.ride.share.domain.Count;
import belvario.carpool.ride.share.domain.LocalizedText;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.RideFlags;
import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.domain.SortKey;
import belvario.carpool.ride.share.domain.SortOrder;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.repository.ProfileRepository;
import belvario.carpool.ride.share.repository.SearchRepository;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.a_2;
import rx.c_2;
import rx.functions.d;
import rx.g;

/**
 * Ride data for the current user. Each user-specific call first resolves
 * userSession.getCurrentUserId.
 */
public class RideDataSourceImpl implements RideDataSource {

  private final rx.f subscribeScheduler;
  private final rx.f observeScheduler;
  private final SearchRepository carApi;
  private final belvario.carpool.ride.share.repository.RideRepository userSession;
  private final ProfileRepository profileService;

  RideDataSourceImpl(SearchRepository carApi,
      belvario.carpool.ride.share.repository.RideRepository userSession,
      ProfileRepository profileService) {
    this(carApi, userSession, profileService, rx.a.b.a_2.bAL(),
        rx.d.a_2.bCj());
  }

  RideDataSourceImpl(SearchRepository carApi,
      belvario.carpool.ride.share.repository.RideRepository userSession,
      ProfileRepository profileService,
      rx.f subscribeScheduler, rx.f observeScheduler) {
    this.carApi = carApi;
    this.userSession = userSession;
    this.profileService = profileService;
    this.subscribeScheduler = subscribeScheduler;
    this.observeScheduler = observeScheduler;
  }

  private RideFlags computeRideState(RideSearchParams ride, Profile profile,
      boolean active) {
    // Each flag is set when its field is empty or when neither the ride nor the caller is active.
    boolean inactive = !ride.active() && !active;
    boolean name = ride.label() == null
        || StringUtils.isNullOrEmpty(ride.label().secondText()) || inactive;
    boolean size = ride.sortKey() == SortKey.UNKNOWN || inactive;
    boolean energyType = ride.sortOrder() == SortOrder.UNKNOWN || inactive;
    boolean status = ride.offset() == 0 || inactive;
    boolean type = ride.limit() == 0 || inactive;
    // Valid only when all five flags are set, and hasLockedFields is its inverse. Example: an
    // active ride with only a label set gives name false, so hasLockedFields is true.
    boolean valid = name && size && energyType && status && type;
    return RideFlags.builder()
        .labelEditable(name)
        .sortKeyEditable(size)
        .sortOrderEditable(energyType)
        .offsetEditable(status)
        .limitEditable(type)
        .hasLockedFields(!valid)
        .active(active)
        .hasMultipleRides(profile.getAttributes().size() > 1).build();
  }

  private a_2 uploadPhoto(long profileId, long rideId,
      LocalizedText photo) {
    // A null photo gives a null url, which skips the upload.
    String url = photo != null ? photo.secondText() : null;
    // Only local files are uploaded; remote addresses are already stored.
    if (!StringUtils.isNullOrEmpty(url) && !url.startsWith("http")) {
      return profileService.uploadRidePhoto(profileId, rideId, url).bAw();
    }
    return a_2.bAl();
  }

  private c_2<Long> saveRideWithPhoto(final long profileId,
      final RideSearchParams ride) {
    return profileService.saveRide(profileId, ride).f(
        new d<Long, c_2<? extends Long>>() {
          @Override
          public c_2<Long> av(final Long rideId) {
            // The upload uses the id returned by saveRide, and that same id is emitted afterwards.
            return uploadPhoto(profileId, rideId, ride.label()).h(
                c_2.bT(rideId));
          }
        });
  }

  private a_2 saveRideIfChanged(long profileId, RideSearchParams ride) {
    // No update is sent when all four fields are unset. Any single set field triggers updateRide.
    if (ride.sortKey() == SortKey.UNKNOWN
        && ride.sortOrder() == SortOrder.UNKNOWN && ride.offset() == 0
        && ride.limit() == 0) {
      return a_2.bAl();
    }
    return profileService.updateRide(profileId, ride);
  }

  @Override
  public c_2<List<RideSearchParams>> listRides() {
    return userSession.getCurrentUserId()
        .o(new d<Long, c_2<Profile>>() {
          @Override
          public c_2<Profile> av(Long profileId) {
            return profileService.getProfile(profileId);
          }
        })
        .f(new d<Profile, c_2<List<RideSearchParams>>>() {
          @Override
          public c_2<List<RideSearchParams>> av(Profile profile) {
            return c_2.bT(profile.getAttributes());
          }
        })
        .bAB()
        .d(observeScheduler)
        .c(subscribeScheduler);
  }

  @Override
  public c_2<List<Count>> listYears() {
    Calendar calendar = Calendar.getInstance();
    Date now = new Date();
    calendar.setTime(now);
    int end = calendar.get(Calendar.YEAR);
    List<Count> years = new ArrayList<>();
    // Produces 51 years, from the current year in Calendar's default zone down to fifty years
    // earlier inclusive. Example: Y gives Y, Y-1, ..., Y-50.
    for (int year = end; year >= end - 50; year--) {
      years.add(Count.of(year));
    }
    return c_2.bT(years);
  }

  @Override
  public c_2<List<SortOrder>> listModels(SortKey make) {
    return carApi.getModels(make).d(observeScheduler).c(subscribeScheduler);
  }

  @Override
  public g<RideFlags> buildRideState(RideSearchParams ride, Profile profile) {
    // The ride's own active flag is passed as the caller flag, so inactive reduces to
    // !ride.active().
    return g.bV(computeRideState(ride, profile, ride.active()));
  }

  @Override
  public g<RideFlags> buildRouteState(TripRecord tripRecord, Profile profile) {
    // A route counts as active when it has any request or accepted request, whatever its booking
    // says.
    boolean active =
        !tripRecord.getRequests().isEmpty() || !tripRecord.getAcceptedRequests().isEmpty();
    return g.bV(computeRideState(tripRecord.getBooking(), profile, active));
  }

  @Override
  public c_2<Long> getRideId(final RideSearchParams ride) {
    return userSession.getCurrentUserId()
        .o(new d<Long, c_2<Long>>() {
          @Override
          public c_2<Long> av(Long profileId) {
            return saveRideWithPhoto(profileId, ride);
          }
        })
        .d(observeScheduler)
        .c(subscribeScheduler);
  }

  @Override
  public a_2 deleteRide(final RideSearchParams ride) {
    return userSession.getCurrentUserId()
        .p(new d<Long, a_2>() {
          @Override
          public a_2 av(final Long profileId) {
            return a_2.b(saveRideIfChanged(profileId, ride),
                uploadPhoto(profileId, ride.maxResults(), ride.label()));
          }
        })
        .b(observeScheduler)
        .a(subscribeScheduler);
  }

  @Override
  public g<Boolean> isRideValid(RideSearchParams ride) {
    // A null ride gives false. limit is not checked here, unlike in saveRideIfChanged.
    boolean valid = ride != null && ride.sortKey() != SortKey.UNKNOWN
        && ride.sortOrder() != SortOrder.UNKNOWN && ride.offset() != 0;
    return g.bV(valid);
  }

  @Override
  public g<LocalizedText> getUploadUrl(final long rideId,
      final String fileName) {
    // Requests the upload for fileName under the current user's profile and emits the
    // LocalizedText that uploadRidePhoto returns.
    return userSession.getCurrentUserId()
        .n(new d<Long, g<? extends LocalizedText>>() {
          public g<LocalizedText> requestUrl(Long profileId) {
            return profileService.uploadRidePhoto(profileId, rideId, fileName);
          }

          @Override
          public g<? extends LocalizedText> av(Long profileId) {
            return requestUrl(profileId);
          }
        })
        .f(observeScheduler)
        .e(subscribeScheduler);
  }

  @Override
  public c_2<List<SortKey>> listMakes() {
    return carApi.getMakes().d(observeScheduler).c(subscribeScheduler);
  }

  @Override
  public a_2 deleteById(final long rideId) {
    return userSession.getCurrentUserId()
        .p(new d<Long, a_2>() {
          @Override
          public a_2 av(Long profileId) {
            return profileService.deleteRide(profileId, rideId);
          }
        })
        .b(observeScheduler)
        .a(subscribeScheduler);
  }
}

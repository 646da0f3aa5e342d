/*
 * Implements ride operations by resolving the current user id from the ride repository and then
 * calling the profile repository with it to list, add, update or remove rides and to upload ride
 * photos; make and model choices come from the search repository. Flag computation and validity
 * checks are pure functions of the ride, profile and activity, wrapped in Single.just. Calls that
 * reach a repository subscribe on observeScheduler and deliver on subscribeScheduler, by default
 * io and the Android main thread, while listYears and the flag and validity methods run on the
 * caller's thread when called.
 */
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

import rx.Completable;
import rx.Observable;
import rx.functions.Func1;
import rx.Single;

public class RideDataSourceImpl implements RideDataSource {

  private final rx.Scheduler subscribeScheduler;
  private final rx.Scheduler observeScheduler;
  private final SearchRepository carApi;
  private final belvario.carpool.ride.share.repository.RideRepository userSession;
  private final ProfileRepository profileService;

  /**
   * Package-private default constructor: results arrive on the Android main thread and work is
   * subscribed on the io scheduler.
   */
  RideDataSourceImpl(SearchRepository carApi,
      belvario.carpool.ride.share.repository.RideRepository userSession,
      ProfileRepository profileService) {
    this(carApi, userSession, profileService, rx.android.schedulers.AndroidSchedulers.mainThread(),
        rx.schedulers.Schedulers.io());
  }

  RideDataSourceImpl(SearchRepository carApi,
      belvario.carpool.ride.share.repository.RideRepository userSession,
      ProfileRepository profileService,
      rx.Scheduler subscribeScheduler, rx.Scheduler observeScheduler) {
    this.carApi = carApi;
    this.userSession = userSession;
    this.profileService = profileService;
    this.subscribeScheduler = subscribeScheduler;
    this.observeScheduler = observeScheduler;
  }

  /**
   * Example: an active ride with an empty label text, a known make and model and nonzero offset
   * and limit gives allowSmoking true and the other four field flags false, so valid is false and
   * allowLuggage is true. If both the ride and active are false, all five flags are true and
   * allowLuggage is false.
   */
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
    // valid is true only when all five flags are true, that is when every field is empty or the
    // ride is inactive.
    boolean valid = name && size && energyType && status && type;
    // allowLuggage is the negation of valid, active is passed through unchanged, and allowAnimals
    // holds only when the profile has two or more attributes.
    return RideFlags.builder()
        .allowSmoking(name)
        .allowChildren(size)
        .allowFood(energyType)
        .allowMusic(status)
        .allowPets(type)
        .allowLuggage(!valid)
        .active(active)
        .allowAnimals(profile.getAttributes().size() > 1).build();
  }

  /**
   * Uploads the label's text as a file path when there is one; the upload's Single result is
   * dropped by converting it to a Completable.
   */
  private Completable uploadPhoto(long profileId, long rideId,
      LocalizedText photo) {
    // A null label yields a null url; the prefix test below also matches https, so either scheme
    // skips the upload.
    String url = photo != null ? photo.secondText() : null;
    // Only local files are uploaded; remote addresses are already stored.
    if (!StringUtils.isNullOrEmpty(url) && !url.startsWith("http")) {
      return profileService.uploadCarAvatar(profileId, rideId, url).toCompletable();
    }
    return Completable.complete();
  }

  /**
   * Adds the ride for the profile, then uploads its label photo under the new ride id and only
   * afterwards emits that id; a failed upload errors the stream so the id is never emitted.
   */
  private Observable<Long> saveRideWithPhoto(final long profileId,
      final RideSearchParams ride) {
    return profileService.addCar(profileId, ride).flatMap(
        new Func1<Long, Observable<? extends Long>>() {
          @Override
          public Observable<Long> call(final Long rideId) {
            return uploadPhoto(profileId, rideId, ride.label()).andThen(
                Observable.just(rideId));
          }
        });
  }

  /**
   * Skips the update when make and model are UNKNOWN and offset and limit are both 0; any one set
   * field, such as offset 5 with everything else unset, sends the whole ride to updateCar.
   */
  private Completable saveRideIfChanged(long profileId, RideSearchParams ride) {
    if (ride.sortKey() == SortKey.UNKNOWN
        && ride.sortOrder() == SortOrder.UNKNOWN && ride.offset() == 0
        && ride.limit() == 0) {
      return Completable.complete();
    }
    return profileService.updateCar(profileId, ride);
  }

  /**
   * Loads the user's profile and emits its attributes as the ride list; last() keeps only the
   * final list when the profile stream emits several, and errors with NoSuchElementException if it
   * emits none.
   */
  @Override
  public Observable<List<RideSearchParams>> listRides() {
    return userSession.getUserId()
        .flatMapObservable(new Func1<Long, Observable<Profile>>() {
          @Override
          public Observable<Profile> call(Long profileId) {
            return profileService.getProfile(profileId);
          }
        })
        .flatMap(new Func1<Profile, Observable<List<RideSearchParams>>>() {
          @Override
          public Observable<List<RideSearchParams>> call(Profile profile) {
            return Observable.just(profile.getAttributes());
          }
        })
        .last()
        .subscribeOn(observeScheduler)
        .observeOn(subscribeScheduler);
  }

  /**
   * Builds the list when called, not on subscription, from the current year Y down to Y - 50
   * inclusive, so it always holds 51 entries in descending order; no scheduler is applied.
   */
  @Override
  public Observable<List<Count>> listYears() {
    Calendar calendar = Calendar.getInstance();
    Date now = new Date();
    calendar.setTime(now);
    int end = calendar.get(Calendar.YEAR);
    List<Count> years = new ArrayList<>();
    for (int year = end; year >= end - 50; year--) {
      years.add(Count.of(year));
    }
    return Observable.just(years);
  }

  @Override
  public Observable<List<SortOrder>> listModels(SortKey make) {
    return carApi.getSortOrders(make).subscribeOn(observeScheduler).observeOn(subscribeScheduler);
  }

  /**
   * Passing the ride's own active flag means every field flag is forced true only when the ride is
   * inactive.
   */
  @Override
  public Single<RideFlags> buildRideState(RideSearchParams ride, Profile profile) {
    return Single.just(computeRideState(ride, profile, ride.active()));
  }

  /**
   * The trip counts as active when it has any pending or accepted request, so the booking's field
   * flags then reflect only its empty fields even if the booking itself is inactive.
   */
  @Override
  public Single<RideFlags> buildRouteState(TripRecord tripRecord, Profile profile) {
    boolean active =
        !tripRecord.getRequests().isEmpty() || !tripRecord.getAcceptedRequests().isEmpty();
    return Single.just(computeRideState(tripRecord.getBooking(), profile, active));
  }

  /**
   * Resolves the user id, then saves the ride as a new entry with its photo and emits the id
   * assigned by addCar.
   */
  @Override
  public Observable<Long> getRideId(final RideSearchParams ride) {
    return userSession.getUserId()
        .flatMapObservable(new Func1<Long, Observable<Long>>() {
          @Override
          public Observable<Long> call(Long profileId) {
            return saveRideWithPhoto(profileId, ride);
          }
        })
        .subscribeOn(observeScheduler)
        .observeOn(subscribeScheduler);
  }

  /**
   * Runs the conditional update and the photo upload concurrently, using the ride's maxResults
   * value as the ride id for the upload; it completes when both do and fails if either fails.
   */
  @Override
  public Completable deleteRide(final RideSearchParams ride) {
    return userSession.getUserId()
        .flatMapCompletable(new Func1<Long, Completable>() {
          @Override
          public Completable call(final Long profileId) {
            return Completable.merge(saveRideIfChanged(profileId, ride),
                uploadPhoto(profileId, ride.maxResults(), ride.label()));
          }
        })
        .subscribeOn(observeScheduler)
        .observeOn(subscribeScheduler);
  }

  /**
   * Needs a non-null ride with known make and model and a nonzero offset; limit is not checked, so
   * offset 3 with limit 0 is still valid.
   */
  @Override
  public Single<Boolean> isRideValid(RideSearchParams ride) {
    boolean valid = ride != null && ride.sortKey() != SortKey.UNKNOWN
        && ride.sortOrder() != SortOrder.UNKNOWN && ride.offset() != 0;
    return Single.just(valid);
  }

  /**
   * Uses the same uploadCarAvatar call as uploadPhoto, but with the given file name, and returns
   * its LocalizedText instead of discarding it.
   */
  @Override
  public Single<LocalizedText> getUploadUrl(final long rideId,
      final String fileName) {
    return userSession.getUserId()
        .flatMap(new Func1<Long, Single<? extends LocalizedText>>() {
          public Single<LocalizedText> requestUrl(Long profileId) {
            return profileService.uploadCarAvatar(profileId, rideId, fileName);
          }

          @Override
          public Single<? extends LocalizedText> call(Long profileId) {
            return requestUrl(profileId);
          }
        })
        .subscribeOn(observeScheduler)
        .observeOn(subscribeScheduler);
  }

  @Override
  public Observable<List<SortKey>> listMakes() {
    return carApi.getSortKeys().subscribeOn(observeScheduler).observeOn(subscribeScheduler);
  }

  /**
   * Removes the ride with this id from the current user's profile.
   */
  @Override
  public Completable deleteById(final long rideId) {
    return userSession.getUserId()
        .flatMapCompletable(new Func1<Long, Completable>() {
          @Override
          public Completable call(Long profileId) {
            return profileService.removeCar(profileId, rideId);
          }
        })
        .subscribeOn(observeScheduler)
        .observeOn(subscribeScheduler);
  }
}

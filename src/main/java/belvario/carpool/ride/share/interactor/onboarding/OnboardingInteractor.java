/*
 * Bundles the onboarding steps a screen needs as RxJava Completable, Single and Observable calls,
 * most of them passing straight through to one collaborator. Each method's result comes from the
 * collaborator call it makes, not from its name: isLocationEnabled, for instance, returns
 * AppLaunchInteractor.isFirstLaunch(). updateProfile, checkLocationPermission and uploadImage
 * chain several collaborators. updateProfile and uploadImage subscribe on ioScheduler and deliver
 * on mainScheduler, while the other methods add no scheduler of their own. Instances hold only
 * final references set at construction.
 */
package belvario.carpool.ride.share.interactor.onboarding;

import android.net.Uri;

import belvario.carpool.ride.share.deeplink.DeepLink;
import belvario.carpool.ride.share.domain.PermissionStatus;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.StringAttributes;
import belvario.carpool.ride.share.interactor.AppLaunchInteractor;
import belvario.carpool.ride.share.interactor.SplashInteractor;
import belvario.carpool.ride.share.interactor.permission.PermissionGateway;
import belvario.carpool.ride.share.interactor.tracking.RideInteractor;
import belvario.carpool.ride.share.repository.AccountRepository;
import belvario.carpool.ride.share.services.deeplink.DeepLinkClassifier;
import belvario.carpool.ride.share.services.deeplink.DeepLinkResolver;
import belvario.carpool.ride.share.services.deeplink.target.DeepLinkTarget;
import belvario.carpool.ride.share.services.version.AppVersionChecker;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.concurrent.TimeUnit;

import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class OnboardingInteractor {

  private final AccountRepository authService;
  private final AppVersionChecker locationService;
  private final PermissionGateway permissionRepository;
  private final SplashInteractor preferenceInteractor;
  private final RideInteractor routeInteractor;
  private final Scheduler mainScheduler;
  private final Scheduler ioScheduler;
  private final DeepLinkResolver uploadInteractor;
  private final DeepLinkClassifier uriInteractor;
  private final AppLaunchInteractor permissionInteractor;

  /**
   * OnboardingInteractorFactory builds instances through this constructor, so injected interactors
   * always get the Android main-thread and io schedulers.
   */
  public OnboardingInteractor(AccountRepository authService,
      AppVersionChecker locationService,
      PermissionGateway permissionRepository,
      SplashInteractor preferenceInteractor,
      AppLaunchInteractor permissionInteractor,
      DeepLinkResolver uploadInteractor,
      DeepLinkClassifier uriInteractor,
      RideInteractor routeInteractor) {
    this(authService, locationService, permissionRepository, preferenceInteractor, permissionInteractor, uploadInteractor, uriInteractor,
        routeInteractor, AndroidSchedulers.mainThread(), Schedulers.io());
  }

  /**
   * Package-private so both schedulers can be supplied. The public constructor passes
   * AndroidSchedulers.mainThread() and Schedulers.io().
   */
  OnboardingInteractor(AccountRepository authService,
      AppVersionChecker locationService,
      PermissionGateway permissionRepository,
      SplashInteractor preferenceInteractor,
      AppLaunchInteractor permissionInteractor,
      DeepLinkResolver uploadInteractor,
      DeepLinkClassifier uriInteractor,
      RideInteractor routeInteractor,
      Scheduler mainScheduler,
      Scheduler ioScheduler) {
    this.authService = authService;
    this.permissionInteractor = permissionInteractor;
    this.locationService = locationService;
    this.permissionRepository = permissionRepository;
    this.preferenceInteractor = preferenceInteractor;
    this.routeInteractor = routeInteractor;
    this.mainScheduler = mainScheduler;
    this.ioScheduler = ioScheduler;
    this.uploadInteractor = uploadInteractor;
    this.uriInteractor = uriInteractor;
  }

  /**
   * Resets the permission prompt counts; only checkLocationPermission calls it, as the first
   * stream in its concat.
   */
  private Completable requestPermissions() {
    return permissionRepository.clearPromptCounts();
  }

  /**
   * Emits the same first-launch flag that uploadImage passes to the deep link resolver.
   */
  public Single<Boolean> isLocationEnabled() {
    return permissionInteractor.isFirstLaunch();
  }

  public Completable savePreferences() {
    return preferenceInteractor.markStartupComplete();
  }

  public Single<PermissionStatus> getPermissionStatus() {
    return permissionRepository.observePermissionStatus();
  }

  public Completable requestPermission() {
    return permissionRepository.refreshLocation();
  }

  public Completable enableLocationService() {
    return permissionInteractor.incrementLaunchCount();
  }

  // Loads the profile and stores its avatar only when no avatar URL is stored yet
  public Completable updateProfile() {
    // getSavedEmail() supplies the stored string checked below; a non-empty value is filtered out,
    // so the Completable completes with no getProfile() call and nothing saved.
    return authService.getSavedEmail()
        .toObservable()
        .filter(new Func1<String, Boolean>() {
          @Override
          public Boolean call(String photoUrl) {
            return isEmpty(photoUrl);
          }

          public Boolean isEmpty(String photoUrl) {
            return StringUtils.isNullOrEmpty(photoUrl);
          }
        })
        .flatMap(new Func1<String, Observable<Profile>>() {
          @Override
          public Observable<Profile> call(String photoUrl) {
            return loadProfile(photoUrl);
          }

          public Observable<Profile> loadProfile(String photoUrl) {
            return authService.getProfile();
          }
        })
        .flatMapCompletable(new Func1<Profile, Completable>() {
          @Override
          public Completable call(Profile profile) {
            return updateAvatar(profile);
          }

          public Completable updateAvatar(Profile profile) {
            // Writes the loaded profile's avatar URL back with saveEmail; the returned Completable
            // finishes once this save completes, or fails if the lookup, the load or the save
            // fails.
            return authService.saveEmail(profile.getAvatarUrl());
          }
        })
        .toCompletable()
        .subscribeOn(ioScheduler)
        .observeOn(mainScheduler);
  }

  public Completable checkLocationPermission() {
    // isUpdated() emits Booleans; a false value stops here, so the Completable completes without
    // resetting prompt counts or marking the version.
    return locationService.isUpdated().filter(new Func1<Boolean, Boolean>() {
      @Override
      public Boolean call(Boolean aBoolean) {
        return passThrough(aBoolean);
      }

      public Boolean passThrough(Boolean permissionsUpdated) {
        return permissionsUpdated;
      }
    })
        .flatMap(new Func1<Boolean, Observable<?>>() {
          @Override
          public Observable<?> call(Boolean aBoolean) {
            return requestIfUpdated(aBoolean);
          }

          // Passes the prompt-count reset and markCurrentVersion() together to Observable.concat.
          // toCompletable() then drops any emitted items.
          public Observable<?> requestIfUpdated(Boolean isUpdated) {
            // concat subscribes to markCurrentVersion() only after the prompt-count reset
            // completes, so a failed reset leaves the version unmarked and fails the returned
            // Completable.
            return Observable.concat(requestPermissions().toObservable(), locationService.markCurrentVersion());
          }
        })
        .toCompletable();
  }

  public Single<Boolean> shouldShowPrompt() {
    return Single.zip(preferenceInteractor.isSplashShown(),
        preferenceInteractor.isRemoteFlagOne(), new Func2<Boolean, Boolean, Boolean>() {
          public Boolean combine(Boolean splashShown, Boolean remoteFlagOne) {
            // True only when remoteFlagOne is true and splashShown is false: (splashShown false,
            // remoteFlagOne true) gives true, (true, true) gives false; an error from either
            // source fails the zip.
            return remoteFlagOne && !splashShown;
          }

          @Override
          public Boolean call(Boolean splashShown, Boolean remoteFlagOne) {
            return combine(splashShown, remoteFlagOne);
          }
        });
  }

  public Completable createRoute(StringAttributes origin, StringAttributes destination) {
    return routeInteractor.saveTrips(origin, destination);
  }

  public Observable<DeepLink> uploadImage(final Uri imageUri) {
    // The first-launch flag is fetched first and passed to the resolver together with the Uri
    // captured from the argument.
    return permissionInteractor.isFirstLaunch()
        .toObservable()
        .flatMap(new Func1<Boolean, Observable<? extends DeepLink>>() {
          @Override
          public Observable<? extends DeepLink> call(final Boolean isFirstRun) {
            return resolveImage(isFirstRun);
          }

          public Observable<? extends DeepLink> resolveImage(Boolean isFirstRun) {
            return uploadInteractor.resolve(imageUri, isFirstRun);
          }
        })
        .timeout(2000L, TimeUnit.MILLISECONDS)
        .subscribeOn(ioScheduler)
        .observeOn(mainScheduler);
  }

  public Observable<? extends DeepLinkTarget> handleDeepLink(final Uri deepLinkUri) {
    // No scheduler or timeout is added here, unlike uploadImage.
    return uriInteractor.classify(deepLinkUri);
  }
}

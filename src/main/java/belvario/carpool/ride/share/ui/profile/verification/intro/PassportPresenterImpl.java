/*
 * Drives the passport intro screen. It loads the profile draft through ProfileValidator, shows the
 * draft with its validation errors, and ties the continue button to the agreement checkbox. On a
 * valid submit it saves the profile and moves to the document scan screen. onCreate decides
 * between a fresh launch and a restore, onStart uses that choice to pick the profile source, and
 * onSaveInstanceState writes the draft to the bundle. The agreementLinkOpened flag is set when the
 * link opens and cleared in onStart; while it is set, both reopening the link and submitting are
 * blocked.
 */
package belvario.carpool.ride.share.ui.profile.verification.intro;

import android.os.Bundle;

import belvario.carpool.ride.share.domain.NewProfileData;
import belvario.carpool.ride.share.domain.ProfileValidationResult;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.profile.edit.draft.validation.ProfileValidator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.DocumentScanFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.profile.mapping.ProfileModelMapper;
import belvario.carpool.ride.share.ui.profile.mapping.ValidationMapper;
import belvario.carpool.ride.share.ui.profile.verification.navigation.DocumentScreens;
import rx.Single;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

public class PassportPresenterImpl extends BasePresenter implements PassportPresenter {

  final PassportView view;
  final Router router;

  private final ProfileValidator interactor;
  private final ValidationMapper validationMapper;
  private final DocumentScanFactory analyticsFactory;
  private final AnalyticsTracker analytics;
  private final ProfileModelMapper profileModelMapper;
  private final IntroConfig introConfig;
  private final ResourceProvider stringProvider;
  /**
   * True after a fresh create, and only until the first onStart load; after that the saved profile
   * is used.
   */
  private boolean firstLaunch;
  /**
   * Set when the agreement link opens and cleared in onStart; while it is true, openAgreementLink
   * and submitVerification do nothing.
   */
  private boolean agreementLinkOpened;

  public PassportPresenterImpl(ExceptionHandler errorHandler, PassportView view, Router router,
      ProfileValidator interactor, ValidationMapper validationMapper,
      DocumentScanFactory analyticsFactory, AnalyticsTracker analytics,
      ProfileModelMapper profileModelMapper, IntroConfig introConfig,
      ResourceProvider stringProvider) {
    super(errorHandler);
    this.view = view;
    this.router = router;
    this.interactor = interactor;
    this.validationMapper = validationMapper;
    this.analyticsFactory = analyticsFactory;
    this.analytics = analytics;
    this.profileModelMapper = profileModelMapper;
    this.introConfig = introConfig;
    this.stringProvider = stringProvider;
  }

  @Override
  public void setAgreementChecked(boolean checked) {
    // The button follows the checkbox exactly: checked enables it and unchecked disables it.
    view.setContinueEnabled(checked);
  }

  @Override
  public void openAgreementLink(String link) {
    // Two quick taps navigate only once; the flag resets when onStart runs again.
    if (!agreementLinkOpened) {
      agreementLinkOpened = true;
      router.navigateTo(Screens.chromeCustomTabsScreen(link));
    }
  }

  @Override
  public void onCreate(Bundle state) {
    super.onCreate(state);
    // Tracked on every create, including a recreation with saved state.
    analytics.track(analyticsFactory.viewAction());
    // A null bundle means a fresh screen. Otherwise the draft saved under save_new_profile_data is
    // put back into the interactor's cache.
    if (state == null) {
      firstLaunch = true;
    } else {
      NewProfileData savedProfile = state.getParcelable("save_new_profile_data");
      // The entry is absent when onSaveInstanceState found only the DEFAULT profile, and in that
      // case the cache is left alone.
      if (savedProfile != null) {
        interactor.cacheProfile(savedProfile);
      }
    }
  }

  @Override
  public void onSaveInstanceState(Bundle bundle) {
    NewProfileData userProfile = interactor.getProfile();
    // This is a reference comparison, so only a draft that is not the DEFAULT instance is written
    // to the bundle.
    if (userProfile != NewProfileData.DEFAULT) {
      bundle.putParcelable("save_new_profile_data", userProfile);
    }
    super.onSaveInstanceState(bundle);
  }

  @Override
  public void onStart() {
    super.onStart();

    // Clearing the flag here lets the link open again and lets submit work once this screen starts
    // again.
    agreementLinkOpened = false;

    view.showIntro(introConfig);

    view.showLoading();

    // Single.just captures the value of firstLaunch now. The flatMap then clears the field, so
    // later onStart calls load the saved profile instead of observing the live one.
    addSubscription(Single.just(firstLaunch)
        .flatMap(new Func1<Boolean, Single<NewProfileData>>() {
          @Override
          public Single<NewProfileData> call(Boolean firstLaunch) {
            if (firstLaunch) {
              PassportPresenterImpl.this.firstLaunch = false;
              return interactor.observeProfile();
            } else {
              // Used after a restore from a bundle and on every start after the first load.
              return interactor.observeSavedProfile();
            }
          }
        })
        .doOnSuccess(new Action1<NewProfileData>() {
          @Override
          public void call(NewProfileData userProfile) {
            onProfileLoaded(userProfile);
          }

          void onProfileLoaded(NewProfileData userProfile) {
            // The profile appears before its validation result arrives.
            view.hideLoading();
            view.showProfile(profileModelMapper.toModel(userProfile));
          }
        })
        .flatMap(new Func1<NewProfileData, Single<ProfileValidationResult>>() {
          @Override
          public Single<ProfileValidationResult> call(NewProfileData userProfile) {
            // Validation runs on the loaded profile straight away, so existing errors show as soon
            // as the screen opens.
            return interactor.validate(userProfile);
          }
        })
        .subscribe(new Action1<ProfileValidationResult>() {
          @Override
          public void call(ProfileValidationResult validationResult) {
            showValidationResult(validationResult);
          }

          void showValidationResult(ProfileValidationResult validationResult) {
            view.showValidationErrors(validationMapper.map(validationResult));
          }
        }, new ErrorAction() {
          @Override
          protected void onErrorHook() {
            // A failure in loading or in validating hides the spinner and returns to the root
            // screen.
            view.hideLoading();
            router.backToRoot();
          }
        }));
  }

  @Override
  public void onStop() {
    super.onStop();
    // This runs on every stop, so one create can produce several close events.
    analytics.track(analyticsFactory.closeAction());
  }

  @Override
  public void submitVerification() {
    // Submit is ignored while the agreement link is open; the flag clears on the next onStart.
    if (agreementLinkOpened) {
      return;
    }
    analytics.track(analyticsFactory.scanAction());
    // The stored draft is validated and its errors are shown. isValid then decides whether to save
    // or to scroll back to the errors.
    subscribeSingle(interactor.validateProfile()
        .doOnSuccess(new Action1<ProfileValidationResult>() {
          @Override
          public void call(ProfileValidationResult validationResult) {
            showValidationResult(validationResult);
          }

          void showValidationResult(ProfileValidationResult validationResult) {
            view.showValidationErrors(validationMapper.map(validationResult));
          }
        })
        .flatMap(new Func1<ProfileValidationResult, Single<Boolean>>() {
          @Override
          public Single<Boolean> call(ProfileValidationResult validationResult) {
            return checkValid(validationResult);
          }

          Single<Boolean> checkValid(ProfileValidationResult validationResult) {
            return PassportPresenterImpl.this.interactor.isValid(validationResult);
          }
        }), new ObservablePresenter<Boolean>() {
      @Override
      public void onNext(Boolean isValid) {
        onValidationResult(isValid);
      }

      void onValidationResult(Boolean isValid) {
        // A valid profile hides the keyboard and is saved. An invalid one only scrolls to the top,
        // because its errors were already shown in doOnSuccess.
        if (isValid) {
          view.hideKeyboard();
          saveProfile();
        } else {
          view.scrollToTop();
        }
      }
    });
  }

  @Override
  public void close() {
    router.exit();
  }

  /**
   * Shows a progress dialog while saving. On success it hides the dialog and opens the document
   * scan screen; on failure it only hides the dialog and stays on this screen.
   */
  final void saveProfile() {
    view.showProgress();
    addSubscription(interactor.saveProfile().subscribe(new Action0() {
      @Override
      public void call() {
        view.hideProgress();
        router.navigateTo(DocumentScreens.scanDocScreen());
      }
    }, new ErrorAction() {
      @Override
      protected void onErrorHook() {
        view.hideProgress();
      }
    }));
  }

}

/*
 * Drives the profile edit screen: it loads a draft into the view, validates and submits it, saves
 * the draft and any new ride offers, and deletes items. submitProfile validates the first draft.
 * When validation passes, loadEditableFields checks for changed fields. Only an empty set leads on
 * to loadProfileItems, which saves the stored draft, then each offer not already in the profile,
 * then exits. loadProfile picks the last or the first draft emission through the firstLoad flag
 * that onCreate sets, and onCreate with onSaveInstanceState carries an unsaved draft across
 * recreation under one bundle key.
 */
package belvario.carpool.ride.share.ui.profile;

import android.os.Bundle;

import belvario.carpool.ride.share.base.AuthPresenter;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.ProfileField;
import belvario.carpool.ride.share.domain.ProfileValidationResult;
import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.domain.ServerError;
import belvario.carpool.ride.share.domain.NewProfileData;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.exceptions.ServerErrorException;
import belvario.carpool.ride.share.interactor.auth.AuthRepository;
import belvario.carpool.ride.share.interactor.ride.RideDataSource;
import belvario.carpool.ride.share.interactor.profile.ProfileEditor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.OkFactory;
import belvario.carpool.ride.share.services.analytics.factories.ProfileFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.profile.mapping.AffectedFieldsFormatter;
import belvario.carpool.ride.share.ui.profile.mapping.ProfileModelMapper;
import belvario.carpool.ride.share.ui.profile.mapping.ValidationMapper;
import belvario.carpool.ride.share.util.ErrorHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Every chain is registered through the inherited addSubscription or subscribeCompletable.
 * Failures go through ErrorAction, which several methods extend so the view's loading or progress
 * indicator is hidden again.
 */
public class ProfileEditPresenter extends AuthPresenter implements ProfileEditContract {

    private final ProfileEditor profileInteractor;
    private final RideDataSource itemInteractor;
    private final Router navigator;
    /**
     * Set to true only by onCreate with a null bundle, and cleared by the next loadProfile. A
     * presenter restored from a bundle keeps the field default of false.
     */
    private boolean firstLoad;
    private final AnalyticsTracker analytics;
    /**
     * Source of the save, backAction, carAdd, carRemove and photoChosen events.
     */
    private final ProfileFactory eventFactory;
    /**
     * Source of the viewAction, okAction and closeAction events used by loadEditableFields,
     * onRetryClick and onPhotoClick.
     */
    private final OkFactory profileEventFactory;
    final ProfileEditContract.View view;
    private final AffectedFieldsFormatter formatter;
    private final ValidationMapper validationFormatter;
    final ProfileModelMapper profileMapper;
    private final ResourceProvider profileConfig;

    public ProfileEditPresenter(ProfileEditContract.View view, ProfileEditor profileInteractor,
                                RideDataSource itemInteractor, AuthRepository authInteractor, Router navigator,
                                ExceptionHandler exceptionHandler, ProfileFactory eventFactory,
                                AnalyticsTracker analytics, OkFactory profileEventFactory, AffectedFieldsFormatter formatter,
                                ValidationMapper validationFormatter, ProfileModelMapper profileMapper, ResourceProvider profileConfig) {
        super(authInteractor, navigator, exceptionHandler);
        this.view = view;
        this.profileInteractor = profileInteractor;
        this.itemInteractor = itemInteractor;
        this.navigator = navigator;
        this.eventFactory = eventFactory;
        this.analytics = analytics;
        this.profileEventFactory = profileEventFactory;
        this.formatter = formatter;
        this.validationFormatter = validationFormatter;
        this.profileMapper = profileMapper;
        this.profileConfig = profileConfig;
    }

    /**
     * Keeps, in their original order, the offers that the profile's attributes do not already
     * contain, judged by contains on getAttributes. For example, offers [A, B, C] against
     * attributes holding B give [A, C], and an empty offers list gives an empty result. A new list
     * is built, so the input list is not modified.
     */
    private List<RideSearchParams> excludeExisting(Profile profile, List<RideSearchParams> offers) {
        final List<RideSearchParams> result = new ArrayList<>();
        for (RideSearchParams offer : offers) {
            if (!profile.getAttributes().contains(offer)) {
                result.add(offer);
            }
        }
        return result;
    }

    /**
     * Runs only after a successful validation in submitProfile. An empty changed-field set hands
     * over to loadProfileItems with loading still shown, since that method hides it when it
     * finishes or fails. A non-empty set stops the save there: it hides loading, tracks the view
     * event and shows the formatted fields instead.
     */
    private void loadEditableFields() {
        view.showLoading();
        addSubscription(profileInteractor.getChangedFields().subscribe(new Action1<Set<ProfileField>>() {
            @Override
            public void call(Set<ProfileField> profileFields) {
                handleChangedFields(profileFields);
            }

            public void handleChangedFields(Set<ProfileField> profileFields) {
                if (profileFields.isEmpty()) {
                    loadProfileItems();
                } else {
                    view.hideLoading();
                    analytics.track(profileEventFactory.viewAction());
                    view.showAffectedFields(formatter.formatAffectedFields(profileFields));
                }
            }
        }, new ErrorAction() {
            @Override
            protected void onErrorHook() {
                super.onErrorHook();
                // Keeps the loading indicator from staying up after a failed changed-field lookup.
                view.hideLoading();
            }
        }));
    }

    /**
     * Reads the stored draft asynchronously, saves it, then passes draft.bio() to
     * analytics.setEmail when that value is non-null. The step after the save is wrapped in
     * Completable.defer, so the null check and setEmail run only once saveProfile has completed.
     * Built eagerly, they would run while the chain is assembled, before the save and regardless
     * of its outcome.
     */
    private Completable saveProfileAndEmail() {
        return profileInteractor.getStoredDraftAsync().flatMapCompletable(new Func1<NewProfileData, Completable>() {
            @Override
            public Completable call(NewProfileData draft) {
                return saveAndSetEmail(draft);
            }

            public Completable saveAndSetEmail(final NewProfileData draft) {
                return profileInteractor.saveProfile(draft)
                        .andThen(Completable.defer(new Func0<Completable>() {
                            @Override
                            public Completable call() {
                                return setEmailIfPresent();
                            }

                            public Completable setEmailIfPresent() {
                                if (draft.bio() != null) {
                                    analytics.setEmail(draft.bio());
                                }
                                return Completable.complete();
                            }
                        }));
            }
        });
    }

    /**
     * Chains the draft save first and then one step per offer, in list order, using
     * Completable.concat. Each step starts only after the one before it completes, and the chain
     * stops at the first error. With offers [A, B] the order is save, then A, then B; with no
     * offers only the draft save runs.
     */
    private Completable saveItemsInOrder(List<RideSearchParams> offers) {
        Completable result = saveProfileAndEmail();
        for (RideSearchParams offer : offers) {
            result = Completable.concat(result, saveItem(offer));
        }
        return result;
    }

    /**
     * Each offer step is the Completable returned by itemInteractor.deleteRide for that offer.
     */
    private Completable saveItem(RideSearchParams offer) {
        return itemInteractor.deleteRide(offer);
    }

    @Override
    public void submitProfile() {
        // Takes only the first draft emission, so validation runs once per submit. The validation
        // result always reaches the view through doOnSuccess before profileInteractor.validate
        // turns it into the Boolean that decides whether loadEditableFields runs. A false result
        // leaves the shown errors in place and does nothing more, and an empty draft stream makes
        // first() fail into ErrorAction.
        analytics.track(eventFactory.save());
        addSubscription(profileInteractor.getDraftWithAuth()
                .first().toSingle()
                .flatMap(new Func1<NewProfileData, Single<ProfileValidationResult>>() {
                    @Override
                    public Single<ProfileValidationResult> call(NewProfileData profile) {
                        return validateDraft(profile);
                    }

                    public Single<ProfileValidationResult> validateDraft(NewProfileData profile) {
                        return profileInteractor.validateDraft(profile);
                    }
                })
                .doOnSuccess(new Action1<ProfileValidationResult>() {
                    @Override
                    public void call(ProfileValidationResult result) {
                        showValidationResult(result);
                    }

                    public void showValidationResult(ProfileValidationResult result) {
                        view.showValidationErrors(validationFormatter.map(result));
                    }
                })
                .flatMap(new Func1<ProfileValidationResult, Single<? extends Boolean>>() {
                    @Override
                    public Single<? extends Boolean> call(ProfileValidationResult result) {
                        return validateResult(result);
                    }

                    public Single<? extends Boolean> validateResult(ProfileValidationResult result) {
                        return profileInteractor.validate(result);
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    public void onValid(Boolean valid) {
                        if (valid) {
                            loadEditableFields();
                        }
                    }

                    @Override
                    public void call(Boolean b) {
                        onValid(b);
                    }
                }, new ErrorAction()));
    }

    @Override
    public void onPhotoClick() {
        // Only tracks an event, with no navigation or view change.
        analytics.track(profileEventFactory.closeAction());
    }

    @Override
    public void onRetryClick() {
        // Re-runs the whole save of the stored draft and new offers, skipping validation and the
        // changed-field check.
        analytics.track(profileEventFactory.okAction());
        loadProfileItems();
    }

    @Override
    public void onBackClick() {
        analytics.track(eventFactory.backAction());
        navigator.back();
    }

    @Override
    public void onHelpClick() {
        analytics.track(eventFactory.carAdd());
        navigator.navigateTo(Screens.addCarScreen());
    }

    @Override
    public void onTermsClick() {
        // Only tracks an event, with no navigation or view change.
        analytics.track(eventFactory.photoChosen());
    }

    /**
     * Waits for both the last profile emitted by loadProfile(0L) and the offer list, then saves
     * the draft and only the offers missing from that profile. Completion hides loading and leaves
     * through navigator.exit. A CAR_USED server error shows the dedicated car-used message, and
     * any other error goes to the default auth handling; loading is hidden in both cases.
     */
    void loadProfileItems() {
        view.showLoading();
        // zip emits once both sources have produced a value. If either source fails, the whole
        // chain fails and nothing is saved.
        subscribeCompletable(Single.zip(profileInteractor.loadProfile(0L)
                        .last().toSingle(),
                profileInteractor.getOffers(),
                new Func2<Profile, List<RideSearchParams>, List<RideSearchParams>>() {
                    @Override
                    public List<RideSearchParams> call(Profile profile, List<RideSearchParams> offers) {
                        return excludeExistingOffers(profile, offers);
                    }

                    public List<RideSearchParams> excludeExistingOffers(Profile profile, List<RideSearchParams> offers) {
                        return excludeExisting(profile, offers);
                    }
                }).flatMapCompletable(new Func1<List<RideSearchParams>, Completable>() {
            @Override
            public Completable call(List<RideSearchParams> offers) {
                return saveAll(offers);
            }

            public Completable saveAll(List<RideSearchParams> offers) {
                return saveItemsInOrder(offers);
            }
        }), new Action0() {
            @Override
            public void call() {
                view.hideLoading();
                navigator.exit();
            }
        }, new ErrorAction(new AuthErrorHandler(getErrorHandler()) {
            @Override
            public void onServerError(ServerErrorException e) {
                if (e.getServerError().getCode() == ServerError.Code.CAR_USED) {
                    view.showCarUsedError();
                } else {
                    super.onServerError(e);
                }
            }
        }) {
            @Override
            protected void onErrorHook() {
                super.onErrorHook();
                view.hideLoading();
            }
        });
    }

    @Override
    public void deleteItem(final long itemId) {
        // The offer with the same id is removed only after deleteById completes. Success tracks
        // carRemove and tells the view which id went. A CAR_USED server error shows the car-used
        // message instead of the default handling.
        subscribeCompletable(itemInteractor.deleteById(itemId).andThen(profileInteractor.deleteOffer(itemId)),
                new Action0() {
                    @Override
                    public void call() {
                        analytics.track(eventFactory.carRemove());
                        view.showItemRemoved(itemId);
                    }
                },
                new ErrorAction(new AuthErrorHandler(getErrorHandler()) {
                    @Override
                    public void onServerError(ServerErrorException e) {
                        if (e.getServerError().getCode() == ServerError.Code.CAR_USED) {
                            view.showCarUsedError();
                        } else {
                            super.onServerError(e);
                        }
                    }
                }) {
                    @Override
                    protected void onErrorHook() {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void loadProfile(long profileId) {
        // Clears the view and shows progress before the draft is read; progress is hidden again on
        // success or on error.
        view.resetContent();
        view.showProgress();
        // Reads firstLoad at call time. Only the first load after a fresh start takes the last()
        // branch; every later call takes first().
        addSubscription(Observable.just(firstLoad)
                .flatMap(new Func1<Boolean, Observable<NewProfileData>>() {
                    @Override
                    public Observable<NewProfileData> call(Boolean firstLoad) {
                        return selectDraft(firstLoad);
                    }

                    public Observable<NewProfileData> selectDraft(Boolean firstLoad) {
                        if (firstLoad) {
                            // Cleared before the stream is read, so a later loadProfile takes
                            // first() even if this one fails.
                            ProfileEditPresenter.this.firstLoad = false;
                            // last() waits for the draft stream to complete and takes its final
                            // value, while first() takes the earliest value. Either one signals an
                            // error if the stream ends empty.
                            return profileInteractor.getDraftWithAuth().last();
                        } else {
                            return profileInteractor.getDraftWithAuth().first();
                        }
                    }
                })
                .toSingle().flatMap(new Func1<NewProfileData, Single<? extends NewProfileData>>() {
                    @Override
                    public Single<? extends NewProfileData> call(NewProfileData profile) {
                        return saveOffersForDraft(profile);
                    }

                    public Single<? extends NewProfileData> saveOffersForDraft(final NewProfileData profile) {
                        // Saves the draft's ride preferences as offers before the draft reaches
                        // the view, then passes the same draft on unchanged. If that save fails,
                        // the draft is not shown.
                        return profileInteractor
                                .saveOffers(profile.ridePreferences())
                                .andThen(Single.just(profile));
                    }
                }).subscribe(new ObservablePresenter<NewProfileData>(new AuthErrorHandler(getErrorHandler())) {

                    @Override
                    protected void onErrorHook() {
                        view.hideProgress();
                    }

                    @Override
                    public void onNext(NewProfileData profile) {
                        showDraft(profile);
                    }

                    public void showDraft(NewProfileData profile) {
                        view.hideProgress();
                        view.showProfileModel(profileMapper.toModel(profile));
                        view.showRidePreferences(profile.ridePreferences());
                    }
                }));
    }

    @Override
    public void onBackPressed() {
        analytics.track(eventFactory.backAction());
        navigator.back();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A fresh start marks the first load; a restored state brings back the unsaved draft.
        if (bundle == null) {
            firstLoad = true;
        } else {
            // Reads the key that onSaveInstanceState writes; the two strings must stay identical.
            final NewProfileData draft = bundle.getParcelable("save_new_profile_data");
            if (draft != null) {
                profileInteractor.cacheDraft(draft);
            }
        }
    }

    @Override
    public void onFinish() {
        // Subscribed directly rather than through addSubscription. Completion is ignored via
        // Actions.empty(), and failures go to a new ErrorHandler.
        profileInteractor.clearOffers().subscribe(Actions.empty(), new ErrorHandler());
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Read synchronously, because the bundle has to be filled before this method returns.
        final NewProfileData draft = profileInteractor.getStoredDraft();
        // NewProfileData.NULL is compared by identity. When it is the stored draft, nothing is
        // written and a restore skips caching.
        if (draft != NewProfileData.DEFAULT) {
            bundle.putParcelable("save_new_profile_data", draft);
        }
        super.onSaveInstanceState(bundle);
    }

}

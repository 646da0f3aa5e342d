/*
 * Drives the profile widget. Screen-shown and click callbacks record an analytics event. Callbacks
 * that change a field read the stored draft from the interactor, rebuild it through toBuilder with
 * one field replaced, write the copy back with updateDraft or cacheDraft, and then update the
 * view. Gender comes from a subscription to the interactor's gender stream, and each emission is
 * written into the draft and shown. Birthday bounds are read from remote config on every request,
 * and asynchronous work is registered through addSubscription from the base presenter.
 */
package belvario.carpool.ride.share.ui.profile.widgets;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.SeatOptions;
import belvario.carpool.ride.share.domain.NewProfileData;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.profile.ProfileEditor;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.CommonDialogFactory;
import belvario.carpool.ride.share.services.analytics.factories.ProfileFactory;
import belvario.carpool.ride.share.services.remoteconfig.ProfileConfig;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.profile.mapping.ProfileModelMapper;
import belvario.carpool.ride.share.util.StringUtils;

public class ProfilePresenter extends BasePresenter implements ProfileWidget {

    final ProfileWidgetView view;
    final AnalyticsTracker analytics;
    private final ProfileFactory profileAnalytics;
    /**
     * screenAnalytics supplies the events for avatar requests, location clicks and failed email
     * checks. profileAnalytics supplies the screen-shown event and the per-field events.
     */
    final CommonDialogFactory screenAnalytics;
    private final ProfileConfig remoteConfig;
    private final ProfileModelMapper profileMapper;
    final ProfileEditor interactor;
    private final ResourceProvider resources;

    /**
     * Only stores its collaborators. No subscription starts until onScreenShown,
     * onBirthdayClicked, reloadProfile or onEmailChanged is called.
     */
    public ProfilePresenter(ProfileWidgetView view,
                            AnalyticsTracker analytics, ProfileFactory profileAnalytics,
                            CommonDialogFactory screenAnalytics, ExceptionHandler exceptionHandler,
                            ProfileConfig config, ProfileModelMapper mapper,
                            ProfileEditor interactor,
                            ResourceProvider resourceProvider) {
        // The exception handler goes to the base presenter and is not kept in a field here.
        super(exceptionHandler);
        this.view = view;
        this.analytics = analytics;
        this.profileAnalytics = profileAnalytics;
        this.screenAnalytics = screenAnalytics;
        this.remoteConfig = config;
        this.profileMapper = mapper;
        this.interactor = interactor;
        this.resources = resourceProvider;
    }

    /**
     * Builds a SeatOptions from two integer resources, with enabled and recurring both forced to
     * true, and hands it to the view. It runs on screen show and on every avatar request, so the
     * view receives a newly built object each time.
     */
    private void applyAvatarSettings() {
        SeatOptions settings = SeatOptions.builder()
                .minCount(resources.getInteger(R.integer.profile_avatar_aspect_ratio_width))
                .maxCount(resources.getInteger(R.integer.profile_avatar_aspect_ratio_height))
                .enabled(true)
                .recurring(true)
                .build();
        view.showAvatarSettings(settings);
    }

    /**
     * Subscribes to the gender stream without first(), so every emission re-applies the gender.
     * Each call adds another subscription, and onScreenShown, onBirthdayClicked and reloadProfile
     * all call it.
     */
    private void loadGender() {
        addSubscription(interactor.getGender()
                .subscribe(new ObservablePresenter<Object>() {
                    @Override
                    public void onNext(Object item) {
                        // The stream is typed as Object, so this cast throws ClassCastException if
                        // anything other than a Profile.Gender is emitted.
                        applyGender((Profile.Gender) item);
                    }

                    public void applyGender(Profile.Gender gender) {
                        // setGender stores the value in the cached draft and shows the saving
                        // state, then view.setGender shows the selection itself.
                        setGender(gender);
                        view.setGender(gender);
                    }
                }));
    }

    /**
     * This bound and the one below are read from remote config on each call, so a changed config
     * applies the next time the birthday picker opens.
     */
    final long getMinAge() {
        return remoteConfig.getMinBirthdayMillis();
    }

    final long getMaxAge() {
        return remoteConfig.getMaxBirthdayMillis();
    }

    /**
     * Stores the change with updateDraft rather than cacheDraft, unlike the edit handlers below,
     * and echoes the value back through showName.
     */
    final void saveName(String name) {
        NewProfileData profile = interactor.getStoredDraft();
        profile = profile.toBuilder().phone(name).build();

        interactor.updateDraft(profile);
        view.showName(name);
    }

    /**
     * Shows the saving indicator before the draft is rebuilt and cached. It is shared by the
     * gender stream and by onGenderSelected, so a value from either source goes through the same
     * path.
     */
    final void setGender(Profile.Gender gender) {
        view.showGenderSaving();
        NewProfileData profile = interactor.getStoredDraft();
        profile = profile.toBuilder().gender(gender).build();
        interactor.cacheDraft(profile);
    }

    @Override
    public void onScreenShown() {
        // The avatar settings reach the view before the gender subscription starts, so the view
        // has them even if the gender stream never emits.
        analytics.track(profileAnalytics.avatar());
        applyAvatarSettings();

        loadGender();
    }

    @Override
    public void onBirthdayClicked() {
        analytics.track(profileAnalytics.fieldAction("birthday"));
        // This adds another gender subscription next to any created by onScreenShown.
        loadGender();
        // first() takes only the first merged draft, so each click opens the picker once even if
        // the merged stream keeps emitting.
        addSubscription(interactor.mergeWithProfile()
                .first()
                .subscribe(new ObservablePresenter<Object>() {
                    @Override
                    public void onNext(Object item) {
                        onBirthdayLoaded((NewProfileData) item);
                    }

                    public void onBirthdayLoaded(NewProfileData userProfile) {
                        // Passes the maximum before the minimum, matching the view's
                        // showBirthdayDate(timestamp, maxTime, minTime) order.
                        view.showBirthdayDate(userProfile.createdAt(), getMaxAge(), getMinAge());
                    }
                }));
    }

    @Override
    public void onAvatarRequested() {
        analytics.track(screenAnalytics.okAction());
        applyAvatarSettings();
    }

    @Override
    public void onLocationClicked() {
        analytics.track(screenAnalytics.closeAction());
        NewProfileData draft = interactor.getStoredDraft();
        String avatarUrl = draft.avatarUrl();
        // A null or empty stored value stops here, so the draft is not rewritten and the view is
        // not updated.
        if (!StringUtils.isNullOrEmpty(avatarUrl)) {
            saveName(avatarUrl);
        }
    }

    @Override
    public void onNameClicked() {
        analytics.track(profileAnalytics.fieldAction("name"));
    }

    @Override
    public void onSurnameClicked() {
        analytics.track(profileAnalytics.fieldAction("surname"));
    }

    @Override
    public void reloadProfile() {
        loadGender();
    }

    @Override
    public void onCountrySelected(long countryId) {
        NewProfileData draft = interactor.getStoredDraft();
        NewProfileData updated = draft.toBuilder()
                .createdAt(countryId)
                .build();
        interactor.updateDraft(updated);

        // The shown text comes from mapping the whole updated draft and reading getAbout, so it
        // reflects the draft as stored.
        view.showLocation(profileMapper.toModel(updated).getAbout());
    }

    @Override
    public void onGenderSelected(Profile.Gender gender) {
        analytics.track(profileAnalytics.fieldAction("gender"));
        setGender(gender);
    }

    @Override
    public void onNameEdited(String name) {
        // Shows the saving state first, then caches a draft with only the name replaced. No
        // analytics event is tracked here, unlike onNameClicked.
        view.showNameSaving();
        NewProfileData profile = interactor.getStoredDraft();
        profile = profile.toBuilder().name(name).build();
        interactor.cacheDraft(profile);
    }

    @Override
    public void onSurnameEdited(String surname) {
        // Same sequence as onNameEdited, but it replaces only the last name and shows the surname
        // saving state.
        view.showSurnameSaving();
        NewProfileData profile = interactor.getStoredDraft();
        profile = profile.toBuilder().lastName(surname).build();
        interactor.cacheDraft(profile);
    }

    @Override
    public void onEmailChanged(String email) {
        // Null or empty input returns before any check starts, so neither the draft nor the view
        // changes.
        if (StringUtils.isNullOrEmpty(email)) {
            return;
        }
        // Each non-empty change starts its own check, and the Boolean result chooses between
        // saving the value and flagging it invalid.
        addSubscription(interactor.isAvatarAvailable(email)
                .subscribe(new ObservablePresenter<Object>() {
                    @Override
                    public void onNext(Object item) {
                        onEmailChecked((Boolean) item);
                    }

                    public void onEmailChecked(Boolean isValid) {
                        if (isValid) {
                            saveName(email);
                        } else {
                            analytics.track(screenAnalytics.faceDetectionFailedView());

                            // On a failed check the rejected value is still cached into the draft
                            // before the view shows the invalid state.
                            NewProfileData profile = interactor.getStoredDraft();
                            profile = profile.toBuilder().avatarUrl(email).build();

                            interactor.cacheDraft(profile);
                            view.showEmailInvalid();
                        }
                    }

                    @Override
                    protected void onErrorHook() {

                    }
                }));
    }

}

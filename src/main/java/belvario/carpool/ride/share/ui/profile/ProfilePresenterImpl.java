/*
 * Presenter for a profile screen. It loads a user's profile together with its document
 * verification state, turns them into document, widget and social list items, and answers view
 * callbacks with dialogs, analytics events, navigation and server requests. A load starts in
 * loadProfile and goes through loadProfileWithStatus or refreshProfile into ProfileLoadSubscriber,
 * which calls applyProfile; refresh runs only when the emitted profile differs from the stored
 * one. The same subscriber loads the user's pending trip requests into tripRequest, which the
 * approve, decline and feedback handlers then act on. Most handlers dereference profile, so they
 * assume a load has finished, and several fields are saved to and restored from the instance-state
 * Bundle.
 */
package belvario.carpool.ride.share.ui.profile;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.base.AuthPresenter;
import belvario.carpool.ride.share.domain.AppealStatus;
import belvario.carpool.ride.share.domain.ComplainType;
import belvario.carpool.ride.share.domain.Contact;
import belvario.carpool.ride.share.domain.DocumentStatus;
import belvario.carpool.ride.share.domain.DocumentVerification;
import belvario.carpool.ride.share.domain.LocalizedText;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.ProfileAction;
import belvario.carpool.ride.share.domain.ProfileInfo;
import belvario.carpool.ride.share.domain.Reason;
import belvario.carpool.ride.share.domain.RideSearchParams;
import belvario.carpool.ride.share.domain.SeatOptions;
import belvario.carpool.ride.share.domain.TripRequest;
import belvario.carpool.ride.share.exceptions.BlockedContentException;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.exceptions.ForwardingExceptionHandler;
import belvario.carpool.ride.share.exceptions.InternalException;
import belvario.carpool.ride.share.exceptions.NetworkErrorException;
import belvario.carpool.ride.share.exceptions.NoOpErrorHandler;
import belvario.carpool.ride.share.exceptions.ServerErrorException;
import belvario.carpool.ride.share.interactor.auth.AuthRepository;
import belvario.carpool.ride.share.interactor.cardbind.BankCardBindInteractor;
import belvario.carpool.ride.share.interactor.profile.TripRequestInteractor;
import belvario.carpool.ride.share.interactor.profile.TripRequestInteractor.ProfileResult;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screens;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.AddTooDialogEventFactory;
import belvario.carpool.ride.share.services.analytics.factories.BankCardEventFactory;
import belvario.carpool.ride.share.services.analytics.factories.CommonDialogFactory;
import belvario.carpool.ride.share.services.analytics.factories.InfoDialogEventFactory;
import belvario.carpool.ride.share.services.analytics.factories.ProfileEventFactory;
import belvario.carpool.ride.share.services.remoteconfig.DialogTextProvider;
import belvario.carpool.ride.share.services.remoteconfig.ProfileConfig;
import belvario.carpool.ride.share.services.remoteconfig.VerificationDialogsProvider;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.profile.mapping.DocumentItemMapper;
import belvario.carpool.ride.share.ui.profile.mapping.DocumentItemsBuilder;
import belvario.carpool.ride.share.ui.profile.mapping.LastActiveMapper;
import belvario.carpool.ride.share.ui.profile.mapping.ProfileItemsBuilder;
import belvario.carpool.ride.share.ui.profile.mapping.SocialItemMapper;
import belvario.carpool.ride.share.ui.profile.mapping.SocialItemsSource;
import belvario.carpool.ride.share.ui.profile.mapping.TripRequestMapper;
import belvario.carpool.ride.share.ui.profile.model.DocumentItem;
import belvario.carpool.ride.share.ui.profile.model.DocumentListItem;
import belvario.carpool.ride.share.ui.profile.model.ProfileMenuViewModel;
import belvario.carpool.ride.share.ui.profile.model.ProfileSummary;
import belvario.carpool.ride.share.ui.profile.model.TripRequestViewModel;
import belvario.carpool.ride.share.ui.profile.model.SocialItem;
import belvario.carpool.ride.share.ui.profile.model.SocialItemListItem;
import belvario.carpool.ride.share.ui.widgets.EmptyView;
import belvario.carpool.ride.share.ui.widgets.adapter.ListItem;
import belvario.carpool.ride.share.util.ErrorHandler;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Takes the repository, router and exception handler into AuthPresenter and implements the
 * ProfileEditView callbacks. Rx subscriptions are registered through the base class's
 * addSubscription or subscribeCompletable, and results come back through view methods.
 */
public class ProfilePresenterImpl extends AuthPresenter implements ProfileEditView {

    final ProfileEditScreenView view;
    private final TripRequestInteractor interactor;
    final ProfileConfig remoteConfig;
    private final VerificationDialogsProvider remoteMessages;
    private final ProfileEventFactory profileEventFactory;
    private final CommonDialogFactory accountEventFactory;
    private final TripRequestMapper tripRequestMapper;
    private final SocialItemMapper socialMapper;
    private final DocumentItemMapper documentMapper;
    private final DocumentItemsBuilder documentItemBuilder;
    private final SocialItemsSource socialItemBuilder;
    private final LastActiveMapper profileMapper;
    private final Router router;
    private final ProfileItemsBuilder widgetBuilder;
    final ResourceProvider resources;
    private final InfoDialogEventFactory infoDialogEvents;
    final AddTooDialogEventFactory addTooDialogEvents;
    final AnalyticsTracker analytics;
    /**
     * Set by selectRemovableContact when an extra phone is chosen for removal, and read by
     * showSaveSuccess to delete it through clearProfile. It is kept in the saved instance state so
     * the choice outlives recreation.
     */
    private Contact contactToRemove;
    /**
     * Filled by ReasonsSubscriber; showSecondCounter indexes into it by the position the user
     * picked. That position matches because toReasonTexts keeps the same order.
     */
    List<Reason> reasons;
    /**
     * Set to AVATAR by requestAvatarImage. uploadAvatar accepts a returned image only in that
     * state and then resets the field to NOT_REQUESTED.
     */
    private ImageRequestStatus imageRequestStatus = ImageRequestStatus.NOT_REQUESTED;
    /**
     * The action passed to the constructor. runPendingAction runs it once on the next refresh and
     * then sets it to NONE so later refreshes do not repeat it.
     */
    private ProfileAction pendingAction = ProfileAction.NONE;
    /**
     * TripRequest.DEFAULT means no request is selected, and the trip handlers compare against it
     * by reference before doing anything.
     */
    private TripRequest tripRequest;
    /**
     * Null until the first load result arrives; loadProfile uses the null check to pick between
     * showing progress and redrawing the cached profile.
     */
    Profile profile;
    /**
     * True while changeEmail has a request in flight. loadProfile does nothing while it is set,
     * and both the success path and onErrorHook clear it.
     */
    boolean updatingEmail;
    /**
     * Remembered when changeEmail fails with an InternalException, so showNoNetwork can send the
     * same value again with the availability check skipped.
     */
    private String pendingEmail;

    /**
     * Copied from ProfileResult.isCurrent in applyProfile. Almost every handler branches on it to
     * choose between own-profile and foreign-profile behaviour.
     */
    private boolean ownProfile;
    /**
     * Set by showItemDeleted and matched against TripRequest.getVersion in onTripRequestsLoaded.
     * Its default of 0 matches a request whose version is 0.
     */
    private long requestedTripId;
    /**
     * Replaced on each combined emission in loadProfileWithStatus. refreshProfile leaves it
     * unchanged, so those reloads reuse the last known status.
     */
    DocumentVerification documentStatus = DocumentVerification.DEFAULT;
    private BankCardBindInteractor bankCardInteractor;

    /**
     * TripRequestMapper is created here, not passed in. DocumentItemsBuilder receives the two
     * passport remote-config flags read at this moment, so a later change to those flags does not
     * reach it. The action argument becomes pendingAction and runs after the first profile
     * refresh.
     */
    public ProfilePresenterImpl(ProfileEditScreenView view, TripRequestInteractor interactor,
                                AuthRepository repository, Router router,
                                VerificationDialogsProvider remoteMessages, ProfileConfig remoteConfig,
                                ExceptionHandler exceptionHandler,
                                ResourceProvider resources, InfoDialogEventFactory infoDialogEvents,
                                AddTooDialogEventFactory addTooDialogEvents,
                                ProfileEventFactory profileEventFactory,
                                CommonDialogFactory accountEventFactory,
                                AnalyticsTracker analytics, SocialItemMapper socialMapper,
                                DocumentItemMapper documentMapper,
                                LastActiveMapper profileMapper, SocialItemsSource socialItemBuilder,
                                ProfileItemsBuilder widgetBuilder, BankCardBindInteractor bankCardInteractor,
                                ProfileAction action) {
        super(repository, router, exceptionHandler);
        this.view = view;
        this.interactor = interactor;
        this.infoDialogEvents = infoDialogEvents;
        this.addTooDialogEvents = addTooDialogEvents;
        this.profileEventFactory = profileEventFactory;
        this.accountEventFactory = accountEventFactory;
        this.analytics = analytics;
        this.socialMapper = socialMapper;
        this.documentMapper = documentMapper;
        this.profileMapper = profileMapper;
        this.router = router;
        this.remoteMessages = remoteMessages;
        this.remoteConfig = remoteConfig;
        this.bankCardInteractor = bankCardInteractor;
        this.pendingAction = action;
        this.tripRequestMapper = new TripRequestMapper();
        this.documentItemBuilder = new DocumentItemsBuilder(remoteConfig.isPassportValidationEnabled(),
                remoteConfig.isPassportAppealEnabled());
        this.socialItemBuilder = socialItemBuilder;
        this.widgetBuilder = widgetBuilder;
        this.resources = resources;
        this.tripRequest = TripRequest.DEFAULT;
    }

    /**
     * Maps each SocialItem from socialItemBuilder through socialMapper, keeping their order. It
     * reads ownProfile from the field, so applyProfile must set that field before this runs.
     */
    private ArrayList<SocialItemListItem> buildSocialItems(Profile profile) {
        ArrayList<SocialItemListItem> socialItems = new ArrayList<>();
        for (SocialItem item : socialItemBuilder.mapSocialItems(profile, ownProfile)) {
            socialItems.add(socialMapper.toModel(item, ownProfile));
        }
        return socialItems;
    }

    /**
     * Fixes the list order as document items, then the widget builder's items, then social items.
     * Any index-based view logic depends on this order.
     */
    private List<ListItem> buildViewItems(Profile profile, DocumentVerification status) {
        List<ListItem> items = new ArrayList<>();
        items.addAll(buildDocumentItems(profile, status));
        items.addAll(widgetBuilder.buildItems(profile, ownProfile));
        items.addAll(buildSocialItems(profile));
        return items;
    }

    // Shows a remote-config dialog under the given request code.
    private void showRemoteMessage(int messageId, DialogTextProvider provider) {
        // The request codes passed in this class are 401, 402, 404, 405, 408, 409 and 410;
        // showThirdCounter acts only on 408.
        this.view.showAddressDetails(
                messageId,
                provider.getTitle(),
                provider.getText(),
                provider.getButtonText()
        );
    }

    /**
     * Uses equals to skip a redraw when the same profile is emitted again, for example from a
     * repeated combineLatest emission. In that case ownProfile and the pending action stay
     * untouched. The first result always applies, because the stored profile is null.
     */
    private void applyProfile(ProfileResult result) {
        if (!result.getProfile().equals(this.profile)) {
            this.profile = result.getProfile();
            this.ownProfile = result.isCurrent();
            refresh();
        }
    }

    /**
     * Called at the start of refresh. VERIFY_DOCUMENTS reads documentStatus, which
     * loadProfileWithStatus assigns before the refresh happens.
     */
    private void runPendingAction() {
        switch (pendingAction) {
            case ADD_PHOTO:
                requestAvatarImage();
                break;
            case VERIFY_DOCUMENTS:
                verifyDocuments();
                break;
            default:
                break;
        }
        // The reset comes after the switch, so each action runs at most once per pending value.
        pendingAction = ProfileAction.NONE;
    }

    /**
     * Examples: front VERIFIED and back VERIFIED shows dialog 410; front VERIFIED and back PENDING
     * shows 401; front PENDING and back VERIFIED shows 404; both PENDING shows 402. If either side
     * fails isVerifiedOrPending, the card details view opens with the whole status instead.
     */
    private void verifyDocuments() {
        DocumentStatus front = documentStatus.getFrontStatus();
        DocumentStatus back = documentStatus.getBackStatus();
        if (front.isVerifiedOrPending() && back.isVerifiedOrPending()) {
            if (front == DocumentStatus.VERIFIED && back == DocumentStatus.VERIFIED) {
                showVerifiedMessage();
            } else if (front == DocumentStatus.VERIFIED) {
                showVerifiedDocumentMessage();
            } else if (back == DocumentStatus.VERIFIED) {
                showRejectedDocumentMessage();
            } else if (front == DocumentStatus.PENDING) {
                showPendingDocumentMessage();
            }
        } else {
            this.view.showCardDetails(documentStatus);
        }
    }

    /**
     * Converts the observed profile into a stream that emits only when its description is null or
     * empty, and only then shows the add-about dialog. A profile that already has a description
     * produces no UI.
     */
    private void checkAboutDetails() {
        addSubscription(
                interactor.observeProfile()
                        .toObservable()
                        .filter(new Func1<Profile, Boolean>() {
                            @Override
                            public Boolean call(Profile profile) {
                                return StringUtils.isNullOrEmpty(profile.getDescription());
                            }
                        })
                        .subscribe(new ObservablePresenter<Profile>() {
                            @Override
                            public void onNext(Profile profile) {
                                showAboutInfo();
                            }
                        })
        );
    }

    private void showVerifiedMessage() {
        showRemoteMessage(410, remoteMessages.getAllDocsVerificationDialog());
    }

    /**
     * Errors are discarded by NoOpErrorHandler, so a failed load leaves the document list as it
     * was without an error view. loadProfileWithStatus and every ProfileLoadSubscriber emission
     * call this.
     */
    private void loadTripRequests() {
        addSubscription(
                interactor.getDocuments()
                        .subscribe(new ObservablePresenter<List<ProfileInfo>>(new NoOpErrorHandler()) {
                            @Override
                            public void onNext(List<ProfileInfo> profiles) {
                                view.showDocumentList(profiles);
                            }
                        })
        );
    }

    /**
     * For your own profile, checkProfile decides the prompt: true clears the profile info and
     * false shows the add-photo prompt and tracks it. For a foreign profile, statusA chooses: ABLE
     * shows the ask-photo prompt, ADDED updates the card without its dialog, and UNABLE clears.
     * When stats is null, a foreign profile gets none of these.
     */
    private void updateAppealState() {
        if (ownProfile) {
            addSubscription(interactor.checkProfile(profile).subscribe(
                    new Action1<Boolean>() {
                        @Override
                        public void call(Boolean added) {
                            if (added) {
                                view.clearProfileInfo();
                            } else {
                                view.showNameFields(ProfilePresenterImpl.this.remoteConfig.getAddPhotoMsg(),
                                        ProfilePresenterImpl.this.remoteConfig.getAddPhotoBtn());
                                analytics.track(profileEventFactory.showAddPhotoEvent());
                            }
                        }
                    },
                    new ErrorHandler()
            ));
        } else if (profile.getStats() != null) {
            switch (profile.getStats().getStatusA()) {
                case ABLE:
                    analytics.track(profileEventFactory.showAskPhotoEvent());
                    view.showNameFields(remoteConfig.getAskPhotoMsg(), remoteConfig.getAskPhotoBtn());
                    break;
                case ADDED:
                    updateProfileCard(false);
                    break;
                case UNABLE:
                    view.clearProfileInfo();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Trace: verified shows the reviews panel. Unverified and own shows the add-info prompt.
     * Unverified and foreign with statusC ADDED refreshes the email state without the saved
     * dialog; ABLE shows the ask-info prompt; any other non-UNABLE status shows nothing. Null
     * stats or UNABLE falls through to the reviews panel.
     */
    private void updateAppealButtons() {
        addSubscription(interactor.isProfileVerified(profile).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean verified) {
                if (!verified) {
                    if (ownProfile) {
                        showAddProfileInfo();
                        return;
                    }
                    if (profile.getStats() != null
                            && profile.getStats().getStatusC() != AppealStatus.UNABLE) {
                        if (profile.getStats().getStatusC() == AppealStatus.ADDED) {
                            refreshEmailStateOff();
                            return;
                        }
                        if (profile.getStats().getStatusC() == AppealStatus.ABLE) {
                            showAskProfileInfo();
                        }
                        return;
                    }
                }
                showReviewsPanel();
            }

            private void refreshEmailStateOff() {
                updateEmailState(false);
            }

            private void showReviewsPanel() {
                view.refreshInfo();
            }

            private void showAskProfileInfo() {
                view.showAddressFields(remoteConfig.getAskProfileInfoMsg(),
                        remoteConfig.getAskProfileInfoBtn());
                analytics.track(profileEventFactory.showAskInfoEvent());
            }

            private void showAddProfileInfo() {
                view.showAddressFields(remoteConfig.getAddProfileInfoMsg(),
                        remoteConfig.getAddProfileInfoBtn());
                analytics.track(profileEventFactory.showAddInfoEvent());
            }

        }, new ErrorAction()));
    }

    /**
     * Needs a non-null profile. The pending action runs before the views are redrawn. The save
     * control is enabled only for a foreign profile, and the final analytics event records whose
     * profile was viewed.
     */
    private void refresh() {
        runPendingAction();
        view.showProfileDetails(profile, ownProfile);
        List<ListItem> items = buildViewItems(profile, documentStatus);
        view.showWidgetList(items);
        updateHeaderColor();
        view.showItemDetails(buildMenuState(ownProfile));
        updateAppealState();
        updateAppealButtons();
        view.setSaveEnabled(!ownProfile);
        analytics.track(profileEventFactory.viewAction(ownProfile));
    }

    /**
     * Recomputes the header summary after checkProfile. A true result selects the
     * textWhiteSecondary colour and false selects textSecondary; both go to the view together with
     * the summary.
     */
    private void updateHeaderColor() {
        addSubscription(interactor.checkProfile(profile).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean added) {
                ProfileSummary summary = profileMapper.forProfile(profile, ownProfile);
                int colorAccess = added ? R.color.textWhiteSecondary : R.color.textSecondary;
                view.showItemAtPosition(summary, colorAccess);
            }
        }, new ErrorHandler()));
    }

    private void navigateAddPhoto() {
        router.navigateTo(Screens.profileActionScreen(ProfileAction.ADD_PHOTO));
    }

    /**
     * Your own profile always gets the validation dialog. For a foreign profile the checks run in
     * order: a verified front side first, then statusB ADDED, then statusB ABLE. The ABLE case
     * uses showLocationFields with the user's name formatted into the message. Any other state
     * shows nothing.
     */
    private void showPassportDialog() {
        if (ownProfile) {
            analytics.track(infoDialogEvents.viewEvent(InfoDialogEventFactory.What.PASSPORT,
                    InfoDialogEventFactory.Whose.MY));
            view.showContactFields(
                    resources.getString(R.string.verify_passport_passport_validation),
                    resources.getString(R.string.my_passport_validate_dialog_message)
            );
        } else if (profile.getDocumentStatus().getFrontStatus() == DocumentStatus.VERIFIED) {
            analytics.track(infoDialogEvents.viewEvent(InfoDialogEventFactory.What.PASSPORT,
                    InfoDialogEventFactory.Whose.FOREIGN));
            view.showContactFields(resources.getString(R.string.verify_passport_passport_validation),
                    resources.getString(R.string.another_passport_validated_message));
        } else if (profile.getStats().getStatusB() == AppealStatus.ADDED) {
            analytics.track(infoDialogEvents.viewEvent(InfoDialogEventFactory.What.PASSPORT,
                    InfoDialogEventFactory.Whose.FOREIGN));
            view.showContactFields(resources.getString(R.string.verify_passport_passport_validation),
                    resources.getString(R.string.add_your_passport_while_waiting));
        } else if (profile.getStats().getStatusB() == AppealStatus.ABLE) {
            analytics.track(infoDialogEvents.viewEvent(InfoDialogEventFactory.What.PASSPORT,
                    InfoDialogEventFactory.Whose.FOREIGN));
            String passportMessage = resources.getString(R.string.user_will_receive_your_passport_appeal,
                    profile.name());
            view.showLocationFields(resources.getString(R.string.verify_passport_passport_validation),
                    passportMessage);
        }
    }

    private void showSocialVerificationDialog() {
        view.showSocialVerificationDialog();
    }

    /**
     * Marking AVATAR first lets uploadAvatar accept the image that comes back. The two
     * aspect-ratio integer resources are passed as minCount and maxCount.
     */
    private void requestAvatarImage() {
        imageRequestStatus = ImageRequestStatus.AVATAR;
        SeatOptions options = SeatOptions.builder()
                .enabled(true)
                .recurring(true)
                .minCount(resources.getInteger(R.integer.profile_avatar_aspect_ratio_width))
                .maxCount(resources.getInteger(R.integer.profile_avatar_aspect_ratio_height))
                .build();
        view.showProfileSummary(options);
    }

    private void trackMaskedPhone() {
        analytics.track(profileEventFactory.phoneAction(ownProfile, true, false));
    }

    private void showPendingDocumentMessage() {
        showRemoteMessage(402, remoteMessages.getPassportPendingDialog());
    }

    private void showVerifiedDocumentMessage() {
        showRemoteMessage(401, remoteMessages.getPassportVerificationDialog());
    }

    /**
     * Both steps run inside checkAuthDefault. The observer and submitPassportRequest start one
     * after the other as independent subscriptions, not as a chain. Inside onNext, the parameter
     * profile is the observed profile and decides whether the prompt appears. The refresh and the
     * name in the message use the displayed profile from the outer field.
     */
    private void verifyPassport() {
        checkAuthDefault(new Runnable() {
            @Override
            public void run() {
                addSubscription(
                        interactor.observeProfile()
                                .subscribe(new ObservablePresenter<Profile>() {
                                    @Override
                                    public void onNext(final Profile profile) {
                                        refreshProfile(ProfilePresenterImpl.this.profile.getUserId());
                                        DocumentVerification documentVerification = profile.getDocumentStatus();
                                        if (documentVerification.hasVerified() || documentVerification.hasPending()) {
                                            return;
                                        }
                                        analytics.track(addTooDialogEvents.viewEvent(AddTooDialogEventFactory.What.PASSPORT));
                                        view.showFirstName(resources.getString(R.string.verify_passport_too_message,
                                                ProfilePresenterImpl.this.profile.name()));
                                    }
                                })
                );
                submitPassportRequest();
            }
        });
    }

    /**
     * Sends unblockProfile for the displayed user and reloads that user on success. Errors go
     * through a default ErrorAction.
     */
    private void submitPassportRequest() {
        subscribeCompletable(
                interactor.unblockProfile(profile.getUserId()),
                new Action0() {
                    @Override
                    public void call() {
                        refreshProfile(profile.getUserId());
                    }
                },
                new ErrorAction()
        );
    }

    private void showRejectedDocumentMessage() {
        showRemoteMessage(404, remoteMessages.getDrLicenceVerificationDialog());
    }

    /**
     * The null guard makes a report tap before the first load a no-op.
     */
    private void navigateComplaint() {
        if (profile != null) {
            router.navigateTo(Screens.complainScreen(profile.getUserId(), ComplainType.PROFILE));
        }
    }

    /**
     * Starts the prompt check and the avatar request side by side under the base class's auth
     * check.
     */
    private void submitAvatarVerification() {
        checkAuthDefault(new Runnable() {
            @Override
            public void run() {
                checkAvatarAllowed();
                submitAvatarRequest();
            }
        });
    }

    /**
     * Chains the observed profile into checkProfile and shows the add-avatar prompt only when it
     * returns false. The name in the prompt comes from the displayed profile, not the observed
     * one.
     */
    private void checkAvatarAllowed() {
        addSubscription(interactor.observeProfile()
                .flatMapObservable(new Func1<Profile, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Profile profile) {
                        return interactor.checkProfile(profile);
                    }
                }).subscribe(new ObservablePresenter<Boolean>() {
                    @Override
                    public void onNext(Boolean profileAdded) {
                        if (!profileAdded) {
                            analytics.track(addTooDialogEvents.viewEvent(AddTooDialogEventFactory.What.AVATAR));
                            String name = profile.name();
                            view.showMiddleName(resources.getString(R.string.add_avatar_too_message, name));
                        }
                    }
                }));
    }

    private void submitAboutVerification() {
        checkAuthDefault(new Runnable() {
            @Override
            public void run() {
                checkAboutDetails();
                submitAboutRequest();
            }
        });
    }

    private void navigateAbout() {
        router.navigateTo(Screens.editProfileScreenWithFlag());
    }

    /**
     * Package-visible, because the anonymous observer in checkAboutDetails and showBankCardEditor
     * both call it.
     */
    final void showAboutInfo() {
        analytics.track(addTooDialogEvents.viewEvent(AddTooDialogEventFactory.What.ABOUT_INFO));
        view.showAddAboutTooDialog();
    }

    /**
     * Shows the profile card with its dialog before the request starts. A server error reloads the
     * profile just as success does, so the screen shows the server's state. Other errors are
     * forwarded to the base error handler.
     */
    private void submitAvatarRequest() {
        updateProfileCard(true);
        addSubscription(
                interactor.activateProfile(profile.getUserId()).subscribe(
                        new Action0() {
                            @Override
                            public void call() {
                                refreshProfile(profile.getUserId());
                            }
                        },
                        new ErrorAction(new ForwardingExceptionHandler(getErrorHandler()) {
                            @Override
                            public void onServerError(ServerErrorException exception) {
                                refreshProfile(profile.getUserId());
                            }
                        }))
        );
    }

    /**
     * Same pattern as submitAvatarRequest, but uses the email-state dialog and blockProfile. It
     * goes through subscribeCompletable instead of addSubscription.
     */
    private void submitAboutRequest() {
        updateEmailState(true);
        subscribeCompletable(
                interactor.blockProfile(profile.getUserId()),
                new Action0() {
                    @Override
                    public void call() {
                        refreshProfile(profile.getUserId());
                    }
                },
                new ErrorAction(new ForwardingExceptionHandler(getErrorHandler()) {
                    @Override
                    public void onServerError(ServerErrorException exception) {
                        refreshProfile(profile.getUserId());
                    }
                })
        );
    }

    /**
     * Passes the user id of the stored trip request's profile to the view. All three progress-bar
     * and keyboard callbacks reach this method.
     */
    private void showTripRequestDetails() {
        long tripRequestId = tripRequest.getProfile().getUserId();
        view.showItemId(tripRequestId);
    }

    /**
     * Each builder item is mapped together with the displayed profile, ownProfile and the given
     * verification status. The builder's flags were fixed in the constructor.
     */
    private ArrayList<DocumentListItem> buildDocumentItems(Profile profile, DocumentVerification verification) {
        ArrayList<DocumentListItem> items = new ArrayList<>();
        for (DocumentItem documentItem : documentItemBuilder.buildDocumentItems(profile, ownProfile)) {
            items.add(documentMapper.mapDocumentItem(documentItem, profile, ownProfile, verification));
        }
        return items;
    }

    /**
     * Example: for requests with versions 5 and 7 and requestedTripId 7, the second one is shown.
     * If requestedTripId matches none, the first request is used. An empty list hides the
     * confirmation and leaves tripRequest unchanged.
     */
    final void onTripRequestsLoaded(List<TripRequest> requests) {
        if (requests.isEmpty()) {
            view.hideConfirmation();
        } else {
            TripRequest stub = findTripRequest(requests, requestedTripId);
            TripRequest tripRequest = stub == TripRequest.DEFAULT ? requests.get(0) : stub;
            showTripRequest(tripRequest);
        }
    }

    /**
     * hasTrip is asked about the request's minimum time. True shows the reason texts as an option
     * list with the profile name, and false shows them as a language list. The decline analytics
     * event records which list was shown.
     */
    final void submitReasons(final List<String> reasons) {
        addSubscription(interactor.hasTrip(tripRequest.getMinTime())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean added) {
                        if (added) {
                            view.showOptionList(reasons, profile.name());
                            analytics.track(profileEventFactory.requestDeclineAction(true));
                        } else {
                            view.showLanguageList(reasons);
                            analytics.track(profileEventFactory.requestDeclineAction(false));
                        }
                    }
                }, new ErrorHandler()));
    }

    /**
     * Keeps the order of the input list, so the position the user picks maps back to the same
     * entry in reasons.
     */
    final List<String> toReasonTexts(List<Reason> list) {
        List<String> texts = new ArrayList<>();
        for (Reason reason : list) {
            texts.add(reason.getText());
        }
        return texts;
    }

    /**
     * Only ABLE leads to a passport request. Every other appeal status ignores the tap.
     */
    private void handleUnverifiedProfile(DocumentItem item) {
        if (item.getAppealStatus() == AppealStatus.ABLE) {
            analytics.track(profileEventFactory.askPassportAction());
            verifyPassport();
        }
    }

    /**
     * Own profile only: VERIFIED shows dialog 401, PENDING shows 402, and anything else opens the
     * add-passport screen. A foreign profile's tap neither navigates nor tracks.
     */
    private void handlePassportItem(DocumentItem item) {
        if (ownProfile) {
            if (item.getVerificationStatus() == DocumentItem.VerificationStatus.VERIFIED) {
                showVerifiedDocumentMessage();
            } else if (item.getVerificationStatus() == DocumentItem.VerificationStatus.PENDING) {
                showPendingDocumentMessage();
            } else {
                router.navigateTo(Screens.addPassportScreen());
            }
            analytics.track(profileEventFactory.docAction(ownProfile, DocumentItem.Type.PASSPORT));
        }
    }

    /**
     * Profile state and document status are paired through Observable.combineLatest into one result. The trip
     * request list is loaded here and again on each successful profile emission.
     */
    private void loadProfileWithStatus(long userId) {
        // combineLatest emits only after both sources have emitted once, then again whenever
        // either one emits, each time with the latest value of the other.
        addSubscription(Observable.combineLatest(interactor.loadProfileState(userId),
                interactor.getDocumentStatus(),
                new Func2<ProfileResult, DocumentVerification, ProfileWithDocumentStatus>() {
                    @Override
                    public ProfileWithDocumentStatus call(ProfileResult result, DocumentVerification status) {
                        return new ProfileWithDocumentStatus(result, status);
                    }
                })
                .subscribe(new ProfileLoadSubscriber<ProfileWithDocumentStatus>(userId) {
                    @Override
                    public void onNext(ProfileWithDocumentStatus result) {
                        // Assigned before super.onNext so that a refresh inside applyProfile
                        // builds document items from the new status. If the profile itself is
                        // unchanged, no refresh runs, and the new status appears only at the next
                        // refresh.
                        documentStatus = result.getDocumentStatus();
                        super.onNext(result);
                    }
                })
        );
        loadTripRequests();
    }

    /**
     * Reloads only the profile state; documentStatus keeps its previous value. Each emission still
     * goes through ProfileLoadSubscriber, so the trip lists also reload.
     */
    private void refreshProfile(long userId) {
        addSubscription(interactor.loadProfileState(userId)
                .subscribe(new ProfileLoadSubscriber<ProfileResult>(userId)));
    }

    /**
     * Loads pending trips for the given user and hands them to onTripRequestsLoaded, which picks
     * the request to show.
     */
    private void loadTripsForId(long userId) {
        addSubscription(interactor.loadPendingTrips(userId)
                .subscribe(new ObservablePresenter<List<TripRequest>>() {
                    @Override
                    public void onNext(List<TripRequest> tripRequests) {
                        ProfilePresenterImpl.this.onTripRequestsLoaded(tripRequests);
                    }
                }));
    }

    /**
     * Own profile only: VERIFIED shows dialog 404, PENDING shows the passport-pending text under
     * code 405, and anything else opens the add-licence screen. The analytics event is sent for
     * all three branches.
     */
    private void handleDriverLicence(DocumentItem item) {
        if (ownProfile) {
            if (item.getVerificationStatus() == DocumentItem.VerificationStatus.VERIFIED) {
                showRejectedDocumentMessage();
            } else if (item.getVerificationStatus() == DocumentItem.VerificationStatus.PENDING) {
                showRemoteMessage(405, remoteMessages.getPassportPendingDialog());
            } else {
                router.navigateTo(Screens.addLicenceScreen());
            }
            analytics.track(profileEventFactory.docAction(ownProfile, DocumentItem.Type.DRIVER_LICENCE));
        }
    }

    /**
     * Picks the first PHONE contact whose id equals the item's timestamp and stops there. If
     * nothing matches, no dialog appears and contactToRemove keeps its earlier value.
     */
    private void selectRemovableContact(SocialItem item) {
        for (Contact contact : profile.getContacts()) {
            if (contact.getType() == Contact.Type.PHONE && item.getTimestamp() == contact.getId()) {
                contactToRemove = contact;
                view.showRemovePhoneDialog();
                analytics.track(profileEventFactory.delAdditionalPhoneAction());
                break;
            }
        }
    }

    /**
     * The dialog flag only controls whether the profile dialog is shown. The field state is always
     * updated, with the "already asked" text and enabled only when checkProfile returns false.
     */
    private void updateProfileCard(final boolean dialog) {
        addSubscription(interactor.observeProfile()
                .flatMapObservable(new Func1<Profile, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Profile profile) {
                        return interactor.checkProfile(profile);
                    }
                })
                .subscribe(new ObservablePresenter<Boolean>() {
                    @Override
                    public void onNext(Boolean added) {
                        if (dialog) {
                            view.showProfile(profile);
                        }
                        view.showFieldState(remoteConfig.getAskPhotoAlready(), !added);
                    }
                }));
    }

    /**
     * The saved flag only controls the saved-profile dialog. The ask-info fields are then updated,
     * enabled only when the observed profile's description is null or empty.
     */
    private void updateEmailState(final boolean saved) {
        addSubscription(interactor.observeProfile()
                .subscribe(new ObservablePresenter<Profile>() {
                    @Override
                    public void onNext(Profile profile) {
                        if (saved) {
                            view.showProfileSaved(profile);
                        }
                        view.showContactDetails(remoteConfig.getAskProfileInfoMsg(),
                                remoteConfig.getAskProfileInfoAlready(),
                                StringUtils.isNullOrEmpty(profile.getDescription()));
                    }
                }));
    }

    /**
     * Your own profile gets permissions and feedback entries without settings; a foreign profile
     * gets only settings.
     */
    private ProfileMenuViewModel buildMenuState(boolean ownProfile) {
        boolean permissions = ownProfile;
        boolean feedback = ownProfile;
        boolean settings = !ownProfile;
        return ProfileMenuViewModel.create(permissions, feedback, settings);
    }

    /**
     * Matching uses getVersion, not getId. Returning the DEFAULT sentinel lets the caller fall
     * back with a reference comparison.
     */
    private TripRequest findTripRequest(List<TripRequest> requests, long id) {
        for (TripRequest tripRequest : requests) {
            if (tripRequest.getVersion() == id) {
                return tripRequest;
            }
        }
        return TripRequest.DEFAULT;
    }

    /**
     * The phone analytics event is tracked for every tap. Only a foreign profile's VERIFIED and
     * public item opens the view, which is given profile.getEmail().
     */
    private void handlePhoneItem(SocialItem item) {
        analytics.track(profileEventFactory.phoneAction(ownProfile, false, false));
        if (!ownProfile) {
            if (item.getStatus() == SocialItem.Status.VERIFIED && item.isPublic()) {
                view.showPhone(profile.getEmail());
            }
        }
    }

    /**
     * The request is stored before the status check, so later approve or decline actions target it
     * even when its status is neither APPROVED nor PENDING and nothing is shown.
     */
    private void showTripRequest(TripRequest tripRequest) {
        this.tripRequest = tripRequest;
        TripRequestViewModel details = tripRequestMapper.toSummary(this.tripRequest);
        if (tripRequest.getStatus() == TripRequest.Status.APPROVED) {
            view.showSectionDetails(details);
        } else if (tripRequest.getStatus() == TripRequest.Status.PENDING) {
            view.showSectionItem(details);
        }
    }

    /**
     * The two ifs cover separate cases: your own profile with an ADD item opens the add-phone
     * screen, and a foreign VERIFIED public item is shown and tracked.
     */
    private void handleExtraPhone(SocialItem item) {
        if (ownProfile && item.getStatus() == SocialItem.Status.ADD) {
            analytics.track(profileEventFactory.addAdditionalPhoneAction());
            router.navigateTo(Screens.addPhoneScreen());
        }
        if (!ownProfile) {
            if (item.getStatus() == SocialItem.Status.VERIFIED && item.isPublic()) {
                analytics.track(profileEventFactory.phoneAction(ownProfile, false, true));
                view.showPhone(profile.getEmail());
            }
        }
    }

    /**
     * Chain: when checkAvailability is false, the availability call is skipped. An unavailable
     * result becomes an InternalException, which routes to onInternalError below. An available
     * result fetches the observed profile and updates its details with the value. A null or empty
     * value returns before updatingEmail or the loading view change.
     */
    private void changeEmail(final String email, final boolean checkAvailability) {
        if (StringUtils.isNullOrEmpty(email)) {
            return;
        }
        // Set before subscribing, so loadProfile calls are ignored until the chain succeeds or
        // fails.
        updatingEmail = true;
        view.showLoading();
        addSubscription(
                Single
                        .just(checkAvailability)
                        .flatMap(new Func1<Boolean, Single<Boolean>>() {
                            @Override
                            public Single<Boolean> call(Boolean checkAvailability) {
                                return checkAvailability ? interactor.checkAvailability(email)
                                        : Single.just(true);
                            }
                        })
                        .flatMap(new Func1<Boolean, Single<Profile>>() {
                            @Override
                            public Single<Profile> call(Boolean available) {
                                return available
                                        ? interactor.observeProfile()
                                        : Single.<Profile>error(new InternalException("", false));
                            }
                        })
                        .flatMapCompletable(new Func1<Profile, Completable>() {
                            @Override
                            public Completable call(Profile profileData) {
                                return
                                        interactor.updateProfileDetails(profileData.getUserId(), email);
                            }
                        })
                        .subscribe(new Action0() {
                            @Override
                            public void call() {
                                updatingEmail = false;
                                view.hideLoading();
                                refreshProfile(profile.getUserId());
                            }
                        }, new ErrorAction(new ForwardingExceptionHandler(getErrorHandler()) {
                            @Override
                            public void onInternalError(InternalException exception) {
                                // Keeping the value here lets showNoNetwork resend it without the
                                // availability check.
                                pendingEmail = email;
                                analytics.track(accountEventFactory.retryDialogView());
                                view.showPermissionDialog();
                            }
                        }) {
                            @Override
                            protected void onErrorHook() {
                                updatingEmail = false;
                                view.hideLoading();
                            }
                        })
        );
    }

    /**
     * Tracks whether the item is VERIFIED. Your own profile gets the cancel dialog for ADD and the
     * email dialog for NOT_VERIFIED or FAILED. A foreign profile shows its avatar URL when that
     * URL is non-empty.
     */
    private void handleEmailItem(SocialItem item) {
        boolean verified = item.getStatus() == SocialItem.Status.VERIFIED;
        analytics.track(profileEventFactory.emailConfirmAction(ownProfile, verified));
        if (ownProfile) {
            if (item.getStatus() == SocialItem.Status.ADD) {
                view.showCancelRequestDialog();
            } else if (item.getStatus() == SocialItem.Status.NOT_VERIFIED
                    || item.getStatus() == SocialItem.Status.FAILED) {
                view.showEmailVerifiedDialog();
            }
        } else {
            if (!StringUtils.isNullOrEmpty(profile.getAvatarUrl())) {
                view.showNickname(profile.getAvatarUrl());
            }
        }
    }

    /**
     * Does nothing without a selected request. The reason id may be null, as showAddressEditor
     * passes. Success runs TripRefreshAction, which reloads the request's profile.
     */
    private void submitTripFeedback(String reasonId) {
        if (tripRequest != TripRequest.DEFAULT) {
            view.showLoading();
            addSubscription(
                    interactor.createTrip(tripRequest.getVersion(), tripRequest.getId(), reasonId)
                            .subscribe(new TripRefreshAction(),
                                    new ErrorAction()
                            )
            );
        }
    }

    /**
     * A null Uri from the picker is ignored. Otherwise its string form goes through changeEmail
     * with the availability check on.
     */
    private void uploadAvatarImage(Uri imageUri) {
        if (imageUri != null) {
            changeEmail(imageUri.toString(), true);
        }
    }

    /**
     * A false result from saveConsent shows dialog 408. A true result shows 409 only when
     * statusFilter is null or starts at NOT_VERIFIED; any other filter shows nothing.
     */
    @Override
    public void showAddedItem(final RideSearchParams model) {
        addSubscription(interactor.saveConsent(model)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean bound) {
                        if (!bound) {
                            showRemoteMessage(408, remoteMessages.getCarRegistrationFixDialog());
                        } else if (model.statusFilter() == null ||
                                model.statusFilter().from() == DocumentStatus.NOT_VERIFIED) {
                            showRemoteMessage(409, remoteMessages.getCarRegistrationReadyDialog());
                        }
                    }
                }, new ErrorAction())
        );
    }

    /**
     * A null label turns into an empty string, so no viewer opens.
     */
    @Override
    public void showRemovedItem(RideSearchParams model) {
        LocalizedText string = model.label();
        String avatarUrl = string == null ? "" : string.secondText();
        if (!StringUtils.isNullOrEmpty(avatarUrl)) {
            router.navigateTo(Screens.avatarViewerScreen(avatarUrl));
        }
    }

    /**
     * Types other than these three are ignored here.
     */
    @Override
    public void showDocument(DocumentItem item) {
        if (item.getType() == DocumentItem.Type.UNVERIFIED_PROFILE) {
            handleUnverifiedProfile(item);
        } else if (item.getType() == DocumentItem.Type.PASSPORT) {
            handlePassportItem(item);
        } else if (item.getType() == DocumentItem.Type.DRIVER_LICENCE) {
            handleDriverLicence(item);
        }
    }

    /**
     * The decline dialog opens only when a trip request is selected.
     */
    @Override
    public void showEmptyMessage() {
        if (tripRequest != TripRequest.DEFAULT) {
            view.showDeclineRequestDialog();
        }
    }

    /**
     * Sends the trip feedback with no reason id.
     */
    @Override
    public void showAddressEditor() {
        submitTripFeedback(null);
    }

    /**
     * Fetches the decline reasons only when a request is selected. ReasonsSubscriber hides
     * progress and continues into submitReasons.
     */
    @Override
    public void showBirthdayEditor() {
        if (tripRequest != TripRequest.DEFAULT) {
            view.showLoading();
            addSubscription(interactor.getTripReasons()
                    .subscribe(new ProfilePresenterImpl.ReasonsSubscriber()));
        }
    }

    /**
     * Deactivates the displayed user. Progress is hidden on success and in the error hook, so the
     * indicator does not stay up.
     */
    @Override
    public void confirmProfileRequest() {
        addSubscription(
                interactor.deactivateProfile(profile.getUserId())
                        .subscribe(
                                new Action0() {
                                    @Override
                                    public void call() {
                                        view.hideProgress();
                                    }
                                },
                                new ErrorAction() {
                                    @Override
                                    protected void onErrorHook() {
                                        view.hideProgress();
                                    }
                                }
                        )
        );
    }

    /**
     * The "bottom" and "top" tags in this handler and the next are the only difference between the
     * two report entry points.
     */
    @Override
    public void showGenderEditor() {
        analytics.track(profileEventFactory.reportAction("bottom"));
        navigateComplaint();
    }

    @Override
    public void showPhoneEditor() {
        analytics.track(profileEventFactory.reportAction("top"));
        navigateComplaint();
    }

    /**
     * Your own profile opens the image picker; a foreign profile sends an avatar request to that
     * user.
     */
    @Override
    public void showEmailEditor() {
        analytics.track(profileEventFactory.addPhotoAction());
        if (ownProfile) {
            showAvatarCaptureStart();
        } else {
            submitAvatarVerification();
        }
    }

    @Override
    public void showCarEditor() {
        analytics.track(profileEventFactory.askInfoAction());
        if (ownProfile) {
            navigateAbout();
        } else {
            submitAboutVerification();
        }
    }

    /**
     * Your own profile shows the about dialog. A foreign profile uses statusC: ADDED shows the
     * about dialog from showAboutInfo, ABLE shows a message built with the user's name, and any
     * other status shows nothing.
     */
    @Override
    public void showBankCardEditor() {
        if (ownProfile) {
            analytics.track(infoDialogEvents.viewEvent(InfoDialogEventFactory.What.ABOUT_INFO,
                    InfoDialogEventFactory.Whose.MY));
            view.showAddAboutDialog();
        } else {
            if (profile.getStats().getStatusC() == AppealStatus.ADDED) {
                showAboutInfo();
            } else if (profile.getStats().getStatusC() == AppealStatus.ABLE) {
                analytics.track(infoDialogEvents.viewEvent(InfoDialogEventFactory.What.ABOUT_INFO,
                        InfoDialogEventFactory.Whose.FOREIGN));
                String account = resources.getString(R.string.ask_about_msg, profile.name());
                view.showEmail(account);
            }
        }
    }

    /**
     * Uses the document status of the observed profile, while showLanguagePicker uses the
     * displayed profile's status.
     */
    @Override
    public void showDocumentEditor() {
        analytics.track(infoDialogEvents.okActionEvent());
        addSubscription(
                interactor.observeProfile()
                        .subscribe(new ObservablePresenter<Profile>() {
                            @Override
                            public void onNext(Profile profile) {
                                view.showCardDetails(profile.getDocumentStatus());
                            }
                        })
        );
    }

    @Override
    public void showSocialEditor() {
        analytics.track(infoDialogEvents.closeAction());
    }

    @Override
    public void showPhotoPicker() {
        analytics.track(infoDialogEvents.okActionEvent());
        verifyPassport();
    }

    @Override
    public void showCountryPicker() {
        analytics.track(infoDialogEvents.okActionEvent());
        navigateAddPhoto();
    }

    @Override
    public void showLanguagePicker() {
        analytics.track(addTooDialogEvents.addActionEvent());
        view.showCardDetails(profile.getDocumentStatus());
    }

    @Override
    public void showSchoolEditor() {
        analytics.track(infoDialogEvents.okActionEvent());
        showAvatarCaptureStart();
    }

    @Override
    public void showWorkEditor() {
        analytics.track(infoDialogEvents.okActionEvent());
        submitAvatarVerification();
    }

    @Override
    public void showAboutEditor() {
        analytics.track(addTooDialogEvents.viewEvent(AddTooDialogEventFactory.What.AVATAR));
        navigateAddPhoto();
    }

    @Override
    public void showNicknameEditor() {
        analytics.track(addTooDialogEvents.closeAction());
    }

    @Override
    public void showPasswordEditor() {
        analytics.track(infoDialogEvents.okActionEvent());
        navigateAbout();
    }

    @Override
    public void showLogoutConfirm() {
        analytics.track(addTooDialogEvents.addActionEvent());
        navigateAbout();
    }

    @Override
    public void showDeleteConfirm() {
        analytics.track(infoDialogEvents.okActionEvent());
        submitAboutVerification();
    }

    /**
     * Runs only after removeSocial has selected a contact. On success it hides loading, reloads
     * the profile and tracks the deletion; on error it only hides loading.
     */
    @Override
    public void showSaveSuccess() {
        if (contactToRemove != null) {
            view.showLoading();
            addSubscription(
                    interactor.clearProfile(contactToRemove.getId())
                            .subscribe(
                                    new Action0() {
                                        @Override
                                        public void call() {
                                            view.hideLoading();
                                            refreshProfile(profile.getUserId());
                                            analytics.track(profileEventFactory.additionalPhoneDelEvent());
                                        }
                                    },
                                    new ErrorAction() {
                                        @Override
                                        protected void onErrorHook() {
                                            view.hideLoading();
                                        }
                                    }
                            )
            );
        }
    }

    /**
     * Tracks the ok action and opens the image picker again, which also sets imageRequestStatus
     * back to AVATAR.
     */
    @Override
    public void showSaveError() {
        analytics.track(accountEventFactory.okAction());
        requestAvatarImage();
    }

    /**
     * Sends the remembered value again with the availability check skipped. Without a remembered
     * value only the close event is tracked.
     */
    @Override
    public void showNoNetwork() {
        analytics.track(accountEventFactory.closeAction());
        if (!StringUtils.isNullOrEmpty(pendingEmail)) {
            changeEmail(pendingEmail, false);
        }
    }

    @Override
    public void showProfileMenu() {
        view.enableScrim();
    }

    @Override
    public void hideProfileMenu() {
        view.disableScrim();
    }

    /**
     * Waits for the first reload result. The callback parameter hides the field of the same name,
     * so the URL is read explicitly from the presenter's profile field. An empty URL does not
     * navigate.
     */
    @Override
    public void showTitleBar() {
        addSubscription(
                interactor.loadProfileState(profile.getUserId())
                        .first()
                        .subscribe(new Action1<ProfileResult>() {
                            @Override
                            public void call(ProfileResult profile) {
                                String url = ProfilePresenterImpl.this.profile.getStrings().secondText();
                                if (!StringUtils.isNullOrEmpty(url)) {
                                    router.navigateTo(Screens.avatarViewerScreen(url));
                                }
                            }
                        }, new ErrorAction())
        );
    }

    @Override
    public void showDiscardDialog() {
        analytics.track(addTooDialogEvents.closeAction());
    }

    /**
     * Fetches a binding URL and opens the card editor with it, tagged with PROFILE as the source.
     */
    @Override
    public void showKeyboard() {
        analytics.track(accountEventFactory.okAction());

        addSubscription(
                bankCardInteractor.getBindingUrl()
                        .subscribe(new ObservablePresenter<String>() {
                            @Override
                            public void onNext(String profileItemId) {
                                view.showCardEditor(profileItemId, BankCardEventFactory.From.PROFILE);
                            }
                        })
        );
    }

    @Override
    public void showProgressBar() {
        showTripRequestDetails();
    }

    /**
     * Public entry to the picker, used by showEmailEditor and showSchoolEditor.
     */
    public void showAvatarCaptureStart() {
        requestAvatarImage();
    }

    @Override
    public void hideKeyboard() {
        analytics.track(accountEventFactory.closeAction());
        showTripRequestDetails();
    }

    @Override
    public void hideProgressBar() {
        showTripRequestDetails();
    }

    @Override
    public void showAvatarInfo() {
        if (ownProfile) {
            analytics.track(infoDialogEvents.viewEvent(InfoDialogEventFactory.What.AVATAR,
                    InfoDialogEventFactory.Whose.MY));
            view.showAddPhotoDialog();
        } else if (profile.getStats().getStatusA() == AppealStatus.ADDED) {
            analytics.track(infoDialogEvents.viewEvent(InfoDialogEventFactory.What.AVATAR,
                    InfoDialogEventFactory.Whose.FOREIGN));
            view.showPhotoAddingWaitDialog();
        } else if (profile.getStats().getStatusA() == AppealStatus.ABLE) {
            analytics.track(infoDialogEvents.viewEvent(InfoDialogEventFactory.What.AVATAR,
                    InfoDialogEventFactory.Whose.FOREIGN));
            String message = resources.getString(R.string.avatar_appeal_dialog_message, profile.name());
            view.showLastName(message);
        }
    }

    @Override
    public void openReviewsInfo() {
        analytics.track(profileEventFactory.reviewsClick());
        view.showReviewsInfo(profile.getReviews());
    }

    @Override
    public void openUserTrips() {
        analytics.track(profileEventFactory.tripsClick());
        router.navigateTo(Screens.myTripsScreen());
    }

    /**
     * Updates the trip status and then asks canRequestTrip; TripCancelSubscriber handles the
     * result. The approve event is tracked even when no request is selected.
     */
    @Override
    public void confirmTripRequest() {
        if (tripRequest != TripRequest.DEFAULT) {
            view.showLoading();
            addSubscription(
                    interactor.updateTripStatus(tripRequest.getVersion(), tripRequest.getId())
                            .andThen(interactor.canRequestTrip(tripRequest))
                            .subscribe(new TripCancelSubscriber())
            );
        }
        analytics.track(profileEventFactory.requestApproveAction());
    }

    @Override
    public void showFieldErrors() {
        router.navigateTo(Screens.settingsScreen());
    }

    @Override
    public void showPermissionDialog() {
        router.back();
        analytics.track(profileEventFactory.backAction(ownProfile));
    }

    /**
     * UNVERIFIED_PROFILE, DRIVER_LICENCE and PASSPORT all fall through to the same passport
     * dialog.
     */
    @Override
    public void removeDocument(DocumentItem item) {
        switch (item.getType()) {
            case UNVERIFIED_PROFILE:
            case DRIVER_LICENCE:
            case PASSPORT:
                showPassportDialog();
                break;
            case SOCIAL_VERIFICATION:
                showSocialVerificationDialog();
                break;
            default:
                break;
        }
    }

    /**
     * MAIN_PHONE and PHONE share one handler. MASKED_PHONE only tracks an event, and other data
     * kinds are ignored.
     */
    @Override
    public void addSocial(SocialItem item) {
        switch (item.getData()) {
            case EMAIL:
                handleEmailItem(item);
                break;
            case MASKED_PHONE:
                trackMaskedPhone();
                break;
            case MAIN_PHONE:
            case PHONE:
                handlePhoneItem(item);
                break;
            case EXTRA_PHONE:
                handleExtraPhone(item);
                break;
            default:
                break;
        }
    }

    @Override
    public void removeSocial(SocialItem item) {
        if (item.getData() == SocialItem.Data.EXTRA_PHONE) {
            selectRemovableContact(item);
        }
    }

    /**
     * Ignored while an email change is running. The first call shows progress. Later calls redraw
     * the cached profile at once, which also runs any pending action, and then reload profile and
     * status.
     */
    @Override
    public void loadProfile(long userId) {
        if (!updatingEmail) {
            if (profile == null) {
                view.showProgress();
            } else {
                refresh();
            }
            loadProfileWithStatus(userId);
        }
    }

    /**
     * Only stores the id. It takes effect at the next onTripRequestsLoaded.
     */
    @Override
    public void showItemDeleted(long tripId) {
        requestedTripId = tripId;
    }

    /**
     * Null, empty or non-matching input only shows the toast. On success the value is also given
     * to analytics. Network and server errors show the matching empty state, and the error hook
     * always shows the request dialog and hides progress.
     */
    @Override
    public void showCity(final String input) {
        if (!StringUtils.isNullOrEmpty(input)
                && StringUtils.EMAIL_ADDRESS.matcher(input).matches()) {
            view.showLoading();
            addSubscription(interactor.updateDisplayName(input)
                    .subscribe(new Action0() {
                        @Override
                        public void call() {
                            analytics.setEmail(input);
                            view.showRequestDialog();
                            refreshProfile(profile.getUserId());
                        }
                    }, new ErrorAction(new ForwardingExceptionHandler(getErrorHandler()) {

                        @Override
                        public void onNetworkError(NetworkErrorException error) {
                            view.showEmptyState(EmptyView.Type.NETWORK_ERROR);
                        }

                        @Override
                        public void onServerError(ServerErrorException serverError) {
                            view.showEmptyState(EmptyView.Type.SERVER_ERROR);
                        }
                    }) {
                        @Override
                        protected void onErrorHook() {
                            view.showRequestDialog();
                            view.hideProgress();
                        }
                    }));
        } else {
            view.showInvalidEmailToast();
        }
    }

    @Override
    public void showFirstCounter(int drawableId) {
        // A value of 0 tracks the sent-feedback event; any other value tracks the received one.
        analytics.track(drawableId == 0 ? profileEventFactory.sentFeedbackAction(ownProfile)
                : profileEventFactory.receivedFeedbackAction(ownProfile));
    }

    @Override
    public void showSecondCounter(int index) {
        // Requires reasons to have been loaded by ReasonsSubscriber. Index 2, for example, sends
        // the id of the third reason, and that same index is tracked.
        submitTripFeedback(reasons.get(index).id());
        analytics.track(profileEventFactory.requestDeclineConfigAction(index));
    }

    @Override
    public void showThirdCounter(int stringId) {
        // Only request code 408 leads somewhere, to the edit-profile screen; other codes are
        // ignored.
        switch (stringId) {
            case 408:
                router.navigateTo(Screens.editProfileScreen());
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no Bundle, the constructor defaults stay. The keys must match those written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            imageRequestStatus = (ImageRequestStatus)
                    savedInstanceState.getSerializable("extra_image_request_status");
            tripRequest = savedInstanceState.getParcelable("extra_trip_request");
            reasons = savedInstanceState.getParcelableArrayList("extra_reason_list");
            contactToRemove = savedInstanceState.getParcelable("extra_contact_for_remove");
            pendingAction = (ProfileAction)
                    savedInstanceState.getSerializable("profile_action");
        }
    }

    @Override
    public void onPause() {
        analytics.track(profileEventFactory.closeAction(ownProfile));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the same five values under the keys onCreate reads back.
        outState.putSerializable("extra_image_request_status", imageRequestStatus);
        outState.putParcelable("extra_trip_request", tripRequest);
        outState.putParcelableArrayList("extra_reason_list", (ArrayList<? extends Parcelable>) reasons);
        outState.putParcelable("extra_contact_for_remove", contactToRemove);
        outState.putSerializable("profile_action", pendingAction);
    }

    @Override
    public void uploadAvatar(Uri imageUri) {
        // Only an AVATAR request uploads the image. The status is reset afterwards in every case,
        // so an unexpected result is not processed again.
        switch (imageRequestStatus) {
            case AVATAR:
                uploadAvatarImage(imageUri);
                break;
            default:
                break;
        }
        imageRequestStatus = ImageRequestStatus.NOT_REQUESTED;
    }

    /**
     * Reloads the profile that owns the selected trip request once the feedback call completes.
     */
    private class TripRefreshAction implements Action0 {
        @Override
        public void call() {
            refreshProfile(tripRequest.getProfile().getUserId());
        }
    }

    /**
     * Stores the list before building the texts, so the index later sent to showSecondCounter
     * refers to this list.
     */
    private class ReasonsSubscriber extends ObservablePresenter<List<Reason>> {

        @Override
        protected void onErrorHook() {
            view.hideProgress();
        }

        @Override
        public void onNext(List<Reason> reasons) {
            view.hideProgress();
            ProfilePresenterImpl.this.reasons = reasons;
            submitReasons(toReasonTexts(reasons));
        }
    }

    // Profile result paired with the loaded document verification state.
    static class ProfileWithDocumentStatus extends ProfileResult {

        private final DocumentVerification documentStatus;

        /**
         * Copies the profile and its current-user flag from the wrapped result, so
         * ProfileLoadSubscriber can treat it like any ProfileResult.
         */
        ProfileWithDocumentStatus(ProfileResult result, DocumentVerification documentStatus) {
            super(result.getProfile(), result.isCurrent());
            this.documentStatus = documentStatus;
        }

        DocumentVerification getDocumentStatus() {
            return documentStatus;
        }
    }

    /**
     * The same subscriber serves both combined and profile-only loads. Errors go to
     * ProfileErrorHandler, wrapped around the base handler.
     */
    class ProfileLoadSubscriber<T extends ProfileResult> extends ObservablePresenter<T> {
        private final long profileId;

        ProfileLoadSubscriber(long profileId) {
            super(new ProfilePresenterImpl.ProfileErrorHandler(getErrorHandler()));
            this.profileId = profileId;
        }

        @Override
        public void onCompleted() {
            // The null check skips the event when the stream completes before any profile has been
            // stored. The event records whether the profile has contacts.
            if (profile != null) {
                analytics.track(profileEventFactory.dataLoadedEvent(!profile.getContacts()
                        .isEmpty()));
            }
        }

        @Override
        protected void onErrorHook() {
            view.hideProgress();
        }

        /**
         * Each emission hides progress, applies the profile and reloads both trip lists for the
         * same user id.
         */
        @Override
        public void onNext(T result) {
            view.hideProgress();
            applyProfile(result);
            loadTripRequests();
            loadTripsForId(profileId);
        }
    }

    /**
     * Blocked content shows the blocked view and tracks it, and network and server errors show
     * their empty states. Anything else goes to AuthErrorHandler.
     */
    private class ProfileErrorHandler extends AuthErrorHandler {

        ProfileErrorHandler(ExceptionHandler handler) {
            super(handler);
        }

        @Override
        public void onBlockedContent(BlockedContentException exception) {
            view.showBlockedView();
            analytics.track(profileEventFactory.emptyBlockedView());
        }

        @Override
        public void onNetworkError(NetworkErrorException exception) {
            view.showEmptyState(EmptyView.Type.NETWORK_ERROR);
        }

        @Override
        public void onServerError(ServerErrorException exception) {
            view.showEmptyState(EmptyView.Type.SERVER_ERROR);
        }
    }

    private class TripCancelSubscriber extends ObservablePresenter<Boolean> {

        /**
         * Reloads the request's profile first. A true result tracks an event and shows the
         * bank-card limit dialog; false shows the trip request details.
         */
        @Override
        public void onNext(Boolean refunded) {
            refreshProfile(tripRequest.getProfile().getUserId());

            if (refunded) {
                analytics.track(accountEventFactory.bookConfirmAttachCardView());
                view.showBankCardLimitDialog();
            } else {
                showTripRequestDetails();
            }
        }

        @Override
        protected void onErrorHook() {
            view.hideLoading();
        }
    }

    /**
     * Tracks what the pending image pick was for; only AVATAR is acted on in uploadAvatar.
     */
    private enum ImageRequestStatus {
        NOT_REQUESTED, AVATAR;
    }
}

/*
 * Presenter for the availability dialog. When the view starts it renders the injected config, and
 * it logs analytics for view, continue and close. On continue it loads the profile and routes to
 * the scan step or the intro step, depending on document status. It registers the subscription
 * with BasePresenter through addSubscription.
 */
package belvario.carpool.ride.share.ui.profile.verification.available;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.DocumentStatus;
import belvario.carpool.ride.share.domain.DocumentVerification;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.profile.ProfileLoader;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.DocumentVerifyYesEvents;
import belvario.carpool.ride.share.ui.profile.verification.navigation.DocumentScreens;

public class AvailablePresenterImpl extends BasePresenter implements AvailablePresenter {
    final Router router;
    final AvailableView view;
    private final AvailableConfig availableConfig;

    private final AnalyticsTracker analytics;

    private final DocumentVerifyYesEvents eventFactory;

    private final ProfileLoader interactor;

    public AvailablePresenterImpl(ExceptionHandler errors,
                                  Router router,
                                  AvailableView view,
                                  ProfileLoader interactor,
                                  DocumentVerifyYesEvents eventFactory,
                                  AnalyticsTracker analytics,
                                  AvailableConfig availableConfig) {
        super(errors);
        this.router = router;
        this.view = view;

        this.interactor = interactor;

        this.eventFactory = eventFactory;
        this.analytics = analytics;
        this.availableConfig = availableConfig;
    }

    @Override
    public void onContinueClicked() {
        // Tracked before the profile load starts, so the event is logged even if loading fails.
        analytics.track(eventFactory.yesAction());
        // Each click starts its own load, and the dialog stays open until a profile is emitted.
        addSubscription(interactor.getProfile().subscribe(new ObservablePresenter<Profile>() {
            @Override
            public void onNext(Profile profile) {
                onProfileLoaded(profile);
            }
            // Runs for every profile the stream emits, navigating and dismissing each time.
            public void onProfileLoaded(Profile profile) {
                DocumentVerification verification = profile.getDocumentStatus();
                // A VERIFIED or PENDING status on either side sends the user straight to scanning.
                // For example, front PENDING with back in any other status still goes to scan.
                // Only when neither side is VERIFIED or PENDING does the intro screen open.
                if (verification.getFrontStatus() == DocumentStatus.VERIFIED ||
                        verification.getBackStatus() == DocumentStatus.VERIFIED ||
                        verification.getFrontStatus() == DocumentStatus.PENDING ||
                        verification.getBackStatus() == DocumentStatus.PENDING) {
                    router.navigateTo(DocumentScreens.scanDocScreen());
                } else {
                    router.navigateTo(DocumentScreens.introDocScreen());
                }
                // Dismissed after navigation in both branches, so the dialog does not remain over
                // the next screen.
                view.dismiss();
            }
        }));
    }

    @Override
    public void trackDialogShown() {
        analytics.track(eventFactory.viewAction());
    }

    @Override
    public void onViewStarted() {
        view.render(availableConfig);
    }

    @Override
    public void onCancel() {
        analytics.track(eventFactory.closeAction());
        // Calls router.exit, not back as IntroScreen's back press does.
        router.exit();
    }
}
